/*
 * Runs an interaction exchange as queued background work instead of calling the wrapped
 * InteractionExchange directly. It builds a work request whose tag and priority depend on the kind
 * of CustomerInteractionData, enqueues it with the WorkManager, then suspends on the work's status
 * flow until the work reaches a terminal state. Each status seen and the final result are logged
 * against the interaction. Every outcome is turned into BrandInteractionData, so callers get a
 * FailureData value rather than an exception.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionExchange
import com.zalbetia.mxo.internal.work.WorkManager
import com.zalbetia.mxo.internal.work.WorkOperationState
import com.zalbetia.mxo.internal.work.WorkPriority

import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

internal class InteractionExchangeWork(
    private val workManager: WorkManager,
    private val interactionExchange: InteractionExchange,
    private val logger: Logger
) : InteractionExchange {
    override suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData {
        return try {
            val request =
                interactionExchangeWorkRequest(
                    tag = getTag(customerInteractionData),
                    priority = getPriority(customerInteractionData),
                    interactionExchange = interactionExchange,
                    customerInteractionData = customerInteractionData
                )

            // onEach is lazy, so statuses are only logged as the first() call below collects them.
            val status = workManager.enqueue(request)
                .status
                .onEach {
                    logger.log(SystemCodeInteractionExchange.INTERACTION_WORK_STATUS, null, customerInteractionData.interaction, it)
                }

            // Waits for the first state that is neither queued nor in progress.
            val result: BrandInteractionData = when (val completed = status.filterNot { it is WorkOperationState.Queued || it is WorkOperationState.InProgress }.first()) {
                // Queued and InProgress are filtered out above, so of this branch only Cancelled
                // is reached in practice; it yields a failure wrapping an IllegalStateException.
                // For Completed and Failed, the payload is used only if it casts to
                // BrandInteractionData; a failed cast or a throwing read becomes
                // FailureData(null).
                WorkOperationState.Queued, WorkOperationState.InProgress, WorkOperationState.Cancelled -> BrandInteractionData.FailureData(IllegalStateException("Cancelled,InProgress, or Queued"))
                is WorkOperationState.Completed -> (try { completed.value.value as? BrandInteractionData } catch (e: Throwable) { null }) ?: BrandInteractionData.FailureData(null)
                is WorkOperationState.Failed -> (try { completed.value.value as? BrandInteractionData } catch (e: Throwable) { null }) ?: BrandInteractionData.FailureData(null)
            }
            logger.log(SystemCodeInteractionExchange.INTERACTION_WORK_RESULT, null, customerInteractionData.interaction, result)
            result
        } catch (e: Throwable) {
            // Any throwable from building, enqueueing or awaiting the work is logged and returned
            // as FailureData, so exchange never throws to its caller.
            logger.error(e)
            BrandInteractionData.FailureData(e)
        }
    }

    /**
     * Both delayed variants share one tag and both realtime variants share the other, whether they
     * carry an interaction or properties.
     */
    private fun getTag(customerInteractionData: CustomerInteractionData): String {
        return when(customerInteractionData){
            is CustomerInteractionData.DelayedCustomerInteractionData -> "DELAYED_CUSTOMER_INTERACTION_WORK_TAG"
            is CustomerInteractionData.RealtimeCustomerInteractionData -> "INTERACTION_WORK_TAG"
            is CustomerInteractionData.DelayedCustomerPropertiesData -> "DELAYED_CUSTOMER_INTERACTION_WORK_TAG"
            is CustomerInteractionData.RealtimeCustomerPropertiesData -> "INTERACTION_WORK_TAG"
        }
    }

    /**
     * Realtime data is queued at HIGH priority and delayed data at NORMAL, following the same
     * split as the tags.
     */
    private fun getPriority(customerInteractionData: CustomerInteractionData): WorkPriority {
        return when(customerInteractionData){
            is CustomerInteractionData.DelayedCustomerInteractionData -> WorkPriority.NORMAL
            is CustomerInteractionData.RealtimeCustomerInteractionData -> WorkPriority.HIGH
            is CustomerInteractionData.DelayedCustomerPropertiesData -> WorkPriority.NORMAL
            is CustomerInteractionData.RealtimeCustomerPropertiesData -> WorkPriority.HIGH
        }
    }

}
