package com.bitmovin.player.core.livelatency

import kotlin.math.abs

internal fun Double.toHonestTimeShift() = thresholdTimeShift()

// Offsets closer than 3 seconds to the live edge count as no time shift
private fun Double.thresholdTimeShift() =
    if (abs(this) < 3.0) {
        0.0
    } else {
        this
    }
