/*
 * Resolves the HTTP interaction exchange from the service locator on first use and caches it,
 * forwarding requests to it. Until it can be resolved, DelayData is returned. Errors are logged
 * and returned as FailureData.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.DelayData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.FailureData
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * An [InteractionExchange] which lazily resolves the HTTP API implementation from the
 * [ServiceLocator]. Until that implementation can be resolved, [DelayData] is returned.
 *
 * @property serviceLocator Optional [ServiceLocator].
 * @property interactionExchange [InteractionExchange].
 * @property logger [Logger].
 */
internal class InteractionExchangeLazyHttpApi(
    private val serviceLocator: ServiceLocator?,
    private var interactionExchange: InteractionExchange?,
    private val logger: Logger
) : InteractionExchange {

    /**
     * Makes the check-locate-cache sequence in getExchange run for one caller at a time.
     */
    private val mutex = Mutex()

    /**
     * A cached or constructor-supplied exchange wins. Otherwise the locator result is stored only
     * if it is an InteractionExchange. A null locator, a missing entry or a wrong type leaves the
     * field null, so the next call looks it up again.
     */
    private suspend fun getExchange(): InteractionExchange? {
        return mutex.withLock {
            (interactionExchange ?: serviceLocator?.locate(
                ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_HTTP_API
            ) as? InteractionExchange).also { interactionExchange = it }
        }
    }

    override suspend fun exchange(
        customerInteractionData: CustomerInteractionData
    ): BrandInteractionData {
        return try {
            when (val exchange = getExchange()) {
                // Callers are expected to retry later rather than treat this as a failure.
                null -> DelayData
                else -> exchange.exchange(customerInteractionData)
            }
        } catch (t: Throwable) {
            logger.error(t)
            // Unlike the map validator, the throwable is passed on without conversion.
            FailureData(t)
        }
    }
}
