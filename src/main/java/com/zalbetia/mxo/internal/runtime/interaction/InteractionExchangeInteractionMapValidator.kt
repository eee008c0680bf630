/*
 * Decorates another InteractionExchange with an interaction-map check. Non-automatic requests
 * always go to the delegate. Automatic ones go to it only when the map in the current store state
 * contains their interaction; otherwise NotInInteractionMapData is returned. Any throwable from
 * the check or the delegate is logged and returned as FailureData.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.FailureData
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData.NotInInteractionMapData
import com.zalbetia.mxo.internal.runtime.interactionmap.interactionMapInteractionInMap
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.toMxoException

/**
 * An [InteractionExchange] which validates [CustomerInteractionData] against
 * the current [InteractionMapData]. (NOTE: Responses from [interactionExchange]
 * are always propagated.)
 *
 * @property interactionExchange [InteractionExchange] to decorate with this validation logic.
 * @property store [Store] containing [InteractionMapData].
 * @property logger [Logger].
 */
internal class InteractionExchangeInteractionMapValidator(
    private val interactionExchange: InteractionExchange,
    private val store: Store<ThunderheadState>,
    private val logger: Logger
) : InteractionExchange {

    override suspend fun exchange(
        customerInteractionData: CustomerInteractionData
    ): BrandInteractionData {
        return try {
            // The predicate is built from the store state before the branch is chosen, so a
            // failure here yields FailureData even for non-automatic requests.
            val brandExistsIn = interactionMapInteractionInMap(store.state)

            when {
                !customerInteractionData.isAutomatic -> {
                    interactionExchange.exchange(customerInteractionData)
                }

                // This branch is reached only when isAutomatic is true, so the outcome rests on
                // the predicate alone.
                customerInteractionData.isAutomatic.and(
                    brandExistsIn(customerInteractionData.interaction)
                ) -> {
                    interactionExchange.exchange(customerInteractionData)
                }

                else -> NotInInteractionMapData
            }
        } catch (t: Throwable) {
            logger.error(t)
            // The throwable is converted with toMxoException rather than wrapped as is, so callers
            // always receive the MXO exception form.
            FailureData(t.toMxoException())
        }
    }
}
