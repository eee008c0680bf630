/*
 * Gives ViewModelProvider a YouTubeViewModel built with the repository and the two schedulers
 * passed in, whatever class is asked for.
 */
package com.cysanix.video.youtube.v2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.video.youtube.v2.YouTubeRepository
import io.reactivex.Scheduler

class YouTubeViewModelFactory(
    private val repo: YouTubeRepository,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return YouTubeViewModel(repo, ioScheduler, mainScheduler) as T
    }
}
