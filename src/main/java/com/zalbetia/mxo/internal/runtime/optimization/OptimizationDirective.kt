package com.zalbetia.mxo.internal.runtime.optimization

import kotlinx.serialization.Serializable

/**
 * Optimization directive.
 */
@Serializable
@Suppress("EnumEntryName")
public enum class OptimizationDirective(
    /** The directive value. */
    public val value: String,
) {
    /** Optimization placed before the target. */
    BEFORE("BEFORE"),

    /** Optimization placed after the target. */
    AFTER("AFTER"),

    /** Optimization that replaces the target. */
    REPLACE("REPLACE"),
}
