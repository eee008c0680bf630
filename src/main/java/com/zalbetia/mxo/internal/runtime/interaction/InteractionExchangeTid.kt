/*
 * Wraps an optional InteractionExchange so each request carries the tid read from store state, and
 * the tid from a SuccessData is dispatched back into the store. The next call then reads the new
 * tid. A missing delegate or any thrown error becomes FailureData rather than an exception.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.identity.IdentityAction
import com.zalbetia.mxo.internal.identity.IdentitySelectors
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionExchange

internal class InteractionExchangeTid(
    private val interactionExchange: InteractionExchange?,
    private val store: Store<ThunderheadState>,
    private val logger: Logger
) : InteractionExchange {

    override suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData = try {
        // With no delegate nothing is sent: the failure is logged and returned as an MXOException
        // with ERROR_SERVICE_NOT_FOUND.
        if (interactionExchange == null) {
            logger.log(
                systemCode = SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                messageParams = *arrayOf("Interaction Exchange")
            )
            BrandInteractionData.FailureData(
                throwable = MXOException(
                    cause = NullPointerException("Interaction Exchange"),
                    systemCode = SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                    messageParams = *arrayOf("Interaction Exchange")
                )
            )
        } else {
            // The selected tid may be null and is copied onto the request unchanged.
            val identityTID = IdentitySelectors.selectIdentityTid.invoke(store.state)
            val data = customerInteractionData.copyWithTid(identityTID)
            interactionExchange.exchange(data).also { brandInteractionData ->
                if (brandInteractionData is BrandInteractionData.SuccessData) {
                    logger.log(
                        systemCode = SystemCodeInteractionExchange.SUCCESS_TID,
                        messageParams = *arrayOf(
                            customerInteractionData.interaction,
                            brandInteractionData.tid
                        )
                    )
                    // Only success updates the stored tid. Every result, success or not, is
                    // returned unchanged.
                    store.dispatch(IdentityAction.IdentityUpdateTid(tid = brandInteractionData.tid))
                }
            }
        }
    } catch (e: Throwable) {
        logger.error(e)
        BrandInteractionData.FailureData(e)
    }

    /**
     * The when has no else branch, so a new CustomerInteractionData subtype needs its own copy
     * branch here.
     */
    private fun CustomerInteractionData.copyWithTid(tid: TID?): CustomerInteractionData = when (this) {
        is CustomerInteractionData.DelayedCustomerInteractionData -> copy(tid = tid)
        is CustomerInteractionData.DelayedCustomerPropertiesData -> copy(tid = tid)
        is CustomerInteractionData.RealtimeCustomerInteractionData -> copy(tid = tid)
        is CustomerInteractionData.RealtimeCustomerPropertiesData -> copy(tid = tid)
    }
}
