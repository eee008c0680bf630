/*
 * Wraps a customer key string as its own type.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * It is serialized as the bare string, not as an object.
 */
@Serializable
@JvmInline
internal value class CustomerKeyObject(val value: String)
