/*
 * Holds the article from a response body's "data" JSON field.
 */
package com.cysanix.football.data.news.model

import com.google.gson.annotations.SerializedName

open class RealiseNewsArticleResponse(
    @SerializedName("data") open var article: RealiseNewsArticle
)
