/*
 * Wraps a customer key name as a serializable inline string class.
 */
package com.zalbetia.mxo.internal.runtime

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class CustomerKeyName(val value: String)
