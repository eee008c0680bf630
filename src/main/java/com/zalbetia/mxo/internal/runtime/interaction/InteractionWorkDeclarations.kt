/*
 * Builds a one-time work request whose worker runs one interaction exchange and turns its outcome
 * into a work result. Success and delay responses count as success. Every other response kind, and
 * any thrown error, counts as failure. The brand data travels inside the result either way.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.work.WorkPriority
import com.zalbetia.mxo.internal.work.WorkRequest
import com.zalbetia.mxo.internal.work.WorkRequestOneTime
import com.zalbetia.mxo.internal.work.WorkResult
import com.zalbetia.mxo.internal.work.Worker

/**
 * The tag defaults to null, and both the tag and the priority are passed unchanged to the one-time
 * request.
 */
internal fun interactionExchangeWorkRequest(
    tag: Any? = null,
    priority: WorkPriority,
    interactionExchange: InteractionExchange,
    customerInteractionData: CustomerInteractionData,
): WorkRequest =
    WorkRequestOneTime(priority, tag, object : Worker {
        override suspend fun startWork(): WorkResult = try {
            // The when has no else branch, so every BrandInteractionData kind must be listed in
            // one of the two groups here.
            when (val result = interactionExchange.exchange(customerInteractionData)) {
                BrandInteractionData.CommunicationFailure,
                BrandInteractionData.MissingData,
                BrandInteractionData.NotInInteractionMapData,
                BrandInteractionData.DisabledData,
                is BrandInteractionData.FailureData,
                is BrandInteractionData.UnknownInteractionData,
                is BrandInteractionData.OptOutData,
                is BrandInteractionData.UnknownTouchpointData -> WorkResult.Failure(result)

                is BrandInteractionData.SuccessData,
                BrandInteractionData.DelayData -> WorkResult.Success(result)
            }
        } catch (cause: Throwable) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                .error(cause)
            // Catching Throwable wraps any error, including cancellation, in FailureData. The
            // logger comes from the global service locator, or is Logger itself when none is
            // registered.
            WorkResult.Failure(BrandInteractionData.FailureData(cause))
        }
    })
