package com.zalbetia.mxo.automatic

import android.view.View

/**
 * [MXOAutomaticInteraction] data class to instruct SDK of which [android.view.View] to exclude when
 * automatically rendering a decision.
 *
 * @property view Particular [android.view.View] the [MXOAutomaticInteractionExclusion] should
 * prevent the SDK from intercepting `onClick` events.
 *
 */
public data class MXOAutomaticInteractionExclusion(
    public val view: View?
) {
    /**
     * Builder class for [MXOAutomaticInteractionExclusion]
     */
    public class Builder {
        public var view: View? = null

        /**
         * @param view Particular [android.view.View] the [MXOAutomaticInteractionExclusion]
         * should prevent the SDK from intercepting `onClick` calls to.
         */
        public fun view(view: View?): Builder = this.apply {
            // Null is ignored, so a view set earlier is kept; only a direct assignment to the
            // public property can reset it.
            if (view != null) {
                this.view = view
            }
        }

        /**
         * The resulting exclusion may hold a null view if none was ever set.
         */
        public fun build(): MXOAutomaticInteractionExclusion {
            return MXOAutomaticInteractionExclusion(
                view = view
            )
        }
    }
}
