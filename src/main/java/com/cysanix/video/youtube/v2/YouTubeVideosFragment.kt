/*
 * Shows the client's video list. The fragment creates the view, links the view's collection back
 * to itself so a chosen video can be started from it, and then fills the view from the view model.
 */
package com.cysanix.video.youtube.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The client's YouTube videos (ICYouTube.init first): a YouTubeVideosView filled from the view
 * model; a picked video's player is started from this fragment.
 */
class YouTubeVideosFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        YouTubeVideosView(requireActivity()).apply { collection.fragment = this@YouTubeVideosFragment }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ICYouTube.getViewModel(this, Schedulers.io(), AndroidSchedulers.mainThread())
        // The cast holds because onCreateView always returns a YouTubeVideosView.
        viewModel.videos.observe(viewLifecycleOwner) { (view as YouTubeVideosView).setData(it) }
        // The fetch runs each time the view is created.
        viewModel.getVideos()
    }

    companion object {
        @JvmStatic
        fun newInstance() = YouTubeVideosFragment()
    }
}
