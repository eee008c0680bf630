package io.velbetia.gamechanger.paging

import android.net.UrlQuerySanitizer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.liveData
import io.velbetia.gamechanger.retrofit.interfaces.GamechangerApi
import io.velbetia.gamechanger.versions.av.fragments.AV_LatestFragmentV2

private const val TAG = "AV_AggregatedRemoteData"

private const val INITIAL_LOAD_SIZE = 1
private const val PAGE_SIZE = 12

/**
 * Paged aggregated feed for AV_LatestFragmentV2: the first page is the rows the fragment already
 * holds in pagingData, the pages after it come from the aggregated feed API.
 */
class AV_AggregatedRemoteDataSource(private val service: GamechangerApi) {

    fun getFeed(): LiveData<PagingData<Any>> {
        // A PagingSource serves one generation only, so the factory makes a new one per refresh.
        return Pager(PagingConfig(pageSize = PAGE_SIZE)) { FeedPagingSource(service) }.liveData
    }

    private class FeedPagingSource(private val service: GamechangerApi) : PagingSource<Int, Any>() {

        override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

        override val keyReuseSupported: Boolean = true

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            val position = params.key ?: INITIAL_LOAD_SIZE

            return try {
                if (!AV_LatestFragmentV2.firstLoadComplete) {
                    // The first page is served from data the fragment already holds
                    AV_LatestFragmentV2.firstLoadComplete = true
                    LoadResult.Page(data = AV_LatestFragmentV2.pagingData.toList(), prevKey = null, nextKey = 1)
                } else {
                    val result = service.getAggregated(pageNumber = position.toString(), pageSize = PAGE_SIZE.toString())

                    /* Retrieve Next Page number from the called url */
                    val sanitizer = UrlQuerySanitizer(result.raw().request.url.toString())
                    val pageNumber = sanitizer.getValue("page.number")

                    val data: List<Any> = result.body()!!.data

                    // An empty page ends the list
                    val key = if (data.isNotEmpty() && pageNumber != null) pageNumber.toInt() + 1 else null
                    LoadResult.Page(data = data, prevKey = null, nextKey = key)
                }
            } catch (e: Exception) {
                Log.d(TAG, "load: ${e.message}")
                LoadResult.Error(e)
            }
        }
    }
}
