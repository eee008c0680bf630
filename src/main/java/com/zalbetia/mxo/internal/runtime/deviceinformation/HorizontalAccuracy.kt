/*
 * Serializable inline Float wrapper that accepts any float, including negatives and NaN.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class HorizontalAccuracy(public val value: Float)
