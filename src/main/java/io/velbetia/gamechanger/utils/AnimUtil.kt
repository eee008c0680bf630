/*
 * Runs an endlessly repeating horizontal sweep of a view across its parent, used as a shine
 * effect.
 */
package io.velbetia.gamechanger.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View

/**
 * Small view animations.
 */
class AnimUtil {

    /**
     * Sweeps the shine view across its parent from left to right, over and over, with a pause
     * between sweeps.
     */
    fun shineAnimation(context: Context, view: View) {
        // Posting waits until the view has been laid out, so view.width and the parent width are
        // real sizes instead of 0. Without a View parent, the screen width is used. Each sweep
        // starts one view width left of the parent's left edge and ends at its right edge.
        view.post {
            val parentWidth = (view.parent as? View)?.width ?: context.resources.displayMetrics.widthPixels
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.width.toFloat(), parentWidth.toFloat()).apply {
                duration = 1200
                startDelay = 500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }
        }
    }
}
