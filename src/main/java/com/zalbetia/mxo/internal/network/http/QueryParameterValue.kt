/*
 * Wraps a query parameter's value string as a serializable inline type.
 */
package com.zalbetia.mxo.internal.network.http

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class QueryParameterValue(
    val value: String,
)
