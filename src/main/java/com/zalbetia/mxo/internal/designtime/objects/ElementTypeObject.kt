/*
 * Wraps a String that, being an inline value class, is encoded by kotlinx.serialization as just
 * that string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class ElementTypeObject(val value: String)
