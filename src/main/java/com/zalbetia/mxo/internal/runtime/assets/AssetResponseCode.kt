package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable

/**
 * Response code of an asset response
 * @property [value] [String] value behind the response code
 */
@JvmInline
@Serializable
value class AssetResponseCode(val value: String)
