package com.zalbetia.mxo.interactions

import java.net.URI

/**
 * The structure used to maintain an asset of an interaction point
 *
 * @param markup is the data to use to present an interaction point
 * @param responses is the list of responses belonging to this asset
 * @param mimeType is the MIME type of the asset's binary data
 * @param contentUrl is the URL by which binary data associated with this asset can be retrieved
 */
public data class MXOAsset(
    val markup: String? = null,
    val responses: Set<MXOAssetResponse> = emptySet(),
    val mimeType: MXOMimeType = MXOMimeType.UNKNOWN,
    val contentUrl: URI? = null,
)
