/*
 * Wraps another InteractionExchange and adds a fallback for realtime customer property updates.
 * Such an update is first sent as one batch, and only when that returns CommunicationFailure is
 * each property sent again as its own single-entry exchange. Each retry carries the TID from the
 * most recent success. Any other request, and any other batch outcome, passes through unchanged. A
 * missing delegate or a thrown exception is returned as FailureData rather than thrown.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.CommunicationFailure
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DelayData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DisabledData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.FailureData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.MissingData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.NotInInteractionMapData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.OptOutData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.SuccessData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.UnknownInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.UnknownTouchpointData
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon

// Wrap [InteractionExchange.exchange] for [CustomerInteractionData.RealtimeCustomerPropertiesData]
// so that after a communication failure every property change is retried on its own.
internal class InteractionExchangeProperties(
    private val interactionExchange: InteractionExchange?,
    private val logger: Logger,
) : InteractionExchange {
    override suspend fun exchange(
        customerInteractionData: CustomerInteractionData
    ): BrandInteractionData =
        try {
            val interactionExchange = this.interactionExchange

            // With no delegate the call still returns normally, as FailureData with
            // ERROR_SERVICE_NOT_FOUND wrapping a NullPointerException.
            if (interactionExchange == null) {
                logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, "Interaction Exchange")
                FailureData(
                    MXOException(
                        NullPointerException("Interaction Exchange"),
                        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        "Interaction Exchange"
                    )
                )
            } else if (customerInteractionData !is CustomerInteractionData.RealtimeCustomerPropertiesData) {
                // Not "realtime customer properties"?
                // Let the data exchange go through as-is without any manipulation.
                interactionExchange.exchange(customerInteractionData)
            } else {
                // The full batch always goes out first, so per-property retries cost extra calls
                // only after a communication failure.
                val brandInteractionData = interactionExchange.exchange(customerInteractionData)
                when (brandInteractionData) {
                    CommunicationFailure -> {
                        // Retry delivering each property change individually.
                        repeatProperties(interactionExchange, customerInteractionData)
                    }

                    // This when is an expression with no else branch, so every
                    // BrandInteractionData case must be listed here for it to compile.
                    DelayData,
                    is FailureData,
                    is SuccessData,
                    DisabledData,
                    MissingData,
                    NotInInteractionMapData,
                    OptOutData,
                    is UnknownInteractionData,
                    is UnknownTouchpointData,
                    -> brandInteractionData
                }
            }
        } catch (t: Throwable) {
            // Anything thrown by the delegate or the retries is logged and returned as
            // FailureData.
            logger.error(t)
            FailureData(t)
        }

    // For every property change, attempt to deliver it.
    // Each change carries the TID from the last successful [InteractionExchange.exchange].
    private suspend fun repeatProperties(
        exchange: InteractionExchange,
        customerInteractionData: CustomerInteractionData.RealtimeCustomerPropertiesData,
    ): BrandInteractionData =
        try {
            // The batch TID is used until some single-property exchange succeeds and supplies a
            // new one.
            var tid = customerInteractionData.tid
            // Stays null unless at least one single-property exchange returns SuccessData.
            var successData: SuccessData? = null
            // For properties a, b and c there are three calls; if b succeeds with TID T2, c is
            // sent with T2. Non-success results are ignored and the loop continues.
            for ((key, value) in customerInteractionData.properties.entries) {
                customerInteractionData
                    .copy(tid = tid, properties = Properties(mapOf(key to value)))
                    .let { result ->
                        exchange.exchange(result)
                    }.also { brandInteractionData: BrandInteractionData ->
                        if (brandInteractionData is SuccessData) {
                            successData = brandInteractionData
                            tid = brandInteractionData.tid
                        }
                    }
            }
            // The result is the last SuccessData, or CommunicationFailure when none succeeded,
            // even if the calls returned results such as OptOutData.
            successData ?: CommunicationFailure
        } catch (t: Throwable) {
            // An exception here stops the loop, so the remaining properties are not sent.
            logger.error(t)
            FailureData(t)
        }
}
