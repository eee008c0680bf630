/*
 * Closed set of interaction requests; since the class is sealed, a when over it can cover every
 * variant without an else branch.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.runtime.Properties

internal sealed class InteractionAction {
    data class InteractionSend(val interaction: Interaction, val properties: Properties? = null) : InteractionAction()
    data class InteractionSendProperties(val interaction: Interaction, val properties: Properties) : InteractionAction()
    /**
     * The code is nullable, so a send may carry no response code.
     */
    data class InteractionSendResponseCode(val interaction: Interaction, val code: String?) : InteractionAction()
    data class InteractionSendResult(
        val customerInteractionData: CustomerInteractionData,
        val brandInteractionData: BrandInteractionData,
        val isAutomatic: Boolean = true
    ) : InteractionAction()
}
