package io.velbetia.gamechanger.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Log tag for this widget's messages; it matches the file name.
 */
private const val TAG = "NestedHorizontalRecyclerView"

/**
 * A horizontal RecyclerView placed inside a vertically scrolling list. While a drag is mostly
 * sideways it keeps the touch from the parent, so the row scrolls instead of the list; a mostly
 * vertical drag is left to the parent.
 */
class NestedHorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val sideways = abs(e.x - startX) >= abs(e.y - startY)
                parent?.requestDisallowInterceptTouchEvent(sideways)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(e)
    }
}
