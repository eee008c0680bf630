package com.zalbetia.mxo.internal.runtime.assets

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Represents the markup content of an asset.
 */
@Serializable
@JvmInline
internal value class AssetMarkup(val value: String)
