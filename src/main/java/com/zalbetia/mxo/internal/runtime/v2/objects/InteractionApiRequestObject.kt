package com.zalbetia.mxo.internal.runtime.v2.objects

import java.net.URI
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so every concrete request type must be declared in this module and be
 * serializable itself for polymorphic encoding.
 */
@Serializable
sealed class InteractionApiRequestObject {

    abstract val uri: URI
    abstract val customerKeyName: String
    abstract val customerKey: String
    abstract val properties: List<PropertyObject>
    abstract val device: DeviceObject
}
