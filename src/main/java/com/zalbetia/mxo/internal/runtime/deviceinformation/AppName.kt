/*
 * Gives the app name its own type, serialized as a plain string.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class AppName(val value: String)
