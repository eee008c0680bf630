package io.velbetia.gamechanger.versions.gamechanger.fragments

import android.animation.Animator
import android.view.View

/**
 * Listener that hides the view that is passed into it once the animation it is attached to ends.
 */
class HideOnAnimationEnd(
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // GONE frees the view's layout space. A cancelled animator still calls onAnimationEnd
        // after onAnimationCancel, so cancelling hides it too.
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        // This space intentionally left blank
    }

    override fun onAnimationRepeat(animation: Animator) {
        // This space intentionally left blank
    }

    override fun onAnimationStart(animation: Animator) {
        // This space intentionally left blank
    }
}
