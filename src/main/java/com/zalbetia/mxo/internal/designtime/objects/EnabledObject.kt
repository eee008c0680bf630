/*
 * Wraps a Boolean that defaults to false when constructed without an argument and is serialized as
 * a bare Boolean.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class EnabledObject(val value: Boolean = false)
