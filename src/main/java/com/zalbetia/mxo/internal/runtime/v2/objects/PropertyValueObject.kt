/*
 * Serializable inline wrapper that holds a property value as a plain string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class PropertyValueObject(val value: String)
