package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.optout.optOutIsTrue
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionExchange

/**
 * This InteractionExchange plugin checks opt-out state before running each exchange.
 *
 * @param interactionExchange The next exchange to call.
 * @param store The state store.
 * @param logger The logging adapter.
 */
internal class InteractionExchangeOptOut(
    private val interactionExchange: InteractionExchange,
    private val store: Store<ThunderheadState>,
    private val logger: Logger
) : InteractionExchange {

    /**
     * Exchanges the given interaction data unless opted out.
     *
     * @param customerInteractionData the [CustomerInteractionData] to exchange.
     *
     * @return A [BrandInteractionData] response of this interaction.
     */
    override suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData {
        // Reads opt-out from the current store state on every call, so a change takes effect on
        // the next exchange without rebuilding this plugin.
        try {
            // Get opt-out state.
            val optOut = optOutIsTrue.invoke(store.state)

            // If opted out.
            return if (optOut) {
                // An opted-out request never reaches the next exchange; it is logged with the
                // rejection code and answered with OptOutData. A failure reading state or in the
                // next exchange is logged and returned as FailureData.
                logger.log(
                    SystemCodeInteractionExchange.OPT_OUT_REJECTION,
                    null,
                    customerInteractionData.interaction
                )

                // Return opt-out output.
                BrandInteractionData.OptOutData
            } else {
                // Otherwise, do exchange.
                interactionExchange.exchange(customerInteractionData)
            }
        } catch (t: Throwable) {
            // Catch any errors.
            logger.error(t)

            // Return failure output with the error.
            return BrandInteractionData.FailureData(t)
        }
    }
}
