/*
 * Fetches one page of the aggregated feed, with its page number and size fixed at construction,
 * and publishes the item list through LiveData. The init block issues the first request. Later
 * calls to getAggregatedFeed refetch that same page, and each successful response replaces the
 * published list rather than appending to it.
 */
package io.velbetia.gamechanger.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.DataWrapper
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AggregatedFeedViewModel(application: Application, private val pageNumber: Int, private val pageSize: Int) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "AggregatedFeedViewModel"
    }

    private val aggregatedFeed = MutableLiveData<List<AttributesWrapper<AggregatedFeedItemAttributes>>>()

    init {
        // The request starts as soon as the view model is created, so observers of
        // getAggregatedFeedItems may get a value without calling anything.
        getAggregatedFeed()
    }

    fun getAggregatedFeed(){
        // The coroutine only enqueues the call and does not wait for it; the result arrives later
        // in the Retrofit callback.
        viewModelScope.launch {
            // first parameter is left at its default
            var call = RetrofitApiManager.getGamechangerApi().getAggregatedCall(pageNumber = pageNumber.toString(), pageSize = pageSize.toString())
            // Page number and size go to the API as strings.
            call.enqueue(object : Callback<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>> {

                override fun onResponse(call: Call<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>>, response: Response<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>>) {
                    Log.d(TAG, "onResponse: "+pageNumber)
                    // Setting value rather than calling postValue requires this callback to run on
                    // the main thread, which is Retrofit's default callback executor on Android.
                    if (response.isSuccessful){
                        // A successful response with a null body or null data publishes nothing,
                        // so observers keep any earlier list.
                        if (response.body()?.data != null) {
                            aggregatedFeed.value = response.body()!!.data

                        }
                    }
                }

                // Failures are only logged, so observers get no value and no error state.
                override fun onFailure(call: Call<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>>, t: Throwable) {
                    Log.d(TAG, "onFailure: ERROR OCCURED")
                }
            })

        }
    }

    /**
     * Returns the mutable instance itself, so callers can also write to it.
     */
    fun getAggregatedFeedItems(): MutableLiveData<List<AttributesWrapper<AggregatedFeedItemAttributes>>> {
        return aggregatedFeed
    }

}
