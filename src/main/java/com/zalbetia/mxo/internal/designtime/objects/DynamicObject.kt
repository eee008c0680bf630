/*
 * Wraps a Boolean that defaults to false, which kotlinx.serialization writes as the bare value
 * rather than as an object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class DynamicObject(val value: Boolean = false)
