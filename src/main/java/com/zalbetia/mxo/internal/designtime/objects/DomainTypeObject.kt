/*
 * Wraps one String that serializes as the bare string and must always be given, since it has no
 * default.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class DomainTypeObject(val value: String)
