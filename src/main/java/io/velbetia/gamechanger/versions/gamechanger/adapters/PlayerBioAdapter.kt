/*
 * Builds the player profile screen from a list of (view type, player) pairs. Each pair is added
 * through an add method and announced as an insert at the end. onCreateViewHolder inflates the
 * layout for the type and wraps its root in a plain holder. onBindViewHolder rebinds that layout
 * each time: the bio card through bindBio, the gallery through a nested horizontal adapter, and
 * career history and awards by inflating one table row per entry. All images load from the image
 * handler URL plus a key.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.apis.GcApiUrlsJvm
import io.velbetia.gamechanger.databinding.AwardsRecyclerItemBinding
import io.velbetia.gamechanger.databinding.AwardsRowBinding
import io.velbetia.gamechanger.databinding.BioRecyclerItemBinding
import io.velbetia.gamechanger.databinding.CareerRecyclerItemBinding
import io.velbetia.gamechanger.databinding.CareerRowBinding
import io.velbetia.gamechanger.databinding.NewsContentWidgetGalleryBinding
import io.velbetia.gamechanger.databinding.NewsContentWidgetGalleryItemBinding
import io.velbetia.gamechanger.helpers.ChromeTabLauncher
import io.velbetia.gamechanger.models.Player
import io.velbetia.gamechanger.models.PlayerSponsor
import io.velbetia.gamechanger.models.news.ImageData
import io.velbetia.gamechanger.utils.DateUtil

/**
 * The player bio page as a list of sections, in the order they are added: the bio card, then the
 * optional gallery, career history and awards. A gallery tap is handed to the ClickListener.
 */
class PlayerBioAdapter(
    private val mCallback: ClickListener,
    private val isDarkMode: Boolean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClickListener {
        fun galleryClicked(images: List<ImageData>, startingPosition: Int)
    }

    /**
     * Each entry pairs a section type with the player it shows; the same player object may appear
     * in several sections.
     */
    private val sections = mutableListOf<Pair<Int, Player>>()

    fun addBio(player: Player) = add(TYPE_BIO, player)
    fun addGallery(player: Player) = add(TYPE_GALLERY, player)
    fun addHistory(player: Player) = add(TYPE_HISTORY, player)
    fun addAwards(player: Player) = add(TYPE_AWARDS, player)

    private fun add(type: Int, player: Player) {
        sections.add(Pair(type, player))
        // Only the new last row is announced, so earlier rows keep their views; this is correct
        // because sections are only appended.
        notifyItemInserted(sections.size - 1)
    }

    override fun getItemViewType(position: Int): Int = sections[position].first

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            TYPE_BIO -> BioRecyclerItemBinding.inflate(inflater, parent, false).root
            TYPE_GALLERY -> NewsContentWidgetGalleryBinding.inflate(inflater, parent, false).root
            TYPE_HISTORY -> CareerRecyclerItemBinding.inflate(inflater, parent, false).root
            else -> AwardsRecyclerItemBinding.inflate(inflater, parent, false).root
        }
        // The holder keeps no binding, so each bind looks the views up again with that type's bind
        // call.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (type, player) = sections[position]
        val view = holder.itemView
        when (type) {
            TYPE_BIO -> bindBio(BioRecyclerItemBinding.bind(view), player)
            TYPE_GALLERY -> bindGallery(NewsContentWidgetGalleryBinding.bind(view), player.playerProfileData.gallery)
            TYPE_HISTORY -> {
                val b = CareerRecyclerItemBinding.bind(view)
                // The table is cleared first because a recycled view still holds the rows from its
                // previous bind; without this, rows would pile up.
                b.tableLayout.removeAllViews()
                for (careerEntry in player.playerProfileData.careerHistory) {
                    val row = CareerRowBinding.inflate(LayoutInflater.from(view.context), b.tableLayout, true)
                    row.club.text = careerEntry.club
                    row.years.text = careerEntry.years
                    row.appearances.text = careerEntry.appearances
                    loadImage(row.clubCrest, careerEntry.clubCrest)
                }
            }
            else -> {
                val b = AwardsRecyclerItemBinding.bind(view)
                // As with history, the table is cleared before rows are added, so a rebind
                // replaces rows rather than appending them.
                b.tableLayout.removeAllViews()
                for (careerAward in player.playerProfileData.careerAwards) {
                    val row = AwardsRowBinding.inflate(LayoutInflater.from(view.context), b.tableLayout, true)
                    row.award.text = careerAward.award
                    row.club.text = careerAward.club
                    row.year.text = careerAward.year
                    loadImage(row.clubCrest, careerAward.clubCrest)
                }
            }
        }
    }

    private fun bindBio(b: BioRecyclerItemBinding, player: Player) {
        val context = b.root.context
        b.progressContainer.visibility = View.GONE
        setField(b.playerBioNationalityContainer, b.playerBioNationality, player.country)
        // The real position is used when present; the plain position only when it is null.
        setField(b.playerBioPositionContainer, b.playerBioPosition, player.realPosition ?: player.position)
        // Dates are formatted only when present, so a missing date reaches setField as null and
        // hides its row.
        setField(b.playerBioJoinedContainer, b.playerBioJoined, player.joinDate?.let { DateUtil.formatPlayerBioDate(context, it) })
        setField(b.playerBioDobContainer, b.playerBioDob, player.dob?.let { DateUtil.formatPlayerBioDate(context, it) })

        val profile = player.playerProfileData
        val biography = profile?.biography
        // The biography block is hidden only when there is no biography; an empty string still
        // shows it.
        b.playerBioBiographyContainer.visibility = if (biography != null) View.VISIBLE else View.GONE
        if (biography != null && HTML_TAG.containsMatchIn(biography)) {
            // Markup goes to the web view, styled by the article stylesheet; plain text to the text view.
            b.playerBioBiography.visibility = View.GONE
            b.playerBioWebView.visibility = View.VISIBLE
            b.playerBioWebView.setBackgroundColor(Color.TRANSPARENT)
            // Adds the dark class to the content div only when isDarkMode is true; null and false
            // both give the light style.
            val dark = if (isDarkMode == true) " dark" else ""
            // The asset base URL lets the page load its stylesheet from the app's assets, and the
            // biography text is placed inside the content div as markup.
            b.playerBioWebView.loadDataWithBaseURL(
                "file:///android_asset/",
                "<head><link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" /></head>" +
                    "<body><div class='content$dark' id='content'>$biography</div></body>",
                "text/html", "utf-8", null
            )
        } else {
            b.playerBioWebView.visibility = View.GONE
            b.playerBioBiography.visibility = View.VISIBLE
            b.playerBioBiography.text = biography
        }

        val primarySponsorShown = setSponsor(context, b.playerBioSponsor1, profile?.playerSponsorData)
        val secondarySponsorShown = setSponsor(context, b.playerBioSponsor2, profile?.playerSponsorSecondaryData)
        // The sponsors block shows when at least one sponsor has an image key; for example, a
        // secondary sponsor alone still shows it.
        b.playerBioSponsorsContainer.visibility = if (primarySponsorShown || secondarySponsorShown) View.VISIBLE else View.GONE
    }

    private fun setField(container: View, text: TextView, value: String?) {
        container.visibility = if (value != null) View.VISIBLE else View.GONE
        // A null value hides the container but still writes "Unknown" into the field.
        text.text = value ?: "Unknown"
    }

    /**
     * Returns whether the sponsor image is shown. A missing sponsor or a sponsor with no image key
     * hides the view and returns false.
     */
    private fun setSponsor(context: Context, image: ImageView, sponsor: PlayerSponsor?): Boolean {
        val key = sponsor?.imageData?.key
        if (key == null) {
            image.visibility = View.GONE
            return false
        }
        image.visibility = View.VISIBLE
        Glide.with(context).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + key).fitCenter().into(image)
        image.setOnClickListener {
            // Opens the link through ChromeTabLauncher only when the sponsor has one; otherwise
            // the tap does nothing.
            sponsor.sponsorLink?.let { ChromeTabLauncher.getInstance(context).launchChromeTab(Uri.parse(it)) }
        }
        return true
    }

    private fun bindGallery(b: NewsContentWidgetGalleryBinding, images: List<ImageData>) {
        b.galleryRecycler.layoutManager = LinearLayoutManager(b.root.context, LinearLayoutManager.HORIZONTAL, false)
        // LinearSnapHelper refuses to attach to a RecyclerView that already has a fling listener.
        // A recycled gallery view keeps the listener from its previous bind, so it is cleared
        // first.
        b.galleryRecycler.onFlingListener = null
        LinearSnapHelper().attachToRecyclerView(b.galleryRecycler)
        // A new adapter is built on each bind, capturing this player's image list.
        b.galleryRecycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    NewsContentWidgetGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = NewsContentWidgetGalleryItemBinding.bind(holder.itemView)
                item.newsGalleryItemDesc.text = images[position].description
                loadImage(item.newsGalleryItemImage, images[position])
                // The position is read when the tap happens, so the callback gets the item's
                // current position together with the full list.
                holder.itemView.setOnClickListener { mCallback.galleryClicked(images, holder.bindingAdapterPosition) }
            }

            override fun getItemCount(): Int = images.size
        }
        b.indicator.attachToRecyclerView(b.galleryRecycler)
        b.galleryPrev.setOnClickListener { scrollBy(b.galleryRecycler, -1) }
        b.galleryNext.setOnClickListener { scrollBy(b.galleryRecycler, 1) }
    }

    private fun scrollBy(recycler: RecyclerView, step: Int) {
        val manager = recycler.layoutManager as LinearLayoutManager
        // Steps one item from the first visible one and ignores out-of-range targets. With three
        // images and the third one first visible, next gives 3 and nothing scrolls; at the first
        // image, prev gives -1.
        val target = manager.findFirstVisibleItemPosition() + step
        if (target >= 0 && target < (recycler.adapter?.itemCount ?: 0)) recycler.smoothScrollToPosition(target)
    }

    private fun loadImage(view: ImageView, image: ImageData?) {
        // A null image or key clears the view, so a recycled row does not keep an earlier crest or
        // picture.
        val key = image?.key
        if (key != null) {
            Glide.with(view).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + key).into(view)
        } else {
            view.setImageDrawable(null)
        }
    }

    private companion object {
        const val TYPE_BIO = 0
        const val TYPE_GALLERY = 1
        const val TYPE_HISTORY = 2
        const val TYPE_AWARDS = 3
        /**
         * Matches '<' followed by quoted strings or characters other than quotes and '>', then
         * '>'. So "<p>" and "<a href='x'>" match, while "3 < 4" does not.
         */
        val HTML_TAG = Regex("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    }
}
