/*
 * Holds a serializable asset: optional inline markup, an optional content URL, a MIME type and a
 * set of responses.
 */
package com.zalbetia.mxo.internal.runtime.assets

import com.zalbetia.mxo.internal.runtime.MimeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Markup is serialized under the name "content"; fields missing on decode take these defaults.
 */
@Serializable
internal data class Asset(
    @SerialName("content")
    val markup: AssetMarkup? = null,
    val mimeType: MimeType = MimeType.JSON,
    val contentUrl: AssetContentUrl? = null,
    val responses: Set<AssetResponse> = emptySet(),
)
