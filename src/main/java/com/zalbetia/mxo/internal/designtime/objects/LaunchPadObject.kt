/*
 * Boolean wrapper, false unless given, serialized as the plain boolean inside.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class LaunchPadObject(val value: Boolean = false)
