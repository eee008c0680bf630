/*
 * Defines the split between the home video card's view and its presenter. The presenter loads the
 * data, receives the result or the error, and handles clicks. The view is handed the collection
 * and is given each field as text.
 */
package com.cysanix.video.ui.home

import com.cysanix.video.core.VideoCollection
import com.cysanix.video.core.models.Video

/**
 * The home video card: shows the first video of a collection and plays it when clicked.
 */
interface VideoHomeContract {
    interface View {
        fun start(collection: VideoCollection)
        fun setTitle(title: String)
        fun setDescription(description: String)
        /**
         * The category may be null, unlike the other text fields.
         */
        fun setCategory(category: String?)
        fun setPremiumOverlay(isPremium: Boolean)
        fun setDate(date: String)
        fun setHeroMedia(link: String)
        fun displayMessage(message: String)
    }

    interface Presenter {
        fun loadData()
        /**
         * The video may be null, for example when the collection has nothing to show.
         */
        fun onDataLoaded(video: Video?)
        fun onDataError(e: Throwable)
        fun onClicked()
    }
}
