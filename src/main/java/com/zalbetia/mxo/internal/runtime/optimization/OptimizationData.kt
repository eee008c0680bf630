package com.zalbetia.mxo.internal.runtime.optimization

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Wraps the optimization data value.
 */
@Serializable
@JvmInline
public value class OptimizationData(
    /** The underlying optimization data value. */
    public val value: String = "",
)
