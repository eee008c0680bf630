/*
 * Groups a fill paint and a result paint, each defaulting to its own new Paint instance.
 */
package io.rover.sdk.experiences.classic.blocks.poll.text

import android.graphics.Paint

internal data class OptionPaints(
    val fillPaint: Paint = Paint(),
    val resultPaint: Paint = Paint()
)
