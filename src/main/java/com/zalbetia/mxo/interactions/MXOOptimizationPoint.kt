/*
 * Immutable value holding an optional path, a set of actions and an optional directive, all
 * defaulting to empty or null.
 */
package com.zalbetia.mxo.interactions

data class MXOOptimizationPoint(
    val path: String? = null,
    val actions: Set<MXOAction> = emptySet(),
    val directives: MXOOptimizationPointDirectives? = null
)
