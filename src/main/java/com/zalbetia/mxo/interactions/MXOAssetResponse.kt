package com.zalbetia.mxo.interactions

import java.net.URI

/**
 * The structure used to maintain the definition for an asset response. An asset response is used to
 * describe how to collect responses from entities that view an asset
 *
 * @param code is the unique identifier for this asset response
 * @param sentiment describes the emotional state of the sender of an asset response
 * @param label is a human-readable representation of the asset response
 * @param imageUrl is the URL that identifies image data associated with the asset response
 * @param targetUrl is the URL used to direct a user to some specific location based on selecting
 *   the asset response
 * @param target is the target of this asset response
 */
public data class MXOAssetResponse(
    val code: MXOResponseCode? = null,
    val sentiment: MXOAssetResponseSentiment = MXOAssetResponseSentiment.UNKNOWN,
    val label: MXOAssetResponseLabel? = null,
    val imageUrl: URI? = null,
    val targetUrl: URI? = null,
    val target: MXOAssetResponseTarget? = null,
)
