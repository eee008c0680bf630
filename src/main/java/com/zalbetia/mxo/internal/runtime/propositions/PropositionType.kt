/*
 * Serializable kind of a proposition: either a product or a service.
 */
package com.zalbetia.mxo.internal.runtime.propositions

import kotlinx.serialization.Serializable

@Serializable
internal enum class PropositionType {
    PRODUCT,
    SERVICE,
}
