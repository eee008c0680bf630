/*
 * Wraps one String that serializes as the bare string and has a default when built without an
 * argument.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class DescriptionObject(val value: String = "")
