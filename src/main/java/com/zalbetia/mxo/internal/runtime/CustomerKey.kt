/*
 * Wraps a customer key string as a serializable inline value class.
 */
package com.zalbetia.mxo.internal.runtime

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class CustomerKey(val value: String)
