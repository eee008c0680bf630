/*
 * Exposes the aggregated news feed as paged LiveData from a remote data source built on the
 * Gamechanger API, caching the paging stream in the view model's scope.
 */
package io.velbetia.gamechanger.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.velbetia.gamechanger.paging.AV_AggregatedRemoteDataSource
import io.velbetia.gamechanger.retrofit.RetrofitApiManager

class AV_NewsViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = AV_AggregatedRemoteDataSource(RetrofitApiManager.getGamechangerApi())

    suspend fun getAggregatedFeed(): LiveData<PagingData<Any>> {
        // Caching in viewModelScope lets new observers reuse loaded pages instead of restarting
        // paging.
        return repository.getFeed().cachedIn(viewModelScope)
    }
}
