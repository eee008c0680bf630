/*
 * Holds the article from a response body's "data" JSON field.
 */
package com.cysanix.football.data.news.model

import com.google.gson.annotations.SerializedName

open class RippleBoroNewsArticleResponse(
    @SerializedName("data") open var article: RippleBoroNewsArticle
)
