/*
 * Serializable inline wrapper whose value defaults to a fixed marker string.
 */
package com.zalbetia.mxo.internal.network.http

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class NothingBody(public val value: String = "Nothing Body.")
