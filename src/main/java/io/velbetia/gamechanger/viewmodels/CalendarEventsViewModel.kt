/*
 * Keeps one LiveData of upcoming calendar events for screens that show a live schedule. The
 * request starts in init, and every outcome posts exactly one LiveEventsResponse, so observers
 * always get a value. There is no way to reload.
 */
package io.velbetia.gamechanger.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.interfaces.CalendarEndpoints
import io.velbetia.gamechanger.videos2.models.Videos2Data
import io.velbetia.gamechanger.videos2.streamline.models.StreamLineData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "CalendarEventsViewModel"

/**
 * Loads the upcoming Streamline calendar events once, on creation, as Videos2Data. liveNow is true
 * when one of them is live at load time. No Streamline API, a failure or an empty reply gives an
 * empty list that is not live.
 */
class CalendarEventsViewModel(application: Application) : AndroidViewModel(application) {

    data class LiveEventsResponse(val data: List<Videos2Data>, val liveNow: Boolean)

    private val liveEventsResponse = MutableLiveData<LiveEventsResponse>()

    fun getLiveEventsResponse(): LiveData<LiveEventsResponse> = liveEventsResponse

    init {
        // The safe call yields null when getStreamlineAPI returns null, and that path posts the
        // empty result at once.
        val api = RetrofitApiManager.getStreamlineAPI(application.resources)?.create(CalendarEndpoints::class.java)
        if (api == null) {
            liveEventsResponse.postValue(LiveEventsResponse(emptyList(), false))
        } else {
            api.getCalendarEvents(excludePastEvents = true).enqueue(object : Callback<StreamLineData> {
                override fun onResponse(call: Call<StreamLineData>, response: Response<StreamLineData>) {
                    // An error status leaves body null, so it is treated like an empty reply; each
                    // item is wrapped as a Videos2Data tagged STREAMLINE.
                    val events = response.body()?.data.orEmpty().map { Videos2Data(it, "STREAMLINE") }
                    // postValue can be called from any thread. For example, three events with the
                    // second one live give a list of three and liveNow true.
                    liveEventsResponse.postValue(LiveEventsResponse(events, events.any { it.isLiveNow(getApplication()) }))
                }

                override fun onFailure(call: Call<StreamLineData>, t: Throwable) {
                    Log.d(TAG, "onFailure ${call.request().url}: ${t.message}")
                    liveEventsResponse.postValue(LiveEventsResponse(emptyList(), false))
                }
            })
        }
    }
}
