/*
 * Turns a tap on one compound drawable of a text view into a callback. onTouch finds the drawable
 * through the position's ordinal and waits for the finger to lift. It then tests whether the lift
 * point lies within that drawable's strip along its edge, counting the padding on that side.
 */
package com.zalbetia.mxo.internal.ui.views

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * A touch listener that reports a tap on the compound drawable at [position] of [view] through
 * [onDrawableClick]; other touches go on to the view.
 */
internal abstract class DrawableClickListener(
    private val view: TextView,
    private val position: FontIconPosition
) : View.OnTouchListener {

    /** Called when the drawable was tapped; true consumes the touch. */
    abstract fun onDrawableClick(): Boolean

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val drawable = view.compoundDrawables[position.ordinal] ?: return false
        // Only the lift is judged; down and move events return false, so the view still gets and
        // tracks the whole gesture.
        if (event.action != MotionEvent.ACTION_UP) return false
        val width = drawable.bounds.width()
        val hit = when (position) {
            FontIconPosition.LEFT -> event.x <= view.paddingLeft + width
            // Example: a view 300 wide with paddingRight 16 and a drawable 48 wide gives a hit for
            // any x at or beyond 236.
            FontIconPosition.RIGHT -> event.x >= view.width - view.paddingRight - width
            FontIconPosition.TOP -> event.y <= view.paddingTop + drawable.bounds.height()
            FontIconPosition.BOTTOM -> event.y >= view.height - view.paddingBottom - drawable.bounds.height()
        }
        return hit && onDrawableClick()
    }

    /** A [DrawableClickListener] for the right-hand drawable. */
    abstract class RightDrawableClickListener(view: TextView) : DrawableClickListener(view, FontIconPosition.RIGHT)
}
