package io.velbetia.gamechanger.models

import com.google.gson.JsonElement
import io.velbetia.gamechanger.models.news.ImageData

/**
 * One entry of the aggregated feed as NewsDataService parses it: a news post, match, stream video,
 * social post or promo. contentType names the kind; content keeps the entry's own JSON, which the
 * adapters read through content.toString(). Gson may leave any field null.
 */
data class AggregatedFeedItem(
    val agcID: String?,
    val agcPromoID: String?,
    val contentType: String?,
    val cardStyle: String?,
    val hideInApp: Boolean?,
    val title: String?,
    val postTitle: String?,
    val newsCategory: String?,
    val publishDateTime: String?,
    val publishedDateTime: String?,
    val imageData: ImageData?,
    val content: JsonElement?
)
