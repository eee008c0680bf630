/*
 * Registers a callback for incoming brand interactions and hands back a subscription wrapping what
 * that registration returns. The builder entry point builds a subscriber and delegates to
 * subscribeToAutomaticInteraction. That function resolves the target as a fragment, activity or
 * MXOInteraction and finds the InteractionExchangeNotifier through ServiceLocator. It then
 * registers a filter that forwards matching interactions to automaticInteractionHandleCallback.
 * Both functions log failures through the located logger, or the Logger fallback, and rethrow only
 * when throwErrors is true; otherwise they return null.
 */
@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.automatic.MXOAutomaticInteractionSubscriber
import com.zalbetia.mxo.automatic.MXOAutomaticInteractionSubscription
import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeNotifier
import com.zalbetia.mxo.internal.runtime.interactions.automaticInteractionHandleCallback
import com.zalbetia.mxo.internal.runtime.interactions.getAutomaticInteraction
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Subscribes to customer experiences allowed for a specific brand data of a interaction.
 *
 * @param init A configuration object that configures the related brand package data, defines what
 *  interaction or view to load these decisioned customer experiences and what action to invoke
 *  the customer experience.
 */
public fun mxoSubscribeToAutomaticInteraction(
    throwErrors: Boolean = false,
    init: MXOAutomaticInteractionSubscriber.Builder.() -> Unit = {},
): MXOAutomaticInteractionSubscription? {
    // Stays null unless every step succeeds, so a logged failure reaches the caller as null.
    var result: MXOAutomaticInteractionSubscription? = null
    try {
        // require throws IllegalArgumentException rather than MXOException, so this case is
        // reported through the error branch. The check runs before the builder block, so init is
        // never invoked while disabled.
        require(!MXODisabled.getIsDisabled()) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }
        val block = MXOAutomaticInteractionSubscriber.Builder().apply(init).build()
        // With throwErrors false, the inner call does its own logging and returns null instead of
        // throwing.
        result = subscribeToAutomaticInteraction(throwErrors, block)
    } catch (cause: MXOException) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(cause)
        if (throwErrors) {
            throw cause
        }
    } catch (cause: Throwable) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(cause)
        if (throwErrors) {
            throw cause
        }
    }
    return result
}

/**
 * Subscribes to customer experiences allowed for a specific brand data of a interaction.
 *
 * @param subscriber A configuration object that configures the related brand package data, defines what
 *  interaction or view to load these decisioned customer experiences and what action to invoke
 *  the customer experience.
 */
public fun subscribeToAutomaticInteraction(
    throwErrors: Boolean = false,
    subscriber: MXOAutomaticInteractionSubscriber?,
): MXOAutomaticInteractionSubscription? {
    var result: MXOAutomaticInteractionSubscription? = null
    try {
        require(!MXODisabled.getIsDisabled()) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }
        // Each safe cast yields null when the subscriber or its interaction is null or of another
        // type.
        val fragment = subscriber?.interaction as? Fragment
        val activity = (subscriber?.interaction as? Activity)
        val pathInteraction = subscriber?.interaction as? MXOInteraction
        val interactionHandler: () -> Unit
        if (fragment != null || activity != null || pathInteraction != null) {
            // A missing locator and a missing notifier both end in the MXOException below. Only a
            // missing notifier with a present locator logs ERROR_SERVICE_NOT_FOUND first.
            val notifier = ServiceLocator.instance?.let { locator ->
                (locator.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_NOTIFIER) as? InteractionExchangeNotifier)
                    ?: run {
                        (locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                            SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                            null,
                            InteractionExchangeNotifier::class.simpleName,
                        )
                        null
                    }
            } ?: throw MXOException(
                NullPointerException("runtimeInteractionExchangeNotifier"),
                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                "runtimeInteractionExchangeNotifier",
            )
            // Becomes an empty string when there is no MXOInteraction or its value is null.
            val interactionId = pathInteraction?.value?.toString().orEmpty()
            val activityInteractionId = activity?.let { getAutomaticInteraction(it) }
            // An explicit MXOInteraction value wins, then the activity's automatic interaction. An
            // empty activity value counts as absent. For example, with no path interaction and an
            // activity returning "", the selector is null, and the fragment rules below apply.
            val interactionSelector =
                if (interactionId.isNotEmpty()) {
                    interactionId
                } else if (activityInteractionId.isNullOrEmpty()) {
                    null
                } else {
                    activityInteractionId
                }
            if (interactionSelector != null) {
                // Matching is by substring of the URI. For example, a selector "/home" also
                // accepts "/home/detail".
                interactionHandler = notifier.onBrandInteractionReceived { customerData, brandData ->
                    if (customerData.interaction.uri?.toString().orEmpty().contains(interactionSelector)) {
                        automaticInteractionHandleCallback(
                            customerData,
                            brandData,
                            subscriber,
                        )
                    }
                }
            } else {
                // Without a selector, only a fragment can still identify the target, so an
                // activity with no automatic interaction fails here.
                if (fragment == null) {
                    throw MXOException(
                        systemCode = SystemCodeInteraction.ERROR_MISSING_INTERACTION_PATH,
                    )
                }
                // Paths are read when each interaction arrives, not at subscription time, so they
                // reflect the fragment's current view.
                interactionHandler = notifier.onBrandInteractionReceived { customerData, brandData ->
                    customerData.interaction.uri.also { uri ->
                        if (uri == null) {
                            // Interactions without a URI are ignored.
                            return@also
                        }
                        val uriString = uri.toString()
                        // Skips delivery while the fragment has no view.
                        val fragmentView = fragment.view ?: return@also
                        val fragmentInteractionPath = InteractionIdHelper.getDefinedInteractionPath(fragmentView).orEmpty()
                        // An empty path is excluded explicitly because contains("") would be true
                        // for every URI.
                        val matchFragment = fragmentInteractionPath.isNotEmpty() && uriString.contains(fragmentInteractionPath)
                        // A second path, derived from the fragment and its view, gives another
                        // chance to match.
                        val viewInteractionPath = InteractionIdHelper.getInteractionPathForView(fragment, fragmentView).orEmpty()
                        val matchView = viewInteractionPath.isNotEmpty() && uriString.contains(viewInteractionPath)
                        if (matchFragment || matchView) {
                            automaticInteractionHandleCallback(
                                customerData,
                                brandData,
                                subscriber,
                            )
                        }
                    }
                }
            }
        } else {
            // Reached when the interaction is null or none of the three supported types.
            throw MXOException(systemCode = SystemCodeInteraction.ERROR_MISSING_INTERACTION_PATH)
        }
        // Invoking the subscription runs the function that onBrandInteractionReceived returned.
        result = MXOAutomaticInteractionSubscription {
            interactionHandler()
        }
    } catch (cause: MXOException) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(cause)
        // MXOExceptions go through log, which receives the exception with its system code; other
        // throwables go through error.
        if (throwErrors) {
            throw cause
        }
    } catch (cause: Throwable) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(cause)
        if (throwErrors) {
            throw cause
        }
    }
    // Null after any failure that was not rethrown.
    return result
}

/**
 * Subscribes to customer experiences allowed for a specific brand data of a interaction.
 *
 * @param subscriber A configuration object that configures the related brand package data, defines what
 *  interaction or view to load these decisioned customer experiences and what action to invoke
 *  the customer experience.
 */
public fun subscribeToAutomaticInteraction(subscriber: MXOAutomaticInteractionSubscriber?) =
    subscribeToAutomaticInteraction(false, subscriber)
