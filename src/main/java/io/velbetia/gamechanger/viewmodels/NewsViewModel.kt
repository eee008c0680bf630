/*
 * Has no view-model behaviour: the outer class only groups three nested data classes that mirror
 * the JSON nesting of data, then items, then attributes. Every attribute field is nullable, so a
 * reply missing any of them still fits.
 */
package io.velbetia.gamechanger.viewmodels

import io.velbetia.gamechanger.models.news.ImageData

/**
 * The news search response (GcApiUrls.NEWS_API_SEARCH), as GamechangerApi and NewsDataService
 * parse it: a list of articles, each with its id and the attributes copied into News.
 */
class NewsViewModel {

    data class NewsListResponse(
        val data: List<NewsListResponseItem>
    )

    data class NewsListResponseItem(
        val id: String?,
        val attributes: NewsListResponseAttributes
    )

    data class NewsListResponseAttributes(
        val postTitle: String?,
        val publishedDateTime: String?,
        val postSlug: String?,
        val imageData: ImageData?,
        val newsCategory: String?,
        val newsCategoryID: String?
    )
}
