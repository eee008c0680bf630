/*
 * Shows a fixed confirmation string in a TextView built in code, so the page has no layout file
 * and nothing to bind or update.
 */
package com.cysanix.fanscore2.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cysanix.fanscore2.R

/** The predictor's last page: the predictions are in. */
class FanScorePredictedPredictorFragment : FanScorePredictorFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { setText(R.string.fanscore_predictions_complete_confirmed) }
}
