/*
 * Decides before the wrapped exchange runs whether an interaction must be delayed. It returns
 * DelayData and logs the interaction, without calling the delegate, when the stored configuration
 * is invalid, there is no internet, or the request's site key is EMPTY or has an empty value.
 * Otherwise it delegates, and any throwable is logged and returned as FailureData.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.NetworkConnection
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionExchange

/**
 * Decide if the interaction has to be delayed
 */
internal class InteractionExchangeDelayer constructor(
    private val interactionExchange: InteractionExchange,
    private val networkConnection: NetworkConnection,
    private val store: Store<ThunderheadState>,
    private val logger: Logger,
) : InteractionExchange {

    override suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData {

        return try {

            val state = store.state

            val sitekey: SiteKey = customerInteractionData.sitekey

            when {
                // The checks short-circuit from left to right, so internet access is not queried
                // when the configuration is invalid; a valid configuration with connectivity but
                // an empty site key value still delays.
                configurationIsValid(state).not() || networkConnection.hasInternet().not() || (sitekey == SiteKey.EMPTY || sitekey.value.isEmpty()) -> BrandInteractionData.DelayData.also {

                    logger.log(SystemCodeInteractionExchange.DELAYED, null, customerInteractionData.interaction)
                }

                else -> interactionExchange.exchange(customerInteractionData)
            }
        } catch (throwable: Throwable) {

            logger.error(throwable)

            BrandInteractionData.FailureData(throwable)
        }
    }
}
