/*
 * Common fields that every serializable interaction request subtype must supply.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal sealed class InteractionApiRequestObject {

    abstract val uri: InteractionObject?
    abstract val customerKeyName: CustomerKeyNameObject?
    abstract val customerKey: CustomerKeyObject?
    abstract val properties: List<PropertyObject>
    abstract val device: DeviceObject?
}
