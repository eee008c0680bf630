/*
 * Inline wrapper typing an operating system version; serializes as its bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class OperatingSystemVersionObject(val value: String)
