/*
 * Wraps one string in a serializable inline value class, used as the eTag of an InteractionMap.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class ETag(val value: String)
