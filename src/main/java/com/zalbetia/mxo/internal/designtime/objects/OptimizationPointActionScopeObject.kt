package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The scope of an Optimization Point Action.
 */
@Serializable
internal enum class OptimizationPointActionScopeObject {
    /**
     * Constant names are the serialized form; renaming changes the wire format.
     */
    ALL,
    STATIC_ONLY,
    SINGLE_TEMPLATE
}
