/*
 * A card layout that inflates its content on construction and, once start is called, builds a
 * VideoHomePresenter over the given collection, loads data and forwards taps to it. The setters
 * look up child views by id, and the safe calls make them do nothing when an id is missing from
 * the inflated layout. The thumbnail is fetched through the network module's image loader.
 */
package com.cysanix.video.ui.home

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.network.core.ICNetwork
import com.cysanix.video.core.VideoCollection
import com.cysanix.video.ui.R

open class VideoHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), VideoHomeContract.View {
    /**
     * Reading this before start throws; each start call replaces it with a new presenter.
     */
    lateinit var presenter: VideoHomeContract.Presenter

    init {
        inflate(context, R.layout.vid__video_card_2, this)
    }

    override fun start(collection: VideoCollection) {
        presenter = VideoHomePresenter(this, collection)
        presenter.loadData()
        // Any tap while no video has loaded yet reaches onClicked with no current video and shows
        // the message.
        setOnClickListener { presenter.onClicked() }
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.vid_title_tv)?.text = title
    }

    override fun setDescription(description: String) {
        findViewById<TextView>(R.id.vid_description_tv)?.text = description
    }

    override fun setCategory(category: String?) {
        findViewById<TextView>(R.id.vid_card_category)?.text =
            category ?: context.getString(R.string.ic_vid_default_category)
    }

    override fun setPremiumOverlay(isPremium: Boolean) {

    }

    override fun setDate(date: String) {
        findViewById<TextView>(R.id.vid_card_date)?.text = date
    }

    override fun setHeroMedia(link: String) {
        ICNetwork.getImageLoader().load(link).into(findViewById<ImageView>(R.id.vid_thumb_iv))
    }

    override fun displayMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
