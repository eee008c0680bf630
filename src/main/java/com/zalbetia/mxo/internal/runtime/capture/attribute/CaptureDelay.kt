/*
 * Serializable inline wrapper for an integer delay that defaults to zero.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
public value class CaptureDelay(public val value: Int = 0)
