/*
 * Called by FanScoreFullTimePredictorFragment on its parent fragment with both picker values.
 */
package com.cysanix.fanscore2.ui.main

/** Told when the user changes a full-time score prediction. */
interface ScorePredictionChangedListener {
    fun onScorePredictionChanged(homeScore: Int, awayScore: Int)
}
