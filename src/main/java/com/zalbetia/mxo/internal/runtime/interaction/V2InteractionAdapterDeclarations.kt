/*
 * Turns interaction API responses into BrandInteractionData outcomes and builds the online and
 * offline request objects from CustomerInteractionData. toBrandInteractionData picks a private
 * helper by response variant: success responses are mapped by the kind of customer data, and error
 * responses by HTTP code and status message. Only realtime interaction data keeps the returned
 * captures, trackers and optimizations; the other success kinds keep just the interaction and its
 * TID. Conversions on both sides run inside runCatching, so a throw turns into FailureData or a
 * null request instead of propagating.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.constants.RUNTIME_INTERACTION_API_MESSAGE_UNKNOWN_TOUCHPOINT_REGEX
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.runtime.toCustomerKeyNameObject
import com.zalbetia.mxo.internal.runtime.toCustomerKeyObject
import com.zalbetia.mxo.internal.runtime.toPropertiesList
import com.zalbetia.mxo.internal.runtime.toTimeStampObject
import com.zalbetia.mxo.internal.runtime.capture.activity.toCaptureActivityPoint
import com.zalbetia.mxo.internal.runtime.capture.attribute.toCaptureAttributePoint
import com.zalbetia.mxo.internal.runtime.deviceinformation.toDeviceObject
import com.zalbetia.mxo.internal.runtime.optimization.toOptimizationPoint
import com.zalbetia.mxo.internal.runtime.v2.objects.InteractionApiResponseObject
import com.zalbetia.mxo.internal.runtime.v2.objects.InteractionObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OfflineInteractionApiRequestObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OnlineInteractionApiRequestObject

/**
 * runCatching catches any Throwable raised by the helpers, including the point converters in
 * processSuccess, and turns it into FailureData.
 */
internal fun HttpResponse<InteractionApiResponseObject, InteractionApiResponseObject>.toBrandInteractionData(
    customerInteractionData: CustomerInteractionData,
    decoder: Base64
): BrandInteractionData =
    runCatching {
        val interaction = customerInteractionData.interaction

        when (this) {
            is HttpResponse.NetworkError -> {
                processNetworkError()
            }
            is HttpResponse.SuccessNoBody,
            is HttpResponse.ApiErrorNoBody -> {
                processNoBody(interaction)
            }
            is HttpResponse.UnknownError -> {
                // The error carried by the response is wrapped as it is, without looking at the
                // code.
                BrandInteractionData.FailureData(
                    error
                )
            }
            is HttpResponse.ApiError -> {
                processApiError(interaction)
            }
            is HttpResponse.Success<InteractionApiResponseObject> -> {
                processSuccess(customerInteractionData, interaction, decoder)
            }
        }
    }.getOrElse {
        BrandInteractionData.FailureData(it)
    }

/**
 * The result type follows the customer data subtype, not the response. A missing tid gives a TID
 * built from an empty string rather than a failure.
 */
private fun HttpResponse.Success<InteractionApiResponseObject>.processSuccess(
    customerInteractionData: CustomerInteractionData,
    interaction: Interaction,
    decoder: Base64
): BrandInteractionData.SuccessData =
    when (customerInteractionData) {
        is CustomerInteractionData.DelayedCustomerInteractionData -> {
            BrandInteractionData.SuccessDelayedInteractionData(
                interaction,
                TID(body.tid?.value.orEmpty())
            )
        }
        is CustomerInteractionData.DelayedCustomerPropertiesData -> {
            BrandInteractionData.SuccessDelayedPropertiesData(
                interaction,
                TID(body.tid?.value.orEmpty())
            )
        }
        is CustomerInteractionData.RealtimeCustomerInteractionData -> {
            BrandInteractionData.SuccessInteractionData(
                interaction,
                TID(body.tid?.value.orEmpty()),
                captureAttributePoints = body.captures.mapNotNull { it.toCaptureAttributePoint() }.toSet(),
                captureActivityPoints = body.trackers.mapNotNull { it.toCaptureActivityPoint() }.toSet(),
                optimizationPoints = body.optimizations.mapNotNull {
                    // The decoder is passed only to optimization conversion; it is not used for
                    // captures or trackers.
                    it.toOptimizationPoint(
                        decoder
                    )
                }.toSet()
            )
        }
        is CustomerInteractionData.RealtimeCustomerPropertiesData -> {
            BrandInteractionData.SuccessPropertiesData(
                interaction,
                TID(body.tid?.value.orEmpty())
            )
        }
    }

/**
 * Branch order matters. The message-specific 404 and 400 checks must come before the plain 404
 * branch; otherwise every 404 would become UnknownInteractionData. Example: a 404 whose message
 * contains the touchpoint text gives UnknownTouchpointData, and a 404 with any other message gives
 * UnknownInteractionData.
 */
private fun HttpResponse.ApiError<InteractionApiResponseObject>.processApiError(
    interaction: Interaction
): BrandInteractionData =
    when {
        // A null statusMessage makes the chain null, and "== true" turns that into false, so the
        // branch falls through.
        code == HttpResponseCode.CODE_404_NOT_FOUND
                && body.statusMessage?.value?.contains("Invalid request. Please contact Thunderhead Support for further assistance.") == true ->
            BrandInteractionData.MissingData
        code == HttpResponseCode.CODE_404_NOT_FOUND
                && body.statusMessage?.value?.contains("Touchpoint cannot be resolved. URI nor response code available for touchpoint resolution.") == true ->
            BrandInteractionData.UnknownTouchpointData(
                interaction
            )
        // containsMatchIn accepts a match anywhere in the message, not only a full match. Both
        // touchpoint branches give the same result.
        code == HttpResponseCode.CODE_404_NOT_FOUND
                && body.statusMessage?.value?.let {
                    RUNTIME_INTERACTION_API_MESSAGE_UNKNOWN_TOUCHPOINT_REGEX.containsMatchIn(it)
                } == true ->
            BrandInteractionData.UnknownTouchpointData(
                interaction
            )
        // A 400 with any other message reaches else and becomes FailureData with "Api Error:
        // <code>".
        code == HttpResponseCode.CODE_400_BAD_REQUEST
                && body.statusMessage?.value?.contains("Invalid parameter, empty or bad data in request") == true ->
            BrandInteractionData.MissingData
        code == HttpResponseCode.CODE_404_NOT_FOUND ->
            BrandInteractionData.UnknownInteractionData(
                interaction
            )
        // Codes inside CODE_RANGE_SERVER_ERROR count as a communication failure, not a data
        // failure.
        code.value in HttpResponseCode.CODE_RANGE_SERVER_ERROR ->
            BrandInteractionData.CommunicationFailure
        else ->
            BrandInteractionData.FailureData(Exception("Api Error: $code"))
    }

/**
 * This mapping differs from processApiError: with no body, 400 and 404 both give
 * UnknownInteractionData without any message check. A 200 with no body gives MissingData.
 */
private fun HttpResponse<InteractionApiResponseObject, InteractionApiResponseObject>.processNoBody(
    interaction: Interaction
): BrandInteractionData =
    when (code) {
        HttpResponseCode.CODE_200_OK ->
            BrandInteractionData.MissingData
        HttpResponseCode.CODE_404_NOT_FOUND,
        HttpResponseCode.CODE_400_BAD_REQUEST ->
            BrandInteractionData.UnknownInteractionData(
                interaction
            )
        else ->
            if (code.value in HttpResponseCode.CODE_RANGE_SERVER_ERROR) {
                BrandInteractionData.CommunicationFailure
            } else {
                BrandInteractionData.FailureData(Exception("Api Error: $code"))
            }
    }

/**
 * A network error still carries a code. Codes inside the server-error range give
 * CommunicationFailure; any other code keeps the network error as FailureData.
 */
private fun HttpResponse.NetworkError.processNetworkError(): BrandInteractionData =
    if (code.value in HttpResponseCode.CODE_RANGE_SERVER_ERROR) {
        BrandInteractionData.CommunicationFailure
    } else {
        BrandInteractionData.FailureData(
            error
        )
    }

/**
 * The result is null when the receiver is null, when uri is null, or when building
 * InteractionObject throws.
 */
internal fun Interaction?.toInteractionObject(): InteractionObject? =
    runCatching {
        this?.uri?.let {
            InteractionObject(
                it
            )
        }
    }.getOrNull()

/**
 * If any field conversion throws, the whole request becomes null, so callers must handle a missing
 * request.
 */
internal fun CustomerInteractionData.RealtimeCustomerInteractionData.toOnlineInteractionApiRequestObject() =
    runCatching {
        OnlineInteractionApiRequestObject(
            customerKey = customerKey?.value.toCustomerKeyObject(),
            customerKeyName = customerKeyName?.value.toCustomerKeyNameObject(),
            device = deviceInformation.toDeviceObject(),
            properties = properties.toPropertiesList(),
            uri = interaction.toInteractionObject()
        )
    }.getOrNull()

/**
 * Properties data builds the same online request as interaction data; only the response mapping in
 * processSuccess tells the two apart.
 */
internal fun CustomerInteractionData.RealtimeCustomerPropertiesData.toOnlineInteractionApiRequestObject() =
    runCatching {
        OnlineInteractionApiRequestObject(
            customerKey = customerKey?.value.toCustomerKeyObject(),
            customerKeyName = customerKeyName?.value.toCustomerKeyNameObject(),
            device = deviceInformation.toDeviceObject(),
            properties = properties.toPropertiesList(),
            uri = interaction.toInteractionObject()
        )
    }.getOrNull()

/**
 * Delayed properties data still builds an online request with no timestamp; only delayed
 * interaction data goes through the offline builder.
 */
internal fun CustomerInteractionData.DelayedCustomerPropertiesData.toOnlineInteractionApiRequestObject() =
    runCatching {
        OnlineInteractionApiRequestObject(
            customerKey = customerKey?.value.toCustomerKeyObject(),
            customerKeyName = customerKeyName?.value.toCustomerKeyNameObject(),
            device = deviceInformation.toDeviceObject(),
            properties = properties.toPropertiesList(),
            uri = interaction.toInteractionObject()
        )
    }.getOrNull()

/**
 * The offline request adds a timestamp from dateOfInteraction, so the interaction is recorded at
 * its own time rather than the time it is sent.
 */
internal fun CustomerInteractionData.DelayedCustomerInteractionData.toOfflineInteractionApiRequestObject() =
    runCatching {
        OfflineInteractionApiRequestObject(
            timestamp = dateOfInteraction.toTimeStampObject(),
            customerKey = customerKey?.value.toCustomerKeyObject(),
            customerKeyName = customerKeyName?.value.toCustomerKeyNameObject(),
            device = deviceInformation.toDeviceObject(),
            properties = properties.toPropertiesList(),
            uri = interaction.toInteractionObject()
        )
    }.getOrNull()
