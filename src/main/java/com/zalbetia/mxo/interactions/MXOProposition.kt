/*
 * Immutable value with an optional name and code; its type falls back to PRODUCT when omitted.
 */
package com.zalbetia.mxo.interactions

data class MXOProposition(
    val name: String? = null,
    val code: String? = null,
    val type: MXOPropositionType = MXOPropositionType.PRODUCT
)
