/*
 * Inline wrapper typing an operating system name; serializes as its bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class OperatingSystemNameObject(val value: String)
