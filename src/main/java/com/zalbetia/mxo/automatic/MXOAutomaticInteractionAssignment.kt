package com.zalbetia.mxo.automatic

import android.view.View
import com.zalbetia.mxo.interactions.MXOInteraction

/**
 * [MXOAutomaticInteraction] data class to instruct SDK of which
 * [MXOInteraction] and [android.view.View] to use when automatically rendering a decision.
 *
 * @property interaction The [MXOInteraction] to render when intercepting `onClick` calls to the
 * particular [android.view.View] in [view].
 * @property view Particular [android.view.View] the [MXOAutomaticInteractionAssignment] should
 * intercept `onClick` calls to.
 */
public data class MXOAutomaticInteractionAssignment(
    public val interaction: MXOInteraction?,
    public val view: View?
) {
    /**
     * Builder class for [MXOAutomaticInteractionAssignment]
     */
    public class Builder {

        /**
         * Both properties are public vars, so a caller may set them directly, including back to
         * null, bypassing the null-skipping setter functions below.
         */
        public var interaction: MXOInteraction? = null
        public var view: View? = null

        /**
         * A null argument is ignored rather than clearing an earlier value, so the last non-null
         * view passed wins.
         */
        public fun view(view: View?): Builder = this.apply {
            if (view != null) {
                this.view = view
            }
        }

        /**
         * @param interaction The [MXOInteraction] to render when intercepting `onClick` calls
         * to the particular [android.view.View] in [view].
         */
        public fun interaction(interaction: MXOInteraction?): Builder = this.apply {
            // A null argument is ignored rather than clearing an earlier value, so chaining
            // interaction(null) after interaction(x) keeps x.
            if (interaction != null) {
                this.interaction = interaction
            }
        }

        /**
         * No validation happens here; either field may still be null in the built assignment if it
         * was never set.
         */
        public fun build(): MXOAutomaticInteractionAssignment {
            return MXOAutomaticInteractionAssignment(
                interaction = interaction,
                view = view
            )
        }
    }
}
