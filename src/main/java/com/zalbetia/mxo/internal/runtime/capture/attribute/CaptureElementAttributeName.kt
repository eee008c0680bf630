/*
 * Wraps an element attribute name string in a serializable inline value type.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class CaptureElementAttributeName(val value: String)
