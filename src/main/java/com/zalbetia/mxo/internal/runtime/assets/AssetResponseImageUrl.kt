/*
 * Wraps an image URL string as a serializable inline value type.
 */
package com.zalbetia.mxo.internal.runtime.assets

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class AssetResponseImageUrl(public val value: String)
