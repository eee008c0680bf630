/*
 * Sends customer interactions and property updates through the api and turns each response into a
 * BrandInteractionData result. exchange routes each of the four CustomerInteractionData subtypes
 * to its own private method. Each method builds a request object and passes the sitekey, optional
 * tid, automatic flag and optional release id as call arguments. It then converts the response
 * using the shared Base64 decoder. Exceptions are caught, wrapped in FailureData and logged, so
 * callers receive a result value instead of a thrown error.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.DelayedCustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.DelayedCustomerPropertiesData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.RealtimeCustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData.RealtimeCustomerPropertiesData

/**
 * base64 is handed to every response conversion as the decoder, and logger is called only from the
 * catch branches.
 */
internal class InteractionExchangeRetrofit(
    private val api: InteractionHttpApiRetrofit,
    private val base64: Base64,
    private val logger: Logger
) : InteractionExchange {
    /**
     * This when is an expression body with no else branch, so it compiles only while these four
     * branches cover every subtype it can receive. A new subtype needs its own branch and sender
     * method here.
     */
    override suspend fun exchange(customerInteractionData: CustomerInteractionData) =
        when (customerInteractionData) {
            is RealtimeCustomerInteractionData -> realtimeInteraction(customerInteractionData)
            is DelayedCustomerInteractionData -> delayedInteraction(customerInteractionData)
            is RealtimeCustomerPropertiesData -> realtimeProperties(customerInteractionData)
            is DelayedCustomerPropertiesData -> delayedProperties(customerInteractionData)
        }

    /**
     * Real-time property update: no interaction date goes to sendOnlineProperties, unlike the
     * delayed variant.
     */
    private suspend fun realtimeProperties(customerInteractionData: RealtimeCustomerPropertiesData) =
        try {
            // When the request object is null, the result is FailureData holding
            // NullPointerException("Request"). This path skips the catch block, so nothing is
            // logged for it.
            customerInteractionData.toOnlineInteractionApiRequestObject()?.let { apiRequest ->
                api.sendOnlineProperties(
                    siteKey = customerInteractionData.sitekey.value,
                    tid = customerInteractionData.tid?.value,
                    isAutomatic = customerInteractionData.isAutomatic,
                    releaseId = customerInteractionData.releaseId?.toString(),
                    request = apiRequest
                ).toBrandInteractionData(
                    customerInteractionData = customerInteractionData,
                    decoder = base64
                )
            } ?: BrandInteractionData.FailureData(throwable = NullPointerException("Request"))
        } catch (ex: Exception) {
            // apply returns the same FailureData after logging it, so the value that is logged is
            // also the method's result.
            BrandInteractionData.FailureData(throwable = ex).apply {
                logger.log(this)
            }
        }

    /**
     * Real-time interaction is the only path that sends overrideDateOfInteraction. It passes that
     * value's time, or null when no override is set.
     */
    private suspend fun realtimeInteraction(customerInteractionData: RealtimeCustomerInteractionData) =
        try {
            customerInteractionData.toOnlineInteractionApiRequestObject()?.let { apiRequest ->
                api.sendOnlineInteraction(
                    siteKey = customerInteractionData.sitekey.value,
                    tid = customerInteractionData.tid?.value,
                    overrideDateOfInteraction = customerInteractionData.overrideDateOfInteraction?.time,
                    isAutomatic = customerInteractionData.isAutomatic,
                    releaseId = customerInteractionData.releaseId?.toString(),
                    request = apiRequest
                ).toBrandInteractionData(
                    customerInteractionData = customerInteractionData,
                    decoder = base64
                )
            } ?: BrandInteractionData.FailureData(throwable = NullPointerException("Request"))
        } catch (ex: Exception) {
            BrandInteractionData.FailureData(throwable = ex).apply {
                logger.log(this)
            }
        }

    /**
     * Delayed interaction is the only path that builds its request with
     * toOfflineInteractionApiRequestObject.
     */
    private suspend fun delayedInteraction(customerInteractionData: DelayedCustomerInteractionData) =
        try {
            customerInteractionData.toOfflineInteractionApiRequestObject()?.let { apiRequest ->
                api.sendOfflineInteraction(
                    siteKey = customerInteractionData.sitekey.value,
                    tid = customerInteractionData.tid?.value,
                    isAutomatic = customerInteractionData.isAutomatic,
                    releaseId = customerInteractionData.releaseId?.toString(),
                    request = apiRequest
                ).toBrandInteractionData(
                    customerInteractionData = customerInteractionData,
                    decoder = base64
                )
            } ?: BrandInteractionData.FailureData(throwable = NullPointerException("Request"))
        } catch (ex: Exception) {
            BrandInteractionData.FailureData(throwable = ex).apply {
                logger.log(this)
            }
        }

    /**
     * Delayed property update takes dateOfInteraction, which is non-null here, and sends its time
     * as the timeStamp argument of sendOfflineProperties.
     */
    private suspend fun delayedProperties(customerInteractionData: DelayedCustomerPropertiesData) =
        try {
            customerInteractionData.toOnlineInteractionApiRequestObject()?.let { apiRequest ->
                api.sendOfflineProperties(
                    siteKey = customerInteractionData.sitekey.value,
                    tid = customerInteractionData.tid?.value,
                    isAutomatic = customerInteractionData.isAutomatic,
                    timeStamp = customerInteractionData.dateOfInteraction.time,
                    releaseId = customerInteractionData.releaseId?.toString(),
                    request = apiRequest
                ).toBrandInteractionData(
                    customerInteractionData = customerInteractionData,
                    decoder = base64
                )
            } ?: BrandInteractionData.FailureData(throwable = NullPointerException("Request"))
        } catch (ex: Exception) {
            // Every exception raised while building, sending or converting ends up here, is logged
            // and is returned as FailureData.
            BrandInteractionData.FailureData(throwable = ex).apply {
                logger.log(this)
            }
        }
}
