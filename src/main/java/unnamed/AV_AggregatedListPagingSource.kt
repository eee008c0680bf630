/*
 * Loads aggregated feed pages for a Paging 3 list, keyed by page number. While the fragment's
 * static firstLoadComplete flag is false, a load returns the fragment's held pagingData with no
 * network call and sets the flag. Other loads fetch 12 items for the key's page and take the next
 * key from the page.number sent in the request URL.
 */
package unnamed

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.retrofit.interfaces.GamechangerApi
import io.velbetia.gamechanger.versions.av.fragments.AV_LatestFragmentV2

private const val TAG = "AggregatedRemoteDataSou"

private const val NETWORK_PAGE_SIZE = 1
private const val INITIAL_LOAD_SIZE = 1

class AV_AggregatedListPagingSource(
    private val service: GamechangerApi
)
    : PagingSource<Int, AttributesWrapper<AggregatedFeedItemAttributes>>() {

  /**
   * Returning null makes a refresh start with a null key, which load turns into page 1.
   */
  override fun getRefreshKey(state: PagingState<Int, AttributesWrapper<AggregatedFeedItemAttributes>>
  ): Int? { return null }
  /**
   * True keeps Paging from throwing when the same key is loaded twice in a row.
   */
  override val keyReuseSupported: Boolean = true

  override suspend fun load(params: LoadParams<Int>
  ): LoadResult<Int, AttributesWrapper<AggregatedFeedItemAttributes>> {
    Log.d(TAG, "load: page loaded")
    val position = params.key ?: INITIAL_LOAD_SIZE

    return try {
      if (!AV_LatestFragmentV2.firstLoadComplete) {
        val newStoriesData = mutableListOf<AttributesWrapper<AggregatedFeedItemAttributes>>()

        Log.d(TAG, "load: first load")

        // The first page is served from data the fragment already holds
        AV_LatestFragmentV2.firstLoadComplete = true
        @Suppress("UNCHECKED_CAST")
        newStoriesData.addAll(AV_LatestFragmentV2.pagingData as List<AttributesWrapper<AggregatedFeedItemAttributes>>)

        // A nextKey of 1 makes the following load fetch page 1 from the service.
        LoadResult.Page(data = newStoriesData, prevKey = null, nextKey = 1)

      } else{
        // Requests 12 items per page of the aggregated feed for the page number given as the key.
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
          result.body()!!.data.toMutableList()

        var key: Int? = null

        // An empty page ends the list
        if (newAttributesData.isNotEmpty()) {
          // Example: a request sent with page.number=3 that returns items gives nextKey 4, while a
          // missing parameter gives null and ends paging.
          key =   if (queryParameters["page.number"] != null) {
            (queryParameters["page.number"]!!.toInt() + 1)
          } else {
            null
          }
        }

        LoadResult.Page(data = newAttributesData, prevKey = null, nextKey = key)
      }
    } catch (e: Exception) {
      Log.d(TAG, "load: ${e.message}")
      // Any failure, such as a null body or a non-numeric page.number, is handed to Paging as an
      // error result instead of being thrown.
      LoadResult.Error(e)
    }
  }

}
