/*
 * Wraps a String that serializes as the plain string and is kept distinct from other String
 * wrappers at compile time.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class ElementNameObject(val value: String)
