/*
 * Gson wrapper that unpacks the JSON "data" field into a Green4NewsArticle.
 */
package com.cysanix.football.data.news.model

import com.google.gson.annotations.SerializedName

open class Green4NewsArticleResponse(
    @SerializedName("data")
    open var article: Green4NewsArticle
)
