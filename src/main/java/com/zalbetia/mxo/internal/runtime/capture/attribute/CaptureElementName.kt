/*
 * Wraps an element name string in a serializable inline value type, without validation.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class CaptureElementName(val value: String)
