package com.zalbetia.mxo.automatic

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.MXOErrorApi
import com.zalbetia.mxo.MXOErrorSdk
import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import java.util.function.Consumer

/**
 * [MXOAutomaticInteraction] data class that acts as a proxy for [onResponse], [onError], and
 * [onFailure] MXOInteractionListener calls during automatic branch rendering.
 *
 * @property onResponse Allows for implementations to be notified of decisioning, while automatic
 * branch rendering is expected to occur at the same time.
 * @property onError Allows implementations know when a call generates an internal SDK error.
 * @property onFailure Allows implementations know when a call generates an API failure.
 * @property interaction [MXOInteraction] that is currently being observed and rendered by the SDK.
 */
public data class MXOAutomaticInteractionSubscriber(
    public val onResponse: ((MXOInteractionResponse) -> Unit)? = null,
    public val onError: ((MXOErrorSdk) -> Unit)? = null,
    public val onFailure: ((MXOErrorApi) -> Unit)? = null,
    @get:JvmSynthetic internal val interaction: Any? = null
) {
    /**
     * Builder class for [MXOAutomaticInteractionSubscriber]
     */
    public class Builder {
        private var onResponse: ((MXOInteractionResponse) -> Unit)? = null
        private var onError: ((MXOErrorSdk) -> Unit)? = null
        private var onFailure: ((MXOErrorApi) -> Unit)? = null
        /**
         * Typed as Any so one slot can hold an MXOInteraction, an Activity or a Fragment;
         * whichever overload runs last replaces the others.
         */
        private var interaction: Any? = null

        /**
         * Sets [interaction] for proxy subscription.
         *
         * @param mxoInteraction The [MXOInteraction] you're currently monitoring
         */
        public fun interaction(mxoInteraction: MXOInteraction?): Builder = this.apply {
            // Unlike the Assignment and Exclusion builders, null is stored here, so passing null
            // clears a previously set interaction.
            this.interaction = mxoInteraction
        }

        /**
         * If implementations are showing the current interaction in an [Activity], you should
         * provide us with the [activity] reference.
         *
         * @param activity The [Activity] that the current [interaction] is displayed in
         */
        public fun interaction(activity: Activity?): Builder = this.apply {
            // Overwrites any interaction or fragment set before; a null activity clears the slot.
            this.interaction = activity
        }

        /**
         * If implementations are showing the current interaction in a [Fragment], you should
         * provide us with the [fragment] reference.
         *
         * @param fragment The [Fragment] that the current [interaction] is displayed in
         */
        public fun interaction(fragment: Fragment?): Builder = this.apply {
            // Overwrites any interaction or activity set before; a null fragment clears the slot.
            this.interaction = fragment
        }

        /**
         * Allows for implementations to get callback when API returns a successful response
         *
         * @param handler Receives the [MXOInteractionResponse] returned by the API.
         */
        public fun onResponse(handler: ((MXOInteractionResponse) -> Unit)?): Builder = this.apply {
            // Overwrites a handler set through the Consumer overload, since both write the same
            // field; null removes the handler.
            this.onResponse = handler
        }

        /**
         * Allows for implementations to get callback when API returns a successful response
         *
         * @param handler Receives the [MXOInteractionResponse] returned by the API.
         */
        public fun onResponse(handler: Consumer<MXOInteractionResponse>?): Builder = this.apply {
            // Wraps the Java Consumer in a Kotlin lambda so both overloads share one stored type;
            // a null Consumer clears the handler instead of producing a lambda that would fail on
            // call.
            this.onResponse = handler?.let { { response -> handler.accept(response) } }
        }

        /**
         * Allows for implementations to get callback when API returns a successful response,
         * but MXO SDK can't process it (params mismatch, JSON parsing problems etc.)
         */
        public fun onError(handler: ((MXOErrorSdk) -> Unit)?): Builder = this.apply {
            this.onError = handler
        }

        /**
         * Allows for implementations to get callback when API returns a successful response,
         * but MXO SDK can't process it (params mismatch, JSON parsing problems etc.)
         */
        public fun onError(handler: Consumer<MXOErrorSdk>?): Builder = this.apply {
            // Same wrapping as onResponse: a null Consumer leaves onError null, and a non-null one
            // delegates each error to accept.
            this.onError = handler?.let { { error -> handler.accept(error) } }
        }

        /**
         * Allows for implementations to get callback when API returns server-side error
         */
        public fun onFailure(handler: ((MXOErrorApi) -> Unit)?): Builder = this.apply {
            this.onFailure = handler
        }

        /**
         * Allows for implementations to get callback when API returns server-side error
         */
        public fun onFailure(handler: Consumer<MXOErrorApi>?): Builder = this.apply {
            // Same wrapping as onResponse: a null Consumer leaves onFailure null, and a non-null
            // one delegates each error to accept.
            this.onFailure = handler?.let { { error -> handler.accept(error) } }
        }

        /**
         * Every field is optional, so a subscriber built with nothing set has all handlers and the
         * interaction null.
         */
        public fun build(): MXOAutomaticInteractionSubscriber {
            return MXOAutomaticInteractionSubscriber(
                onResponse = onResponse,
                onError = onError,
                onFailure = onFailure,
                interaction = interaction
            )
        }
    }
}
