/*
 * Wraps an integer status, which serializes as the bare Int rather than as a nested object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class StatusObject(val value: Int)
