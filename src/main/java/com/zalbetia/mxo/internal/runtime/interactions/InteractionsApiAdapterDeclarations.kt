/*
 * Guards calls into the SDK and converts between public interaction requests and responses and the
 * internal interaction data types. performApiCall runs its block only after a set order of checks:
 * the SDK must not be disabled, a ServiceLocator must exist, a Store must be found, and the state
 * must not be in design-time mode. Any failure is logged and either swallowed, giving null, or
 * rethrown according to throwErrors. toMxoResponse turns a brand outcome into either a response or
 * a thrown MXOErrorApi or MXOErrorSdk. The two request extensions read the site key, device
 * information and selected id from the same ThunderheadState.
 */
package com.zalbetia.mxo.internal.runtime.interactions

import com.zalbetia.mxo.MXOErrorApi
import com.zalbetia.mxo.MXOErrorSdk
import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.interactions.MXOInteractionRequest
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelectedId
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformationSelectors
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction
import java.net.URI

/**
 * Attempts to obtain a reference to a [ServiceLocator] and if it's initialized, the [Store] within
 * it.  It then invokes the block, providing the [ServiceLocator] as an input.  If the method fails
 * to find the [ServiceLocator] or the [Store], the error is written to the log and only rethrown
 * when [throwErrors] is set.
 */
internal fun <T> performApiCall(throwErrors: Boolean, block: (ServiceLocator) -> T?): T? {
    // The nested try lets the inner handlers log and rethrow, and the outer handlers log again and
    // translate. For example, with throwErrors true, a design-time refusal is logged twice and
    // reaches the caller as an MXOErrorSdk carrying that code's number. A Throwable that is not an
    // Exception is not caught by the outer handlers and propagates unchanged.
    try {
        try {
            // This is not an MXOException, so it goes through the generic handlers and is rethrown
            // as the IllegalArgumentException itself.
            if (MXODisabled.getIsDisabled()) throw IllegalArgumentException(
                "MXO is in a disabled state. This may occur if this app was not loaded from the " +
                        "Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            )

            val serviceLocator = ServiceLocator.instance ?: throw MXOException(
                NullPointerException("ServiceLocator"),
                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                "ServiceLocator"
            )

            // A failed cast or a null lookup both fall back to Store.EMPTY_STORE.
            val store: Store<ThunderheadState>? = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState>
                ?: Store.EMPTY_STORE

            if (store == null) {
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Store::class.simpleName)
            }

            // The store is logged by class name first, then this throw sends control to the
            // MXOException handler.
            store ?: throw MXOException(
                NullPointerException("Store"),
                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                "Store"
            )

            // Requests are refused in design-time mode even though every service is present.
            if (sdkModeIsInDesignTime(store.state)) {
                throw MXOException(null, SystemCodeInteraction.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
            }

            // The block's own result is returned as is, including null.
            return block(serviceLocator)
        } catch (e: MXOException) {
            val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.log(e)
            if (throwErrors) {
                throw e
            }
        } catch (e: Throwable) {
            val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.error(e)
            if (throwErrors) {
                throw e
            }
        }
    } catch (e: MXOException) {
        // Errors rethrown from the handlers above are logged again and exposed as SDK errors.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        // The message arguments are spread back into the log call so the system code's text can be
        // formatted with them.
        logger.log(e.systemCode, e.cause, *e.messageArgs.toTypedArray())
        if (throwErrors) {
            throw e.toMxoSdkError()
        }
    } catch (e: Exception) {
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(e)
        if (throwErrors) {
            throw e
        }
    }

    // Reached only when an error was caught and throwErrors was false, so null here means "failed
    // and logged" unless the block itself returned null.
    return null
}

/**
 * Converts an [MXOException] to an [MXOErrorSdk].
 */
internal fun MXOException.toMxoSdkError() = MXOErrorSdk(
    systemCode = systemCode.number,
    errorMessage = runCatching { systemCode.message?.let { String.format(it, *messageArgs.toTypedArray()) } }.getOrNull() ?: "An error occurred."
)

/**
 * Converts a [SystemCode] to an [MXOErrorSdk].
 */
internal fun SystemCode.toMxoSdkError() = MXOErrorSdk(systemCode = number, errorMessage = message ?: "")

/**
 * Converts the brand interaction data to an MXOInteractionResponse or throws an exception with the
 * relevant information.
 */
internal fun toMxoResponse(
    customerData: CustomerInteractionData,
    brandData: BrandInteractionData
): MXOInteractionResponse {
    // Only brand data that also implements SystemCode supplies a message and number; otherwise
    // each branch uses its own fixed text and -1.
    val systemCode = brandData as? SystemCode
    val systemCodeMessage = systemCode?.message
    val errorCode = systemCode?.number ?: -1

    // Every branch except SuccessData throws, so a returned value always wraps a success. A
    // success with no URI is wrapped with an empty URI rather than rejected.
    return when (brandData) {
        // Communication, missing-body and unknown interaction or touchpoint outcomes become
        // MXOErrorApi without a code; the other refusals keep the code in MXOErrorSdk.
        BrandInteractionData.CommunicationFailure -> throw MXOErrorApi(systemCodeMessage ?: "Communication Failure.")
        BrandInteractionData.DelayData -> throw MXOErrorSdk(errorCode, systemCodeMessage ?: "Delayed.")
        is BrandInteractionData.FailureData -> throw MXOErrorSdk(errorCode, systemCodeMessage ?: "Failed.")
        BrandInteractionData.MissingData -> throw MXOErrorApi(systemCodeMessage ?: "No body data.")
        BrandInteractionData.NotInInteractionMapData -> throw MXOErrorSdk(
            errorCode,
            systemCodeMessage ?: "Not in interaction map."
        )

        BrandInteractionData.OptOutData -> throw MXOErrorSdk(errorCode, systemCodeMessage ?: "Opted out.")
        BrandInteractionData.DisabledData -> throw MXOErrorSdk(errorCode, systemCodeMessage ?: "Disabled.")
        is BrandInteractionData.UnknownInteractionData -> throw MXOErrorApi(
            systemCodeMessage ?: "Unknown interaction."
        )

        is BrandInteractionData.UnknownTouchpointData -> throw MXOErrorApi(
            systemCodeMessage ?: "Unknown touchpoint."
        )

        is BrandInteractionData.SuccessData ->
            MXOInteractionResponse.mxoResponse(
                interaction = MXOInteraction(brandData.interaction.uri ?: URI("")),
                tid = brandData.tid.value,
                brandInteractionData = brandData,
                customerInteractionData = customerData
            )
    }
}

/**
 * Builds the realtime customer interaction data for this request from the current state.
 */
internal fun MXOInteractionRequest.toRealTimeCustomerInteractionData(state: ThunderheadState): CustomerInteractionData {
    // Arguments are positional, so their order must match the RealtimeCustomerInteractionData
    // constructor. A missing site key becomes SiteKey.EMPTY, and properties are wrapped only when
    // the request has them.
    val realTime = CustomerInteractionData.RealtimeCustomerInteractionData(
        Interaction(interaction.value),
        selectConfigurationSiteKey(state) ?: SiteKey.EMPTY,
        DeviceInformationSelectors.deviceInformationForInteractionRequest(state),
        null,
        properties?.let { Properties(it) },
        releaseCurrentlySelectedId(state),
        null,
        null,
        null,
        false
    )
    return realTime
}

/**
 * Builds the realtime customer properties data for this request; the request must carry properties.
 */
internal fun MXOInteractionRequest.toRealTimeCustomerPropertiesData(state: ThunderheadState): CustomerInteractionData.RealtimeCustomerPropertiesData {
    // Unlike the interaction variant, properties are mandatory here and occupy a different
    // position in the constructor.
    val realTime = CustomerInteractionData.RealtimeCustomerPropertiesData(
        Interaction(interaction.value),
        selectConfigurationSiteKey(state) ?: SiteKey.EMPTY,
        DeviceInformationSelectors.deviceInformationForInteractionRequest(state),
        properties?.takeIf {
            // A null map and an empty map both fail, throwing ERROR_MISSING_PROPERTIES_REQUEST
            // before any data object is built.
            it.isNotEmpty()
        }?.let { Properties(it) }
            ?: throw MXOException(null, SystemCodeInteraction.ERROR_MISSING_PROPERTIES_REQUEST),
        null,
        releaseCurrentlySelectedId(state),
        null,
        null,
        false
    )
    return realTime
}
