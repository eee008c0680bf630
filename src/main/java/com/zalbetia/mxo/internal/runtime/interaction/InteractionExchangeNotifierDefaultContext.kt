package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * This context runs exchanges and notifies the registered callbacks about automatic interactions.
 */
internal class InteractionExchangeNotifierDefaultContext(
    coroutineDispatchers: CoroutineDispatchers,
    private val interactionExchange: InteractionExchange,
    private val logger: Logger
) : InteractionExchangeNotifier, Destroyable {

    /**
     * SupervisorJob keeps one failed notification coroutine from cancelling the scope, so later
     * automatic interactions can still notify callbacks.
     */
    private val scope = CoroutineScope(coroutineDispatchers.default + SupervisorJob())

    /**
     * Guards the callback list; registration and removal take the write lock, while notification
     * only takes the read lock long enough to copy the list.
     */
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    /** The private write-lockable callback list. */
    private val onBrandInteractionReceivedCallbacks:
        MutableList<(customerInteractionData: CustomerInteractionData, brandInteractionData: BrandInteractionData) -> Unit> =
        mutableListOf()

    /**
     * Adds and registers [block] to be called whenever an MXO interaction is received with [BrandInteractionData].
     *
     * @param block a callback block that is called whenever a [BrandInteractionData] message is received.
     *
     * @return Callback that unregisters [block].
     */
    override fun onBrandInteractionReceived(
        block: (
            customerInteractionData: CustomerInteractionData,
            brandInteractionData: BrandInteractionData
        ) -> Unit
    ): () -> Unit {
        lock.write { onBrandInteractionReceivedCallbacks += block }
        // The returned lambda removes the same block instance; registering one block twice means
        // each call removes only one entry.
        return { lock.write { onBrandInteractionReceivedCallbacks -= block } }
    }

    /**
     * Exchanges the given interaction data.
     *
     * @param customerInteractionData the [CustomerInteractionData] to exchange.
     *
     * @return A [BrandInteractionData] response of this interaction.
     */
    override suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData {
        // Any failure, including one thrown by the wrapped exchange, becomes FailureData instead
        // of propagating to the caller.
        try {
            // Do exchange, get result and send back to caller.
            return interactionExchange.exchange(customerInteractionData)
                .also { brandInteractionOutput ->
                    if (customerInteractionData.isAutomatic && scope.isActive) {
                        // Callbacks run on the Default dispatcher after the response is returned,
                        // so a slow callback never delays the caller.
                        scope.launch {
                            try {
                                // Copy the callbacks so they are invoked without holding the lock.
                                lock.read { onBrandInteractionReceivedCallbacks.toList() }.forEach {
                                    try {
                                        // Each callback has its own try, so one throwing callback
                                        // does not stop the rest from being notified.
                                        it.invoke(customerInteractionData, brandInteractionOutput)
                                    } catch (t: Throwable) {
                                        logger.error(t) { "onBrandInteractionReceived callback failed." }
                                    }
                                }
                            } catch (t: Throwable) {
                                logger.error(t)
                            }
                        }
                    }
                }
        } catch (t: Throwable) {
            logger.error(t)
            return BrandInteractionData.FailureData(t)
        }
    }

    /**
     * Cancels the scope used for notifying callbacks.
     */
    override fun destroy() {
        try {
            // After cancel the scope is inactive, so later exchanges still return responses but
            // skip notifying callbacks.
            scope.cancel()
        } catch (t: Throwable) {
            logger.error(t)
        }
    }
}
