/*
 * Builds thunks that fill in and open the capture configuration success screen, one for a captured
 * attribute and one for a captured activity. Each thunk resolves a themed context from the service
 * locator, dispatches a title, a header and a styled message into state, and then runs the
 * replace-current navigation thunk with the same service locator, dispatcher and state getter. The
 * dispatches come before navigation, so the fragment finds its content already in state. Most
 * resource lookups and span building are wrapped so that a failure is logged and replaced by
 * literal or unstyled text instead of stopping the navigation.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.directions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state.CaptureConfigurationSuccessAction.SetConfigurationSuccessHeader
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state.CaptureConfigurationSuccessAction.SetConfigurationSuccessMessage
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateToAndReplaceCurrent
import com.zalbetia.mxo.internal.designtime.ui.title.TitleAction
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPhoneConfiguration
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.ui.toSdkThemedContext

/**
 * The success message names the captured attribute first and the chosen customer attribute last,
 * and both names are emphasised.
 */
internal fun navigateToCaptureConfigurationSuccess(
    captureAttribute: CaptureAttributeConfiguration,
    customerAttribute: CustomerAttribute
): Thunk<ThunderheadState> =
    Thunk { serviceLocator, dispatcher, getState ->
        @Suppress("TooGenericExceptionCaught")
        val themedContext = try {
            // The located value is cast with as?, so a missing or non-Context value gives null
            // without an exception. Only a throw from locate or theming reaches the catch.
            serviceLocator
                .locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT)
                .let { it as? Context }
                .let { it?.toSdkThemedContext() }
        } catch (e: Throwable) {
            (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
            // A null context skips every later resource lookup and span, so each of those values
            // takes its fallback.
            null
        }

        // The title is a resource id, so it does not depend on the themed context.
        dispatcher.dispatch(TitleAction.SetTitle(R.string.th_ab_title_capture_activity))

        @Suppress("TooGenericExceptionCaught")
        val header =
            themedContext?.let {
                // The error is logged through the located Logger, or through Logger.Companion when
                // the locator has no Logger.
                try {
                    it.getString(R.string.th_capture_enabled)
                } catch (e: Throwable) {
                    (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
                    null
                }
            } ?: "Capture Attribute Enabled"

        dispatcher.dispatch(SetConfigurationSuccessHeader(header))

        // A null name becomes an empty string, so it never prints as "null".
        val defaultAttributeCustomerName = captureAttribute.name?.value ?: ""
        // A new customer attribute (NEW_ID) has no name of its own, so the captured attribute's
        // name is used. Otherwise the customer attribute's name is used, or the captured name when
        // that is null.
        val attributeCustomerName =
            if (customerAttribute.id == CustomerAttribute.NEW_ID) {
                defaultAttributeCustomerName
            } else {
                customerAttribute.name?.value ?: defaultAttributeCustomerName
            }

        @Suppress("TooGenericExceptionCaught")
        val successMessageSuffix =
            themedContext?.let {
                try {
                    it.getString(R.string.th_capture_attribute_success_msg)
                } catch (e: Throwable) {
                    (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
                    null
                }
            } ?: ""

        // For example, with the captured name "Email", suffix S and customer name "Mail", the
        // message is "Email S Mail".
        val successMessage =
            "$defaultAttributeCustomerName $successMessageSuffix $attributeCustomerName"

        @Suppress("TooGenericExceptionCaught")
        val styledSuccessMessage =
            themedContext?.let {
                try {
                    val successMessageLength = successMessage.length
                    val attributeNameLength = defaultAttributeCustomerName.length
                    // Because the message ends with attributeCustomerName, lastIndexOf always
                    // finds it, and it finds the trailing copy even when both names are equal. For
                    // example, "Email S Email" (13 chars) gives 8, so the spans cover 0..5 and
                    // 8..13.
                    val attributeNameIndex =
                        successMessage.lastIndexOf(attributeCustomerName)
                    SpannableStringBuilder(successMessage).apply {
                        // The base style covers the whole text, and the two later spans lay the
                        // Configured style over the name regions.
                        setSpan(
                            TextAppearanceSpan(it, R.style.ThunderheadAdminTextPointSuccess),
                            0,
                            successMessageLength,
                            0
                        )
                        setSpan(
                            TextAppearanceSpan(
                                it,
                                R.style.ThunderheadAdminTextPointSuccess_Configured
                            ),
                            0,
                            attributeNameLength,
                            0
                        )
                        setSpan(
                            TextAppearanceSpan(
                                it,
                                R.style.ThunderheadAdminTextPointSuccess_Configured
                            ),
                            attributeNameIndex,
                            successMessageLength,
                            0
                        )
                    }
                } catch (e: Throwable) {
                    (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
                    // If span building fails, the plain String is dispatched instead.
                    null
                }
            } ?: successMessage

        dispatcher.dispatch(SetConfigurationSuccessMessage(styledSuccessMessage))

        // navigateToAndReplaceCurrent only builds a thunk, and invoke runs it at once with the
        // same collaborators.
        navigateToAndReplaceCurrent(CaptureConfigurationSuccessDirection)
            .invoke(serviceLocator, dispatcher, getState)
    }

/**
 * The message is the proposition name and activity type name on two lines, followed by a tracking
 * suffix picked by whether the activity has a path.
 */
@Suppress("LongMethod")
internal fun navigateToCaptureActivitySuccess(
    captureActivity: CaptureActivityConfiguration,
    proposition: Proposition?,
    activityType: ActivityType?
): Thunk<ThunderheadState> =
    Thunk { serviceLocator, dispatcher, getState ->
        @Suppress("TooGenericExceptionCaught")
        val themedContext = try {
            // The context is resolved in the same way as for attributes, and a failure is logged
            // and treated as null.
            serviceLocator
                .locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT)
                .let { it as? Context }
                .let { it?.toSdkThemedContext() }
        } catch (e: Throwable) {
            (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
            null
        }

        dispatcher.dispatch(TitleAction.SetTitle(R.string.th_ab_title_track_activity))

        @Suppress("TooGenericExceptionCaught")
        val header =
            themedContext?.let {
                try {
                    it.getString(R.string.th_tracking_enabled)
                } catch (e: Throwable) {
                    (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
                    null
                }
            } ?: "Capture Activity Enabled"

        dispatcher.dispatch(SetConfigurationSuccessHeader(header))

        // With no themed context this is empty.
        val defaultMessage =
            themedContext?.getString(R.string.th_proposition_selected_dynamically) ?: ""

        val defaultPropositionAttributeCustomerName = captureActivity.name?.value ?: ""
        // With no proposition, or one without an id, the dynamic-selection text is shown.
        // Otherwise the proposition's own name value is used.
        val propositionName =
            if (proposition?.id == null) {
                defaultMessage
            } else {
                proposition.name?.value
            }

        // The activity type name is used only when the type has an id, with the captured
        // activity's name as the fallback, which is an empty string when that is null too.
        val activityTypeName =
            if (activityType?.id != null) {
                activityType.name?.value ?: defaultPropositionAttributeCustomerName
            } else {
                defaultPropositionAttributeCustomerName
            }

        // A null or empty path makes takeIf yield null, which picks the onload message. Any
        // non-empty path picks the on-click message.
        val trackingSuccessMessage =
            captureActivity.path?.value
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                .let {
                    if (it != null) {
                        R.string.th_on_click_tracking_success_msg
                    } else {
                        R.string.th_onload_tracking_success_msg
                    }
                }

        // The newline puts the proposition name and the activity type name on separate lines, each
        // with a space around the break.
        val successMessage = "$propositionName \n $activityTypeName"

        @Suppress("TooGenericExceptionCaught")
        val successMessageSuffix =
            themedContext?.let {
                try {
                    // If the lookup fails, orEmpty turns the null into an empty suffix.
                    it.getString(trackingSuccessMessage)
                } catch (e: Throwable) {
                    (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
                    null
                }
            }.orEmpty()

        // For example, "P" and "T" with suffix "X" give "P \n T X" (7 chars), and successMessage
        // is its first 5 chars.
        val successMessageFull = "$successMessage $successMessageSuffix"

        @Suppress("TooGenericExceptionCaught")
        val styledSuccessMessage =
            themedContext?.let {
                try {
                    val successMessageFullLength = successMessageFull.length
                    val successMessageLength = successMessage.length
                    SpannableStringBuilder(successMessageFull).apply {
                        setSpan(
                            TextAppearanceSpan(it, R.style.ThunderheadAdminTextPointSuccess),
                            0,
                            successMessageFullLength,
                            0
                        )
                        // Only the proposition and activity type part gets the Configured style,
                        // and the tracking suffix keeps the base style.
                        setSpan(
                            TextAppearanceSpan(
                                it,
                                R.style.ThunderheadAdminTextPointSuccess_Configured
                            ),
                            0,
                            successMessageLength,
                            0
                        )
                    }
                } catch (e: Throwable) {
                    (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
                    null
                }
            } ?: successMessageFull

        // The styled builder or the plain fallback is dispatched before navigation, so the screen
        // reads it from state.
        dispatcher.dispatch(SetConfigurationSuccessMessage(styledSuccessMessage))

        navigateToAndReplaceCurrent(CaptureConfigurationSuccessDirection)
            .invoke(serviceLocator, dispatcher, getState)
    }
