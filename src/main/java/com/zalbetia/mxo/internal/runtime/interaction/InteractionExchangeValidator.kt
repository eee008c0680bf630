/*
 * Screens a request before the wrapped InteractionExchange sees it and chooses the result in a
 * fixed order. A null or empty URI string gives UnknownInteractionData. A failed validate() gives
 * FailureData. A URI missing authority or scheme is first completed from store state. Any other
 * request is forwarded unchanged. Each outcome is logged before it is returned.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionExchange

internal class InteractionExchangeValidator(
    private val interactionExchange: InteractionExchange,
    private val store: Store<ThunderheadState>,
    private val logger: Logger
) : InteractionExchange {

    override suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData {
        return try {
            val interaction = customerInteractionData.interaction
            val authority = interaction.uri?.authority
            val scheme = interaction.uri?.scheme
            val uriContainsAuthorityAndScheme = !authority.isNullOrEmpty() && !scheme.isNullOrEmpty()
            val validateResult = interaction.validate()
            val errorResult = validateResult as? MXOResult.Failure
            val interactionUri = interaction.uri?.toString()
            // Branch order sets precedence: a null URI gives UnknownInteractionData even when
            // validate() also failed.
            val brandInteractionData = when {
                interactionUri.isNullOrEmpty() -> BrandInteractionData.UnknownInteractionData(interaction)

                errorResult != null -> BrandInteractionData.FailureData(errorResult.value)

                // For a URI such as "/home", with no scheme or authority, the touchpoint update is
                // tried. If that update yields null, the delegate is never called.
                !uriContainsAuthorityAndScheme ->
                    customerInteractionData
                        .updateDataWithTouchpoint()
                        ?.let { interactionExchange.exchange(it) }
                        ?: BrandInteractionData.UnknownInteractionData(interaction)

                else -> interactionExchange.exchange(customerInteractionData)
            }
            logger.log(
                systemCode = SystemCodeInteractionExchange.INTERACTION_VALIDATOR_RESULT,
                messageParams = *arrayOf(interaction, brandInteractionData)
            )
            brandInteractionData
        } catch (e: Throwable) {
            logger.error(e)
            BrandInteractionData.FailureData(e)
        }
    }

    /**
     * The `?: return null` in each branch exits this whole function, so a null touchpoint lookup
     * returns null instead of a copy.
     */
    private fun CustomerInteractionData.updateDataWithTouchpoint(): CustomerInteractionData? {
        val updatedInteraction = interactionWithTouchpoint
            .invoke(store.state)
            .invoke(interaction)

        return when (this) {
            is CustomerInteractionData.DelayedCustomerInteractionData -> copy(interaction = updatedInteraction ?: return null)
            is CustomerInteractionData.DelayedCustomerPropertiesData -> copy(interaction = updatedInteraction ?: return null)
            is CustomerInteractionData.RealtimeCustomerInteractionData -> copy(interaction = updatedInteraction ?: return null)
            is CustomerInteractionData.RealtimeCustomerPropertiesData -> copy(interaction = updatedInteraction ?: return null)
        }
    }
}
