/*
 * Detects the soft keyboard opening or closing by comparing the root view height with the visible
 * window frame on each layout pass, and notifies the listener only when that open state flips.
 */
package com.zalbetia.mxo.internal.designtime.login.ui

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

internal class LoginGlobalLayoutListener(
    private val activityRootView: View,
    private val listener: KeyboardShownListener?
) : ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        private const val estimatedKeyboardDP = 148
    }

    private val r = Rect()
    private var wasOpened = false

    interface KeyboardShownListener {
        fun onShown(heightDiff: Int)
        fun onClosed()
    }

    override fun onGlobalLayout() {
        // The 148 dp threshold is converted to pixels, for example 444 px at density 3.0.
        val heightThreshold = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            estimatedKeyboardDP.toFloat(),
            activityRootView.resources.displayMetrics
        ).toInt()
        activityRootView.getWindowVisibleDisplayFrame(r)
        // For example, a 2000 px root with a visible frame of 0..1400 gives 600, which counts as
        // open.
        val heightDiff = activityRootView.rootView.height - (r.bottom - r.top)
        val isOpen = heightDiff >= heightThreshold

        if (isOpen == wasOpened) {
            // Keyboard state has not changed
            return
        }
        wasOpened = isOpen
        if (isOpen) {
            listener?.onShown(heightDiff)
        } else {
            listener?.onClosed()
        }
    }
}
