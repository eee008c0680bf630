package com.zalbetia.mxo.internal.runtime.assets

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Represents the URL of an asset's content.
 */
@Serializable
@JvmInline
internal value class AssetContentUrl(val value: String)
