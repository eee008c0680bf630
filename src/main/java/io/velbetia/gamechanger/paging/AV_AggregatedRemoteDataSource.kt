/*
 * getFeed wraps the paging source in a Pager and exposes its pages as LiveData; each call creates
 * a separate Pager with its own stream.
 */
package io.velbetia.gamechanger.paging

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.liveData
import io.velbetia.gamechanger.retrofit.interfaces.GamechangerApi
import unnamed.AV_AggregatedListPagingSource

/**
 * This is the number of items per load; PagingConfig's first load defaults to three times this,
 * which is 36.
 */
private const val PAGE_SIZE = 12

/**
 * Paged aggregated feed for AV_LatestFragmentV2 (AV_AggregatedListPagingSource): the first page is the rows the
 * fragment already holds in pagingData, the pages after it come from the aggregated feed API.
 */
class AV_AggregatedRemoteDataSource(private val service: GamechangerApi) {

    fun getFeed(): LiveData<PagingData<Any>> {
        // A PagingSource serves one generation only, so the factory makes a new one per refresh.
        @Suppress("UNCHECKED_CAST")
        return Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            // The cast only widens the item type for callers and is unchecked.
            AV_AggregatedListPagingSource(service) as PagingSource<Int, Any>
        }.liveData
    }
}
