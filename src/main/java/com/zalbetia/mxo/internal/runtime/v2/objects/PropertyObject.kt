/*
 * Serializable name and value pair for a property; either part may be absent, defaulting to null.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class PropertyObject(
    val name: PropertyNameObject? = null,
    val value: PropertyValueObject? = null
)
