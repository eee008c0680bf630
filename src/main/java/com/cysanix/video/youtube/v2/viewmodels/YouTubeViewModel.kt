/*
 * Fetches the client's video list from the repository off the main thread and publishes it through
 * LiveData only when the response reports success. getVideos runs the request on ioScheduler and
 * delivers on mainScheduler. Each subscription goes into one CompositeDisposable, which onCleared
 * disposes.
 */
package com.cysanix.video.youtube.v2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.video.youtube.v2.YouTubeRepository
import com.cysanix.video.youtube.v2.models.IncrowdYouTubeVideo
import timber.log.Timber
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * view model which provides the client's list of YouTube videos
 */
class YouTubeViewModel(
    private val repo: YouTubeRepository,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {
    /**
     * Collects every getVideos subscription so that onCleared can cancel requests still running.
     */
    private val compositeDisposable = CompositeDisposable()

    val videos = MutableLiveData<List<IncrowdYouTubeVideo>>()

    /**
     * Call YouTube repo to get the list of videos
     */
    fun getVideos() {
        repo.getVideos()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ response ->
                if (response.status == "success") {
                    // LiveData.setValue must run on the main thread, so mainScheduler has to be
                    // that thread. Any other status leaves the earlier list in place.
                    videos.value = response.data
                }
            }, { e ->
                // log failure
                Timber.e(e, "Failed to get youtube videos for client ${repo.clientId}")
            })
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()

        // dispose subscriptions
        compositeDisposable.dispose()
    }
}
