/*
 * Process-wide entry point for the YouTube feature. init must run first, because it creates the
 * repository over a network service and stores the API key. The other calls read these lateinit
 * fields and throw if they are unset. getViewModel passes the repository and schedulers to a
 * factory scoped to one fragment.
 */
package com.cysanix.video.youtube.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.youtube.player.YouTubeThumbnailView
import com.cysanix.network.core.ICNetwork
import com.cysanix.video.youtube.v2.viewmodels.YouTubeViewModel
import com.cysanix.video.youtube.v2.viewmodels.YouTubeViewModelFactory
import io.reactivex.Scheduler

object ICYouTube {
    internal lateinit var googleApiKey: String

    lateinit var youTubeRepository: YouTubeRepository

    fun init(clientId: String, googleApiKey: String) {
        youTubeRepository = YouTubeRepository(
            ICNetwork.getService("https://feeds.video-provider.example/provider/youtube/", ICYouTubeService::class.java)
            , clientId
        )
        this.googleApiKey = googleApiKey
    }

    fun getViewModel(
        fragment: Fragment,
        io: Scheduler,
        ui: Scheduler
    ): YouTubeViewModel {
        // ViewModelProviders returns the existing instance for the same fragment, so the
        // schedulers only take effect on the first call.
        return ViewModelProviders.of(fragment, YouTubeViewModelFactory(youTubeRepository, io, ui)).get(
            YouTubeViewModel::class.java
        )
    }

    fun initalizeThumbnailView(
        view: YouTubeThumbnailView,
        listener: YouTubeThumbnailView.OnInitializedListener
    ) {
        view.initialize(googleApiKey, listener)
    }

    fun getVideosFragment() = YouTubeVideosFragment.newInstance()

}
