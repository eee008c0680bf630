/*
 * Text span that swaps the paint's typeface for the given one, both when measuring and when
 * drawing. Bold or italic that the old typeface had but the new one lacks is simulated with fake
 * bold and skew.
 */
package com.zalbetia.mxo.internal.ui.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

public class CustomTypeFaceSpan(
    private val typeface: Typeface,
) : MetricAffectingSpan() {
    override fun updateMeasureState(p: TextPaint) {
        apply(p)
    }

    override fun updateDrawState(tp: TextPaint) {
        apply(tp)
    }

    private fun apply(paint: Paint) {
        // A paint with no typeface counts as normal style, so nothing is faked.
        val oldStyle: Int = (paint.typeface?.style ?: 0)
        // Styles the previous typeface had but the new one lacks are faked on the paint.
        @Suppress("BitwiseOperatorOnSameValues")
        val fakeStyle: Int = oldStyle and typeface.style.inv()

        // Example: an old style of BOLD_ITALIC (3) and a new style of BOLD (1) give a fakeStyle of
        // 3 and not 1, which is 2 (ITALIC). Only the skew is set.
        when {
            (fakeStyle and Typeface.BOLD) != 0 -> paint.isFakeBoldText = true
        }

        when {
            (fakeStyle and Typeface.ITALIC) != 0 -> paint.textSkewX = ITALIC_SKEW_X
        }

        // The new typeface is set last, because oldStyle must be read from the paint's previous
        // typeface.
        paint.typeface = typeface
    }

    public companion object {
        /**
         * A negative horizontal skew slants glyphs to the right, which imitates italic.
         */
        public const val ITALIC_SKEW_X: Float = -0.25f
    }
}
