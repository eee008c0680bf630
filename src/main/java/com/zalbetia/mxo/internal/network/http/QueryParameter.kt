/*
 * Serializable inline wrapper that types a raw query parameter string.
 */
package com.zalbetia.mxo.internal.network.http

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class QueryParameter(public val value: String)
