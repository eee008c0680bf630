package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable

/**
 * Representation of a response payload of specific asset
 *
 * @property [code] response code provided along with the payload
 * @property [sentiment] sentiment to be used by the client
 * @property [label] label to be rendered by the client
 * @property [imageUrl] image url to be rendered by the client
 * @property [targetUrl] url to be visited by the client
 * @property [target] action to be performed by the client
 */
@Serializable
data class AssetResponse(
    val code: AssetResponseCode? = null,
    @Serializable(with = AssetResponseSentimentSerializer::class)
    val sentiment: AssetResponseSentiment? = null,
    val label: AssetResponseLabel? = null,
    val imageUrl: AssetResponseImageUrl? = null,
    val targetUrl: AssetResponseTargetUrl? = null,
    @Serializable(with = AssetResponseTargetSerializer::class)
    val target: AssetResponseTarget? = null
)
