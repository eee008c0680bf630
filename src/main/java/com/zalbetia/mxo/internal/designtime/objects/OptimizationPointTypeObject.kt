/*
 * Optimization point kinds, serialized by constant name while displayName holds a separate label,
 * e.g. PUSH shows as OFFLINE.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
enum class OptimizationPointTypeObject(val displayName: String) {
    PUSH("OFFLINE"),

    PULL("ONLINE")
}
