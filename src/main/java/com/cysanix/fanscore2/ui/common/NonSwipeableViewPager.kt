/*
 * A ViewPager whose touch handling can be turned off.
 */
package com.cysanix.fanscore2.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swipes can be turned off, so it moves only when the code pages it. */
class NonSwipeableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * The pager starts with swipes off, and setDisableSwipes(false) is needed before the user can
     * swipe.
     */
    private var disableSwipes = true

    fun setDisableSwipes(disable: Boolean) {
        disableSwipes = disable
    }

    /**
     * While disabled, the && short-circuits, so the pager neither intercepts nor consumes touches,
     * and they go to its children.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = !disableSwipes && super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean = !disableSwipes && super.onTouchEvent(event)
}
