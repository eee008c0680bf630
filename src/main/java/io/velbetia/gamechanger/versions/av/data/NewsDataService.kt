/*
 * Fetches news from the backend and hands the results to a Callback. Breaking news and the
 * aggregated feed go through JsonObjectRequests queued on OkHttpAdapter. Article lists go through
 * a Retrofit call whose filter string is built here from the flags passed in. Every instance
 * answer goes through the optional mCallback, so a null callback lets requests run but drops their
 * results. The companion adds a callback-free search that takes lambdas, and an extension that
 * maps response items into News the same way getNewsData does.
 */
package io.velbetia.gamechanger.versions.av.data

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.apis.GcApiUrlsJvm
import io.velbetia.gamechanger.helpers.OkHttpAdapter
import io.velbetia.gamechanger.models.AggregatedFeedItem
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.search.NewsSearch
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy
import io.velbetia.gamechanger.retrofit.JsonObjectRequest
import io.velbetia.gamechanger.retrofit.Request
import io.velbetia.gamechanger.retrofit.Response
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.VolleyError
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.viewmodels.NewsViewModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Each method only starts an asynchronous request, and the answer comes later through the
 * callback. mContext is read for the featured page size resource and for the categories kept by
 * StorageUtil.
 */
class NewsDataService(protected val mCallback: Callback?, val mContext: Context) {
    /**
     * Page size for non-featured article lists and for each aggregated feed page; featured lists
     * use the featured_news_count resource instead.
     */
    private val pageSize: Int = 12

    interface Callback {
        // called on every news/featured news search
        fun notifyNews(response: List<News>)
        fun notifyFeaturedNews(response: List<News>)
        fun notifyBreakingNews(breakingNews: News?)
        fun notifyBreakingNewsError(error: VolleyError?)
        /**
         * pageNo is the page number the request was made for, so the receiver can place the items.
         */
        fun notifyAggregatedFeed(pageNo: Int, response: List<AggregatedFeedItem>)
        /**
         * getNewsData uses this for HTTP errors, empty bodies and transport failures; breaking
         * news has its own error hook, and the aggregated feed reports no errors.
         */
        fun notifyError(error: VolleyError)
        fun notifyNewsSearch(response: NewsSearch)
    }

    fun getBreakingNews() {
        try {
            val builder = Uri.Builder()
            builder.encodedPath(GcApiUrlsJvm.NEWS_BREAKING_URL)
            val url = builder.build().toString()
            Log.d(TAG, url)
            val newsRequest : JsonObjectRequest = object: JsonObjectRequest(
                    Request.Method.GET, url, null,
                    Response.Listener<JSONObject> { response ->
                        Log.d(TAG, response.toString())
                        try {
                            // The breaking item is a JSON string under "body", so it is read as
                            // text and parsed again with Gson; a missing "body" key throws
                            // JSONException and lands in the catch below.
                            val result = Gson().fromJson<News>(response.getString("body"), object : TypeToken<News>() {}.type)
                            // No breaking news (a null parse result) is answered as null, so the
                            // home feed that waits for this answer still loads.
                            mCallback?.notifyBreakingNews(result)
                        } catch (e: JSONException) {
                            Log.e(TAG, "bad JSON response: " + response, e)
                            // A parse failure is reported with a null error, while network
                            // failures below pass the VolleyError.
                            mCallback?.notifyBreakingNewsError(null)
                        }
                    }, Response.ErrorListener {
                error -> mCallback?.notifyBreakingNewsError(error)
            }) {

            }
            // The first argument is the timeout in milliseconds, as newsApiSearch's timeout
            // parameter shows: 8 * 1250 = 10000 ms, the same as newsApiSearch's default.
            newsRequest.retryPolicy = DefaultRetryPolicy(
                    8 * 1250,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            newsRequest.tag = TAG
            OkHttpAdapter.enqueueRequest(newsRequest)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Precedence: showingAll wins over searchQuery, which wins over the featured/category filter.
     * In the first two branches, featured still picks the page size and the callback, but
     * newsCategoryID is ignored.
     */
    fun getNewsData(featured:Boolean, newsCategoryID:String?, pageNumber:Int, searchQuery: String?,
                    showingAll:Boolean) {
        try {
            // featured news uses its own configured page size
            val size =
                    if (featured) {
                        mContext.resources.getInteger(R.integer.featured_news_count)
                    } else {
                        pageSize
                    }
            val query = if (showingAll) {
                // Only categories whose hideArticlesFromNews is exactly 1 are excluded; a null or
                // any other value keeps them in the feed.
                val allCategories = StorageUtil.getInstance(mContext).savedNewsCategories
                val notIncludedIDs = ArrayList<String>()
                for (category in allCategories) {
                    val hidden = category.hideArticlesFromNews
                    if (hidden != null && hidden == 1) {
                        notIncludedIDs.add("postCategory: (NOT \"" + category.newsCategoryID + "\")")
                    }
                }
                // With no hidden categories the filter is an empty string.
                if (!notIncludedIDs.isEmpty()) {
                    val builder = StringBuilder("(")
                    for (i in 0 until notIncludedIDs.size) {
                        builder.append(notIncludedIDs[i])
                        // Every clause but the last gets a separator. With hidden IDs "3" and "7",
                        // the query becomes (postCategory: (NOT "3") AND postCategory: (NOT "7")).
                        if (i <= notIncludedIDs.size - 2) {
                            builder.append(" AND ")
                        }
                    }
                    builder.append(")")
                    builder.toString()
                } else {
                    ""
                }
            } else if (searchQuery != null) {
                "(postTitle:\"" + searchQuery + "\")"
            } else {
                // Featured requests ask for featured:1 and regular ones exclude it, so featured
                // and regular requests for the same category ask for disjoint sets.
                val featuredNews = 1
                if (featured && newsCategoryID != null) {
                    "(postCategory:\"" + newsCategoryID + "\" AND featured:" + featuredNews + ")"
                } else if (!featured && newsCategoryID != null) {
                    "(postCategory:\"" + newsCategoryID + "\" AND NOT featured:" + featuredNews + ")"
                } else if (featured) {
                    "(featured:" + featuredNews + ")" // just the featured articles
                } else {
                    "(NOT featured:" + featuredNews + ")" // all other articles
                }
            }
            // The publishedDateTime:desc sort returns the newest articles first; the page number
            // and size are sent as strings.
            val newsList = RetrofitApiManager.gamechangerApi.getNewsList(
                    pageNumber = pageNumber.toString(),
                    pageSize = size.toString(),
                    filter = query,
                    sort = "publishedDateTime:desc"
            )
            newsList.enqueue(object : retrofit2.Callback<NewsViewModel.NewsListResponse> {
                override fun onResponse(call: retrofit2.Call<NewsViewModel.NewsListResponse>,
                                        response: retrofit2.Response<NewsViewModel.NewsListResponse>) {
                    val articles = ArrayList<News>()
                    // Unsuccessful or empty responses are logged and answered through notifyError,
                    // as transport failures are.
                    if (!response.isSuccessful) {
                        Log.e(TAG, "response for " + call.request().url
                                + " was unsuccessful: HTTP code " + response.code()
                                + " '" + response.message() + "'")
                        mCallback?.notifyError(VolleyError(retrofit2.HttpException(response)))
                        return
                    }
                    val data = response.body()
                    if(data == null) {
                        Log.e(TAG, "response for " + call.request().url
                                + " was null")
                        mCallback?.notifyError(VolleyError(JSONException("empty body")))
                        return
                    }
                    // add new articles to the list of news articles
                    data.data.forEach {
                        // Only these six attribute fields are copied, and the other News fields
                        // keep their defaults; toNewsList in the companion does the same mapping.
                        val article = News()
                        article.postTitle = it.attributes.postTitle
                        article.publishedDateTime = it.attributes.publishedDateTime
                        article.postSlug = it.attributes.postSlug
                        article.imageData = it.attributes.imageData
                        article.newsCategory = it.attributes.newsCategory
                        article.newsCategoryID = it.attributes.newsCategoryID
                        articles.add(article)
                    }

                    // featured picks the callback method, so one callback can receive both
                    // featured and regular lists and tell them apart.
                    if (featured) {
                        mCallback?.notifyFeaturedNews(articles)
                    } else {
                        mCallback?.notifyNews(articles)
                    }
                }

                override fun onFailure(call: retrofit2.Call<NewsViewModel.NewsListResponse>, t: Throwable) {
                    // Transport failures are wrapped in VolleyError, so receivers see one error
                    // type for every failure of this request.
                    mCallback?.notifyError(VolleyError(t))
                }
            })
        } catch (e: Exception) {
            // Errors while building the filter or the call, such as reading the resource or the
            // stored categories, are only logged, with no callback.
            Log.e(TAG, e.toString(), e)
        }
    }

    /**
     * Asks for one page of pageSize items, sending page.number and page.size as query parameters
     * on the feed path.
     */
    fun getAggregatedFeed(pageNo: Int) {
        Log.d(TAG, "getAggregatedFeed: $pageNo")
        val builder = Uri.Builder()
        builder.encodedPath(GcApiUrlsJvm.AGGREGATED_FEED_API)
        builder.appendQueryParameter("page.number", pageNo.toString())
        builder.appendQueryParameter("page.size", pageSize.toString())
        val url = builder.build().toString()
        Log.d(TAG, url)
        val request: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                    Log.d(TAG, response.toString())
                    try {
                        // The list is read as the string under "data" and parsed by Gson into
                        // AggregatedFeedItem objects; if the key is missing, the error is logged
                        // and no callback runs.
                        response.getString("data").run {
                            val responses = Gson().fromJson<List<AggregatedFeedItem>>(this, object : TypeToken<List<AggregatedFeedItem>>() {}.type)
                            mCallback?.notifyAggregatedFeed(pageNo, responses)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "bad data: $response", e)
                    }
                }, Response.ErrorListener {
            // Network errors are only logged, and the caller gets no notification.
            error -> Log.e(TAG, error.toString(), error)
        }) {

        }
        request.retryPolicy = DefaultRetryPolicy(
                8 * 1250,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // This request is tagged "Aggregated", while the breaking news request is tagged with TAG.
        request.tag = "Aggregated"
        OkHttpAdapter.enqueueRequest(request)
    }

    companion object {
        // LogTag
        private const val TAG = "NewsDataService"
        /**
         * Callback-free search: each parameters entry becomes a query parameter on the search
         * path. The whole response is parsed into NewsListResponse, and its data list goes to
         * onResponse. timeout is the request timeout in milliseconds. onError is optional; when it
         * is null, errors are only logged. This request gets no tag.
         */
        fun newsApiSearch (
                context:Context,
                parameters:Map<String,String> = emptyMap(),
                timeout:Int = 10000,
                onError:((VolleyError)->Unit)? = null,
                onResponse: (List<NewsViewModel.NewsListResponseItem>)->Unit) {
            val builder = Uri.Builder()
            builder.encodedPath(GcApiUrls.NEWS_API_SEARCH)
            parameters.entries.forEach {
                builder.appendQueryParameter(it.key, it.value)
            }
            val url = builder.build().toString()
            Log.d(TAG, url)
            val request = JsonObjectRequest(
                    Request.Method.GET, url, null,
                    Response.Listener<JSONObject> { response ->
                        Log.d(TAG, "response: ${response}")

                        val result = Gson().fromJson(
                                response.toString(),
                                NewsViewModel.NewsListResponse::class.java)
                        onResponse.invoke(result.data)
                    }, Response.ErrorListener {
                error ->
                Log.e(TAG, error.toString())
                if(onError != null) {
                    onError.invoke(error)
                }
            })

            request.retryPolicy = DefaultRetryPolicy(
                    timeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            OkHttpAdapter.enqueueRequest(request)
        }

        /**
         * Maps search items into News with the same six fields as getNewsData, keeping their
         * order; an empty list gives an empty list.
         */
        fun List<NewsViewModel.NewsListResponseItem>.toNewsList() : List<News> {
            return map {
                val article = News()
                article.postTitle = it.attributes.postTitle
                article.publishedDateTime = it.attributes.publishedDateTime
                article.postSlug = it.attributes.postSlug
                article.imageData = it.attributes.imageData
                article.newsCategory = it.attributes.newsCategory
                article.newsCategoryID = it.attributes.newsCategoryID
                article
            }
        }
    }
}
