@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import android.app.Activity

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.automatic.MXOAutomaticInteractionTrackingConfiguration
import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.configuration.AutomaticInteractionAction
import com.zalbetia.mxo.internal.configuration.AutomaticInteractionTrackingConfiguration
import com.zalbetia.mxo.internal.configuration.getCurrentAutomaticInteractionTrackingConfiguration
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.runtime.interactions.getAutomaticInteraction
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.getState

import java.net.URI

/**
 * Configures the Audience Orchestration SDK to use the desired tracking configuration. This allows tracking to be turned on/off
 * for app interactions, web views, and outbound links.
 *
 * @param initializer A special block scoped initializer used to build [MXOAutomaticInteractionTrackingConfiguration]
 * @return The [MXOAutomaticInteractionTrackingConfiguration] that was set.
 */
public fun mxoConfigureAutomaticInteractionTracking(
    initializer: MXOAutomaticInteractionTrackingConfiguration.Builder.() -> Unit = {}
): MXOAutomaticInteractionTrackingConfiguration {
    // The initializer runs on a fresh builder, so an empty block builds a configuration from
    // builder defaults.
    val builder = MXOAutomaticInteractionTrackingConfiguration.Builder().apply(initializer)
    return builder.build()
        .apply {
            // Assigning through the property setter dispatches the configuration to the store; the
            // built object is returned even if that dispatch fails and is only logged.
            automaticInteractionTrackingConfiguration = this
        }
}

/**
 * Gets the current Audience Orchestration tracking configuration to indicate which forms of automatic interaction tracking
 * are enabled/active.
 *
 * The setter sets the current Audience Orchestration tracking configuration to indicate which forms of automatic
 * interaction tracking are enabled/active.
 * @return The [MXOAutomaticInteractionTrackingConfiguration] associated with the SDK.
 */
public var automaticInteractionTrackingConfiguration: MXOAutomaticInteractionTrackingConfiguration?
    get() = try {
        if (MXODisabled.isDisabled) {
            // require(false) always throws IllegalArgumentException, which is not an MXOException,
            // so it lands in the Throwable branch and the getter returns null.
            require(false) { "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing." }
        }

        // Get the type of configuration to report back..
        val store = ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        // Falls back to Store.EMPTY_STORE when no store is registered, so a result can still be
        // produced before the SDK is set up.
        getCurrentAutomaticInteractionTrackingConfiguration(
            state = store.getState<ThunderheadState>()
        )
    } catch (e: MXOException) {
        // Automatic interactions asks for no errors to be thrown so log the error instead.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        // MXOException goes through the log extension while other throwables go through
        // logger.error; both make the getter return null instead of throwing.
        logger.log(e)
        null
    } catch (e: Throwable) {
        // Falls back to the Logger companion when no logger is registered, so logging never
        // depends on setup.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(e)
        null
    }
    set(value) {
        // The setter never throws; every failure is logged and the assignment is dropped.
        try {
            if (MXODisabled.isDisabled) {
                require(false) { "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing." }
            }

            // Set the type of configuration to report back..
            val configuration = if (null == value) {
                // Assigning null resets tracking to the internal configuration's defaults rather
                // than leaving the old value in place.
                AutomaticInteractionTrackingConfiguration()
            } else {
                // Copies the four flags field by field into the internal type, so any new public
                // flag must be added here too.
                AutomaticInteractionTrackingConfiguration(
                    isInteractionTrackingDisabled = value.disableInteractionTracking,
                    isOutboundLinkTrackingDisabled = value.disableOutboundLinkTracking,
                    isWebViewUrlInteractionTrackingDisabled = value.disableWebViewInteractionTracking,
                    hasCustomWebViewClient = value.usingCustomWebViewClient
                )
            }
            // With no registered store the dispatch goes to EMPTY_STORE.
            val store = ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
            store.dispatch(
                AutomaticInteractionAction.AutomaticInteractionUpdateConfiguration(
                    automaticInteractionTrackingConfiguration = configuration
                )
            )
        } catch (e: MXOException) {
            // Automatic interactions asks for no errors to be thrown so log the error instead.
            val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.log(e)
        } catch (e: Throwable) {
            val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.error(e)
        }
    }

/**
 * Gets the current automatic interaction path associated with this object.
 *
 * @return The [MXOInteraction] associated with the passed in object's interaction
 * path based on the current screen.
 * @see getMxoAutomaticInteraction
 */
public val Activity.automaticInteraction: MXOInteraction?
    get() = getMxoAutomaticInteraction()

/**
 * Gets the current automatic interaction path associated with this object.
 *
 * @return The [MXOInteraction] associated with the passed in object's interaction
 * path based on the current screen.
 * @see getMxoAutomaticInteraction
 */
public val Fragment.automaticInteraction: MXOInteraction?
    get() = getMxoAutomaticInteraction()

/**
 * Gets the current automatic interaction path associated with this Activity.
 *
 * When the function is executed, the [MXOInteraction] representing the path to this Activity
 * in the current app screen will be produced.
 * Note that the generated path is non-persistent and no guarantee can be given to its
 * continuance past the longevity of the object given.  As such, it is recommended to call
 * this when you want to use the result as opposed to storing it within your code.
 *
 * @param throwErrors true to indicate the SDK should throw an exception in the event
 * an error occurs
 * @return The [MXOInteraction] associated with this Activity's interaction
 * path based on the current screen.
 */
@JvmName("getAutomaticInteraction")
public fun Activity.getMxoAutomaticInteraction(throwErrors: Boolean = false): MXOInteraction? = try {
    // While disabled, this throws into the Throwable branch, so the caller gets null, or the
    // IllegalArgumentException when throwErrors is true.
    if (MXODisabled.isDisabled) {
        require(false) { "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing." }
    }

    // URI throws URISyntaxException on a malformed path; it is caught below and yields null unless
    // throwErrors is set.
    MXOInteraction(
        value = URI(getAutomaticInteraction(this))
    )
} catch (e: MXOException) {
    val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.log(e)
    if (throwErrors) {
        // The error is logged before being rethrown, so with throwErrors it is both logged and
        // raised.
        throw e
    }
    null
} catch (e: Throwable) {
    val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.error(e)
    if (throwErrors) {
        throw e
    }
    null
}

/**
 * Gets the current automatic interaction path associated with this Fragment's view.
 * The interaction path will correspond to the view's position/view path in the current screen.
 * If the Fragment has no view, no interaction is produced.
 *
 * Note that the generated path is non-persistent and no guarantee can be given to its
 * continuance past the longevity of the object given.  As such, it is recommended to call
 * this when you want to use the result as opposed to storing it within your code.
 *
 * @param throwErrors true to indicate the SDK should throw an exception in the event
 * an error occurs
 * @return The [MXOInteraction] associated with this Fragment's interaction
 * path based on the current screen.
 */
@JvmName("getAutomaticInteraction")
public fun Fragment.getMxoAutomaticInteraction(throwErrors: Boolean = false): MXOInteraction? = try {
    // The same disabled check as the Activity variant; the @JvmName matches it, and Java tells
    // them apart by receiver type.
    if (MXODisabled.isDisabled) {
        require(false) { "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing." }
    }

    // A Fragment without a view yields null without logging anything, unlike the error paths.
    view?.run {
        MXOInteraction(
            value = URI(
                InteractionIdHelper.getInteractionPathForView(
                    this@getMxoAutomaticInteraction,
                    this
                )
            )
        )
    }
} catch (e: MXOException) {
    val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.log(e)
    if (throwErrors) {
        throw e
    }
    null
} catch (e: Throwable) {
    val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.error(e)
    if (throwErrors) {
        throw e
    }
    null
}
