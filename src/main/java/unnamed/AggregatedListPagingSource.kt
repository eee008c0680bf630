/*
 * Loads aggregated feed pages for a Paging 3 list and drops items already shown as featured news.
 * While the fragment's static firstLoadComplete flag is false, a load returns the fragment's held
 * pagingData unfiltered, with no network call, and sets the flag. Other loads fetch 12 items for
 * the key's page, remove entries whose id matches a featured postID, and take the next key from
 * the page.number sent in the request URL.
 */
package unnamed

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.retrofit.interfaces.GamechangerApi
import io.velbetia.gamechanger.versions.gamechanger.fragments.AggregatedLatestFragment

private const val TAG = "AggregatedRemoteDataSou"

private const val NETWORK_PAGE_SIZE = 1
private const val INITIAL_LOAD_SIZE = 1

class AggregatedListPagingSource(
  private val service: GamechangerApi,
  private val featuredNewsList: List<News>?
)
  : PagingSource<Int, AttributesWrapper<AggregatedFeedItemAttributes>>() {



  /**
   * A refresh starts from a null key, so load requests page 1.
   */
  override fun getRefreshKey(
    state: PagingState<Int, AttributesWrapper<AggregatedFeedItemAttributes>>
  ): Int? { return null }


  override val keyReuseSupported: Boolean
    get() = true

  override suspend fun load(params: LoadParams<Int>
  ): LoadResult<Int, AttributesWrapper<AggregatedFeedItemAttributes>> {
    Log.d(TAG, "load: page loaded")
    val position = params.key ?: INITIAL_LOAD_SIZE

    return try {
      // The flag lives on the fragment, so this branch runs once after each reset of it, whichever
      // PagingSource instance does the load.
      if (!AggregatedLatestFragment.firstLoadComplete) {
        val newStoriesData = mutableListOf<AttributesWrapper<AggregatedFeedItemAttributes>>()

        Log.d(TAG, "load: first load")

        // The first page is served from data the fragment already holds
        AggregatedLatestFragment.firstLoadComplete = true
        @Suppress("UNCHECKED_CAST")
        newStoriesData.addAll(AggregatedLatestFragment.pagingData as List<AttributesWrapper<AggregatedFeedItemAttributes>>)

        // A nextKey of 1 makes the following load fetch page 1 from the service.
        LoadResult.Page(data = newStoriesData, prevKey = null, nextKey = 1)

      } else{
        val result = service.getAggregated(pageNumber = position.toString(), pageSize = "12")



        /* Retrieve Next Page number */
        val url = Uri.parse(result.raw().request.url.toString()) // get the called url
        val sanitizer = UrlQuerySanitizer(url.toString())
        val queryParameters: MutableMap<String, String> = HashMap()
        // A query name that appears twice keeps only its last value in the map.
        for (parameter in sanitizer.parameterList) {
          queryParameters[parameter.mParameter] = parameter.mValue
        }

        /* Retrieve Attributes Data */
        val newAttributesData =
          result.body()!!.data as MutableList<AttributesWrapper<AggregatedFeedItemAttributes>>

        Log.d(TAG, "load: SIZE ${newAttributesData.size}")

        /* Remove items that are already shown as featured news
         *  */
        if (featuredNewsList != null) {
          Log.d(TAG, "load:Check for featured articles ${featuredNewsList.size}")
          // Null entries in the featured list are skipped when the IDs are gathered.
          val featuredArticleIDs: MutableList<String?> = mutableListOf()
          featuredNewsList.forEach {
            if (it != null) {
              Log.d(TAG, "ITEM: ${Gson().toJson(it)}")
              Log.d(TAG, "load: Featured: ${it.postID}")
              featuredArticleIDs.add(it.postID) }
          }


          /* Iterate over latest stories attributes data */
          val itr = newAttributesData.iterator()
          // Removal goes through the iterator so the list can shrink while it is walked; example:
          // featured IDs [a, b] and page ids [a, c] leave only c.
          itr.forEach {
            if (featuredArticleIDs.contains(it.id)) {
              Log.d(
                TAG,
                "load: REMOVE ${it.id}")
              itr.remove() }

          }
        }

        Log.d(TAG, "load: listsize: ${newAttributesData.size}")
        // If every item on a page was featured, the filtered list is empty, nextKey stays null and
        // no further pages load.
        var key: Int? = null

        // An empty page ends the list
        if (newAttributesData.isNotEmpty()) {
          // Example: a request sent with page.number=3 gives nextKey 4.
          key =   if (queryParameters["page.number"] != null) {
            (queryParameters["page.number"]!!.toInt() + 1)
          } else {
            null
          }
        }

        Log.d(TAG, "load: nextKey: $key")
        LoadResult.Page(data = newAttributesData, prevKey = null, nextKey = key)
      }
    } catch (e: Exception) {
      // Any failure, such as a null body or a non-numeric page.number, is handed to Paging as an
      // error result.
      Log.d(TAG, "load ERROR: ${e.message}", e)
      LoadResult.Error(e)
    }
  }

}
