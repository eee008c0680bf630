/*
 * Builds StreamVideoViewModel with the schedulers, repository and tracker that are passed in, for
 * use with a ViewModelProvider.
 */
package com.cysanix.video.stream.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.video.stream.core.data.video.StreamVideoRepository
import io.reactivex.Scheduler

class StreamVideoViewModelFactory(
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: StreamVideoRepository,
    private val trackingBroadcaster: TrackingBroadcaster
) : ViewModelProvider.Factory {

    /**
     * This ignores modelClass and always returns a StreamVideoViewModel, so it must only be asked
     * for that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        StreamVideoViewModel(ioScheduler, uiScheduler, repository, trackingBroadcaster) as T
}
