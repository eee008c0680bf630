/*
 * Serializable interaction request whose fields default to null or an empty list, so callers set
 * only what they know.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import java.net.URI
import kotlinx.serialization.Serializable

@Serializable
internal class OnlineInteractionApiRequestObject(
    override val customerKey: CustomerKeyObject? = null,
    override val customerKeyName: CustomerKeyNameObject? = null,
    override val device: DeviceObject? = null,
    override val properties: List<PropertyObject> = emptyList(),
    override val uri: InteractionObject? = null
) : InteractionApiRequestObject() {

    /**
     * A null URI leaves uri null rather than wrapping it.
     */
    constructor(uri: URI?) : this(uri = uri?.let { InteractionObject(it) })
}
