/*
 * Derives values from the app state: a root selector reads the interaction state, one selector
 * turns the configured touchpoint into a function that makes interaction URIs absolute, and
 * another reads the last interaction result.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.configurationTouchpointWithAndroidScheme
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import java.net.URI

private val root = Selector<ThunderheadState, InteractionState?> { state ->
    state?.getInteractionState()
}

/**
 * The result is a function, not an Interaction; it returns null for a null interaction, a null
 * URI, or a relative URI with no touchpoint.
 */
val interactionWithTouchpoint = createSafeSelector(
    selector = configurationTouchpointWithAndroidScheme
) { touchpointUri: URI? ->
    return@createSafeSelector { interaction: Interaction? ->
        interaction?.uri?.let { uri: URI ->
            // Interaction is already complete if its URI has both a scheme and an authority.
            if (!uri.authority.isNullOrEmpty() && !uri.scheme.isNullOrEmpty()) {
                return@let interaction
            }
            touchpointUri?.let { touchpointUri: URI ->
                // Relative paths are made root-relative before resolving against the touchpoint.
                val relativeUri = if (!uri.path.startsWith("/")) URI("/$uri") else uri
                Interaction(touchpointUri.resolve(relativeUri))
            }
        }
    }
}

/**
 * Yields null when no interaction state exists.
 */
internal val interactionLastResult = createUnsafeSelector(
    selector = root
) { state: InteractionState? ->
    state?.lastInteractionData
}
