package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Interaction API request for the given customer's offline state.
 */
@Serializable
internal class OfflineInteractionApiRequestObject(
    /**
     * Timestamp of this request.
     */
    val timestamp: TimeStampObject? = null,
    override val customerKey: CustomerKeyObject? = null,
    override val customerKeyName: CustomerKeyNameObject? = null,
    override val device: DeviceObject? = null,
    override val properties: List<PropertyObject> = emptyList(),
    override val uri: InteractionObject? = null,
) : InteractionApiRequestObject()
