/*
 * Wraps a single String in its own type, so it cannot be passed where another string wrapper is
 * expected; it serializes as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class DeviceModelObject(public val value: String)
