/*
 * Renders the rows of a mixed latest-content feed, one nested view holder per kind of row. Each
 * holder gets its data through a single untyped bind call and casts it to the type it expects:
 * wrapped feed attributes, a news list or item, a title and sponsor pair, a stream feed or
 * fixture, or a list of video events. User actions are never handled here. Every holder forwards
 * taps to the shared AggregatedListener, either directly or through the callback interfaces of the
 * nested horizontal adapters it creates. Images are loaded with Glide, mostly by appending a key
 * to the shared image handler URL.
 */
package io.velbetia.gamechanger.aggregate_latest_new.view_holders

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.aggregate_latest_new.AggregatedListener
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.AggregatedFeaturedNewsBinding
import io.velbetia.gamechanger.databinding.AggregatedMatchItemBinding
import io.velbetia.gamechanger.databinding.AggregatedNewsHeaderBinding
import io.velbetia.gamechanger.databinding.AggregatedNewsHeroBinding
import io.velbetia.gamechanger.databinding.AggregatedNewsItemBinding
import io.velbetia.gamechanger.databinding.AggregatedPromoItemBinding
import io.velbetia.gamechanger.databinding.AggregatedSocialPostBinding
import io.velbetia.gamechanger.databinding.AggregatedStreamPlayBinding
import io.velbetia.gamechanger.databinding.AggregatedStreamlineItemBinding
import io.velbetia.gamechanger.databinding.FragmentAggregatedFixturesBinding
import io.velbetia.gamechanger.databinding.StreamPlayLatestLiveBinding
import io.velbetia.gamechanger.databinding.Videos2AggregatedLiveNowBinding
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.Sponsor
import io.velbetia.gamechanger.models.SponsorLocation
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.models.match_centre.TeamDatum
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.retrofitresponses.Team
import io.velbetia.gamechanger.models.stream_play.MediaDatum
import io.velbetia.gamechanger.models.stream_play.StreamFixture
import io.velbetia.gamechanger.models.stream_play.StreamPlayFeed
import io.velbetia.gamechanger.utils.AnimUtil
import io.velbetia.gamechanger.utils.CustomChromeClient
import io.velbetia.gamechanger.utils.DateUtil
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.efc.adapters.EFC_StreamPlayAdapter
import io.velbetia.gamechanger.versions.gamechanger.adapters.AggregatedFixturePagerAdapter
import io.velbetia.gamechanger.versions.gamechanger.adapters.NewsHorizontalAdapter
import io.velbetia.gamechanger.videos2.Videos2Manager
import io.velbetia.gamechanger.videos2.models.Videos2Config
import io.velbetia.gamechanger.videos2.models.Videos2Data
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2EventNameAdapter
import org.json.JSONException
import java.util.ArrayList
import java.util.Locale

/**
 * Base for every feed row. Subclasses only have to implement bind, which the adapter calls each
 * time the holder is recycled for a new position, so each bind must fully reconfigure the views it
 * touches.
 */
abstract class AggregatedItemViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView) {
    /**
     * Log tag shared by all nested holders.
     */
    internal val TAG = "AggregatedLatestAdapter"
    /**
     * The runtime type of item depends on the subclass, and every implementation casts it without
     * checking. Passing a mismatched item throws ClassCastException.
     */
    abstract fun bind(item:Any)

    /**
     * Shows one fixtures pager page per saved team, with a tab row above it. The pages themselves
     * come from AggregatedFixturePagerAdapter, which is created for the host fragment.
     */
    class AggregatedFixturesViewHolder(private val binding: FragmentAggregatedFixturesBinding, private val fragment : Fragment) : AggregatedItemViewHolder(binding.root){
        // Holds the tab labels. Because it is filled only while empty, the tabs are built once per
        // holder instance, however often it is rebound.
        var tabTitles: MutableList<String> = ArrayList()
        lateinit var teamsList: List<Team>
        // Reads the saved teams from StorageUtil, copies their names into tabTitles, then shortens
        // them and wires up the pager.
        private fun addTabsForTeams() {
            if (tabTitles.isEmpty()) {
                teamsList = StorageUtil.getInstance(binding.root.context).savedTeamsListDataV2
                for (team in teamsList) {
                    val name = team.attributes.teamName
                    tabTitles.add(name)
                }
                if (teamsList != null) {
                    checkFixtures()
                }
            }
        }
        // Rewrites each title in place, then attaches the pager adapter and the tab mediator. It
        // must run after tabTitles is filled, because the adapter and the tab labels both read
        // that list.
        private fun checkFixtures() {
            for (i in tabTitles.indices) {
                val name = tabTitles[i]
                val upper = name.uppercase(Locale.getDefault())
                // Each title is removed and re-inserted at the same index, so the loop indices
                // stay valid and the order is kept.
                tabTitles.removeAt(i)
                if (upper != "MEN" && upper != "WOMEN") {
                    // Non MEN/WOMEN names become "U" plus the two characters before the last one.
                    // For example, "Under 18s" is uppercased to "UNDER 18S" (length 9), and
                    // substring(6, 8) gives "18", so the label is "U18".
                    tabTitles.add(i, "U" + upper.substring(upper.length - 3, upper.length - 1))
                } else {
                    tabTitles.add(i, upper)
                }
            }
            // The adapter receives the same list object that the mediator later reads, so there is
            // one page per tab label.
            val adapter = AggregatedFixturePagerAdapter(fragment, tabTitles)
            binding.pager.adapter = adapter
            // The mediator takes each tab's text from tabTitles at that tab's position. attach()
            // then keeps the tabs and the pager selection in sync.
            TabLayoutMediator(
                binding.tabs, binding.pager
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = tabTitles[position]
            }.attach()
            binding.tabs.setTabsFont()
        }

        // Page changes come only from tapping tabs, because swiping the pager is turned off here.
        init {
            binding.pager.isUserInputEnabled = false
        }

        // The item is ignored, because the teams are read from storage instead.
        override fun bind(item: Any) {
            addTabsForTeams()
        }
    }

    /**
     * Single news row built from feed attributes. It shows a date and the bound news model, and
     * opens the article on tap.
     */
    class AggregatedNewsViewHolder(private val binding: AggregatedNewsItemBinding, private val mCallback: AggregatedListener) : AggregatedItemViewHolder(binding.root) {
        override fun bind(item: Any) {
            // An unchecked cast to the wrapper. The attributes may be null, and the !! below then
            // throws. That exception is caught and logged, like any other error during binding.
            val newsItem = (item as AttributesWrapper<AggregatedFeedItemAttributes>).attributes
            try {
                // The date style comes from a string resource. The value "elapsed" selects a
                // relative time; any other value selects a formatted date.
                if (binding.root.context.getString(R.string.news_date_format) == "elapsed") {
                    binding.newsItemDate.text =
                        DateUtil.getTimeElapsed(newsItem!!.publishedDateTime)
                } else {
                    binding.newsItemDate.text =
                        DateUtil.formatNewsDate(newsItem!!.publishedDateTime)
                }
                // Gives the data-binding layout the whole attributes object to fill the remaining
                // fields.
                binding.news = newsItem
                binding.root.setOnClickListener{
                    // The click hands on a minimal News object that carries only the id, title and
                    // slug. The image view is passed as well, for use by the listener.
                    val news = News()
                    news.postID = newsItem.postID
                    news.postTitle = newsItem.postTitle
                    news.postSlug = newsItem.postSlug
                    mCallback.onNewsItemClicked(binding.newsItemImage, news)
                }
            }catch (e: Exception){
                Log.d(TAG, "bind: $e")
            }
        }
    }

    /**
     * Horizontal carousel of news cards. Card taps come back through HorizTabListener and are
     * forwarded to the feed listener.
     */
    class FeaturedNewsViewHolder(private val binding: AggregatedFeaturedNewsBinding, private val mCallback: AggregatedListener) : AggregatedItemViewHolder(binding.root), NewsHorizontalAdapter.HorizTabListener {
        override fun bind(item: Any){
            // Unchecked cast. The list is handed to the new adapter as is, and a new adapter is
            // built on every bind.
            val news : List<News> = item as List<News>

            val newsHorizontalAdapter  = NewsHorizontalAdapter(binding.root.context, news, this)
            val snapHelper: SnapHelper = LinearSnapHelper()
            // The fling listener is cleared first because attachToRecyclerView throws if the
            // RecyclerView already has one. Without this line, rebinding a recycled holder that
            // already has a snap helper attached would crash.
            binding.newsHorizontalRecycler.onFlingListener = null
            // LinearSnapHelper makes the carousel settle with the nearest card centred after a
            // fling.
            snapHelper.attachToRecyclerView(binding.newsHorizontalRecycler)
            binding.newsHorizontalRecycler.adapter = newsHorizontalAdapter
            binding.newsHorizontalRecycler.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.newsHorizontalViewAll.setOnClickListener{
                mCallback.NewsViewAll()
            }
        }
        /**
         * Called by NewsHorizontalAdapter when a card is tapped. It passes the tapped view and
         * news item straight on.
         */
        override fun onHorizontalItemClicked(v: View, item: News) {
            mCallback.onNewsItemClicked(v, item)
        }
    }

    /**
     * Section header with a title, a "see all" button and an optional sponsor block.
     */
    class HeaderViewHolder(var binding: AggregatedNewsHeaderBinding, private val mCallback: AggregatedListener) : AggregatedItemViewHolder(binding.root) {
        override fun bind(item: Any) {
            // The item must be a Pair whose first value is a String title and whose second value
            // is a nullable SponsorLocation. The casts fail for any other shape.
            val newsPair : Pair<*, *> = item as Pair<*, *>
            val title : String = newsPair.first as String
            val location = newsPair.second as SponsorLocation?
            binding.newsHeaderTitle.text = title
            binding.seeAllBtn.setOnClickListener{
                mCallback.NewsViewAll()
            }
            if (location != null) {
                // Only the sponsor at index 0 is shown. The sponsor container becomes visible only
                // when such a sponsor exists.
                val sponsor : Sponsor? = location.getSponsor(0)
                if(sponsor != null){
                    binding.sponsorContainer.visibility = View.VISIBLE
                    // Each sponsor field is applied only when it is non-null, so a missing text,
                    // image or link simply leaves that view untouched.
                    if(sponsor.supportingText != null)
                    binding.sponsorSupportingText.text = sponsor.supportingText
                    if(sponsor.imageKey != null)
                    // The logo URL is the image handler base URL followed by the image key.
                    Glide.with(binding.root.context).load(GcApiUrls.IMAGE_HANDLER_URL + sponsor.imageKey).fitCenter().into(binding.sponsorLogo)
                    if(sponsor.link != null)
                        binding.sponsorLogo.setOnClickListener{
                            // The sponsor link is captured here and passed to the listener when
                            // the logo is tapped.
                            mCallback.SponsorClicked(sponsor.link)
                        }
                }

            }
        }

    }

    /**
     * Match card with two scores, two crests and a "home VS away" title. It opens the match
     * through the listener.
     */
    class MatchViewHolder(private val binding: AggregatedMatchItemBinding, private val mCallback: AggregatedListener) : AggregatedItemViewHolder(binding.root) {
        override fun bind(item: Any) {
            // Attributes must be non-null here, or !! throws. When matchData itself is null,
            // nothing in the row is changed.
            val match: AggregatedFeedItemAttributes = (item as AttributesWrapper<AggregatedFeedItemAttributes>).attributes!!
            val matchData = match.matchData
            if (matchData != null) {
                // Index 0 of teamData is treated as the home side and index 1 as the away side
                // throughout this method.
                binding.aggMatchHomeScore.text =
                    matchData.teamData[0].score
                binding.aggMatchAwayScore.text =
                    matchData.teamData[1].score
                Log.d(
                    TAG,
                    "aggMatchHomeScore: " + matchData.teamData[0].score.toString()
                )
                Log.d(
                    TAG,
                    "aggMatchAwayScore: " + matchData.teamData[1].score.toString()
                )
                // Example: short names "ABC" and "XYZ" give the title "ABC VS XYZ". The full name
                // is used when a short name is missing.
                binding.matchVsText.text =
                    getTeamName(matchData.teamData[0]) + " VS " + getTeamName(
                        matchData.teamData[1]
                    )
                // Loads the standard crest when its key is present.
                if (matchData.teamData[0].teamCrest != null)
                    Glide.with(binding.root.context)
                        .load(GcApiUrls.IMAGE_HANDLER_URL + matchData.teamData[0].teamCrest)
                        .fitCenter()
                        .into(binding.aggMatchHomeCrest)

                if (matchData.teamData[1].teamCrest != null)
                    Glide.with(binding.root.context)
                        .load(GcApiUrls.IMAGE_HANDLER_URL + matchData.teamData[1].teamCrest)
                        .fitCenter()
                        .into(binding.aggMatchAwayCrest)
                //Try to use Custom Crests
                if (matchData.teamData[0].teamCrestCustom != null)
                    // When a custom crest exists, it is loaded after the standard one into the
                    // same ImageView. Glide replaces the earlier request for that target, so the
                    // custom crest wins. Its URL adds ".png" to the key.
                    Glide.with(binding.root.context)
                        .load(GcApiUrls.IMAGE_HANDLER_URL + matchData.teamData[0].teamCrestCustom + ".png")
                        .fitCenter()
                        .into(binding.aggMatchHomeCrest)

                if (matchData.teamData[1].teamCrestCustom != null)
                    Glide.with(binding.root.context)
                        .load(GcApiUrls.IMAGE_HANDLER_URL + matchData.teamData[1].teamCrestCustom + ".png")
                        .fitCenter()
                        .into(binding.aggMatchAwayCrest)

                //Try to set background Image
                val identifier =
                    binding.root.context.resources.getIdentifier(
                        "match_item_background",
                        "mipmap",
                        binding.root.context.packageName
                    )
                // The background is applied only when the app ships a mipmap named
                // match_item_background. getIdentifier returns 0 when it doesn't, and the layout's
                // own background then stays.
                if (identifier > 0) binding.container.setBackgroundResource(identifier)

                binding.aggMatchButton.setOnClickListener{
                    // The listener receives the whole matchData object, not just an id.
                    mCallback.onMatchItemClicked(matchData)
                }
            }
        }

        /**
         * Prefers the short name and falls back to the full name. If both are null, the !! throws.
         */
        fun getTeamName(teamDatum: TeamDatum): String{
            return (if(teamDatum.shortTeamName != null) teamDatum.shortTeamName else teamDatum.teamName)!!
        }
    }

    /**
     * Large lead news card bound directly from a News object.
     */
    class NewsHeroViewHolder(private val binding: AggregatedNewsHeroBinding, private val mCallback:AggregatedListener) : AggregatedItemViewHolder(binding.root){
        override fun bind(item: Any) {
            val news : News = item as News
            // Unlike the news row, this card always uses the formatted date and ignores the
            // news_date_format setting.
            binding.newsItemDate.text = DateUtil.formatNewsDate(news.publishedDateTime)
            binding.newsItemTitle.text = news.postTitle
            binding.newsItemCategory.text = news.newsCategory
            // The image is loaded only when both imageData and its key exist, and it is cropped to
            // fill the view.
            if(news.imageData != null && news.imageData.key != null)
                Glide.with(binding.root.context).load(GcApiUrls.IMAGE_HANDLER_URL + news.imageData.key).centerCrop().into(binding.newsItemImage)
            binding.root.setOnClickListener{
                // The tapped card is described to the listener by its slug alone.
                val news_= News()
                news_.postSlug = news.postSlug
                mCallback.onNewsItemClicked(binding.newsItemImage, news_)
            }
        }
    }

    /**
     * Promo tile. Its content is drawn entirely by the data-binding layout, from the attributes
     * set below.
     */
    class PromoViewHolder(private val binding: AggregatedPromoItemBinding, private val mCallback: AggregatedListener)
        : AggregatedItemViewHolder(binding.root) {
        override fun bind(item: Any) {
            val promo : AggregatedFeedItemAttributes? = (item as AttributesWrapper<AggregatedFeedItemAttributes>).attributes
            binding.setPromo(promo)
            binding.root.setOnClickListener{
                // Passes the same possibly-null attributes object to the listener.
                mCallback.onPromoItemClicked(item.attributes)
            }
        }
    }

    /**
     * Shows an embedded social post in a WebView. The look and the HTML loading path depend on the
     * socialMediaType of the content.
     */
    @SuppressLint("SetJavaScriptEnabled")
    class SocialPostViewHolder(private val binding: AggregatedSocialPostBinding, private val mCallback: AggregatedListener, private val mActivity: FragmentActivity)
        : AggregatedItemViewHolder(binding.root) {

        @SuppressLint("SetJavaScriptEnabled")
        override fun bind(item: Any) {
            // Embed scripts need JavaScript, DOM storage and database storage enabled. Cookies are
            // accepted process-wide through the CookieManager singleton.
            binding.webView.webChromeClient = CustomChromeClient(mActivity)
            binding.webView.webViewClient = WebViewClient()
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.databaseEnabled = true
            binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            CookieManager.getInstance().setAcceptCookie(true)

            // Replaces the plain client set a few lines above. Every navigation the page tries is
            // sent to an external app instead, and returning true stops the WebView from loading
            // it itself.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?):Boolean {

                    val intent = Intent(Intent.ACTION_VIEW, request?.url)
                    val context = binding.root.context

                    try {
                        context.startActivity(intent)
                        // The listener is told only after startActivity succeeds. When no app can
                        // handle the link, it is just logged.
                        mCallback.socialLinkOpened()
                    } catch (e: ActivityNotFoundException) {
                        Log.w(TAG, "shouldOverrideUrlLoading: no app to open link", e)
                    }

                    return true
                }
            }
            // Chooses the embed HTML for the four known types. Any other or missing type gives
            // null.
            val contentHtml = when ((item as AttributesWrapper<AggregatedFeedItemAttributes>).attributes?.content?.socialMediaType)
            {
                "twitter" -> {
                    item.attributes?.content
                        ?.html

                }
                "tiktok" -> {
                    item.attributes?.content
                        ?.html
                }
                "instagram" -> {
                    item.attributes?.content
                        ?.html
                }
                "facebook" -> {
                    item.attributes?.content
                        ?.html

                }
                else -> {
                    null}
            }
            // The logo and divider colours follow the same type string as the HTML.
            setLogo(item.attributes?.content?.socialMediaType)
            // Each known type is loaded with its own base URL. That base URL becomes the origin of
            // the embedded document. An unknown type loads nothing into the WebView.
            when(item.attributes?.content?.socialMediaType)
            {
                "twitter" -> { binding.webView.loadDataWithBaseURL("https://twitter.com", contentHtml!!,"text/html", "utf-8", null) }
                "tiktok" -> { binding.webView.loadDataWithBaseURL("null", contentHtml!!,"text/html", "utf-8", null) }
                "instagram" -> { binding.webView.loadDataWithBaseURL("http://localhost/", contentHtml!!,"text/html", "utf-8", null) }
                "facebook" -> {
                    // Deferred with post so the code runs after layout, when binding.root.width
                    // has its measured value. Before layout it would read as 0.
                    binding.root.post {
                        val density = binding.root.context.resources.displayMetrics.density
                        // Converts the row width from pixels to dp, which matches CSS pixels
                        // inside the WebView. Example: 1080 px at density 3.0 gives 360.
                        val widthDp = binding.root.width / density

                        val width = extractDimen(item.attributes?.content?.html, "width")
                        val height = extractDimen(item.attributes?.content?.html, "height")

                        // With no usable width and height, only the stylesheet link is added and
                        // the iframe keeps its own size.
                        var responsiveStyle: String? =  "<head><link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" />"
                        if(width != null && height != null) {
                            // Keeps the embed's proportions. Example: width="500" and height="281"
                            // give a ratio of 0.562. With a 360 dp row, the iframe is styled as
                            // 360px by about 202.3px.
                            val aspectRatio = height / width
                            Log.d(TAG, "bind:aspectRatio $aspectRatio")
                            responsiveStyle = "<head><link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" /><style> iframe {\n" +
                                    "                                width: ${(widthDp)}px !important;\n" +
                                    "                                height: ${(widthDp * aspectRatio)}px !important;\n" +
                                    "                            } </style>"
                        }
                        // Wraps the raw embed in a minimal document. The head holds the asset
                        // stylesheet and, when available, the size override. The embed goes in the
                        // body.
                        val responsiveHtmlDocument = responsiveStyle +
                                "</head>" +
                                "<body>" +
                                item.attributes?.content?.html +
                                "</body>"

                        binding.webView.loadDataWithBaseURL("null", responsiveHtmlDocument,"text/html", "utf-8", null)
                    }
                }
            }
        }

        // Reads the digits of the first `dimen="..."` attribute in the embed code
        fun extractDimen(iframeCode: String?, dimen: String): Double? {
            Log.d(TAG, "extractDimen: ")
            // Lazy, non-greedy match of the quoted value after the attribute name, allowing spaces
            // around "=". A null input gives a null sequence, so the method returns null.
            val regex = Regex("$dimen\\s*=\\s*\"(.+?)\"")
            val heightPart = iframeCode?.let { regex.findAll(it) }
            heightPart?.forEach { matchResult ->
                if (matchResult.value.contains(dimen)) {
                    val height = matchResult.value
                    // The method returns at the first match. Dropping every non-digit also drops a
                    // decimal point, so "12.5" would become 125.0. A value with no digits gives
                    // null.
                    return height.filter { it.isDigit() }.toDoubleOrNull()
                }
            }
            return null
        }

        /**
         * Sets the network logo and colours both divider lines. For an unknown or null type, the
         * views are left as they were.
         */
        private fun setLogo(socialMediaType: String?) {
            when(socialMediaType)
            {
                "twitter" -> {
                    binding.socialLogo.setImageResource(R.drawable.twitter_logo)
                    binding.socialLineLeft.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.twitter_line_color))
                    binding.socialLineRight.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.twitter_line_color))}
                "tiktok" -> {
                    binding.socialLogo.setImageResource(R.drawable.tiktok_logo)
                    binding.socialLineLeft.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.tiktok_line_color))
                    binding.socialLineRight.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.tiktok_line_color))}
                "instagram" -> {
                    binding.socialLogo.setImageResource(R.drawable.instagram_logo)
                    binding.socialLineLeft.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.instagram_line_color))
                    binding.socialLineRight.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.instagram_line_color))}
                "facebook" -> {
                    binding.socialLogo.setImageResource(R.drawable.facebook_logo)
                    binding.socialLineLeft.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.facebook_line_color))
                    binding.socialLineRight.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.facebook_line_color))}
            }

        }

    }

    /**
     * Horizontal pager of stream fixtures. It acts as the adapter's click listener and relays
     * watch, listen and locked events to the feed listener.
     */
    class StreamPlayViewHolder(private var binding: AggregatedStreamPlayBinding,  private val mCallback: AggregatedListener)
        : AggregatedItemViewHolder(binding.root), EFC_StreamPlayAdapter.ClickListener
    {
        override fun bind(item: Any) {
            // Unchecked cast. streamFixtures must be non-null, because both the adapter and the
            // size check below read it.
            val streamingFeed : StreamPlayFeed = item as StreamPlayFeed
            val adapter =  EFC_StreamPlayAdapter(binding.root.context, streamingFeed.streamFixtures, this)
            val snapHelper: SnapHelper =
                LinearSnapHelper()
            snapHelper.attachToRecyclerView(binding.streamPlayRecycler)
            binding.streamPlayRecycler.onFlingListener = null
            binding.streamPlayRecycler.adapter = adapter
            binding.streamPlayRecycler.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            val indicator = binding.indicator
            // The page indicator is attached only when there is more than one fixture. With zero
            // or one fixture it is hidden entirely.
            if (streamingFeed.streamFixtures.size > 1) {
                indicator.visibility = View.VISIBLE
                indicator.attachToRecyclerView(binding.streamPlayRecycler)
            } else indicator.visibility = View.GONE
        }
        // The fixture, the chosen media entry and the kSession string are passed through
        // unchanged.
        override fun StreamFixtureWatch(streamFixture: StreamFixture, item: MediaDatum, kSession: String) {
            mCallback.onStreamPlayWatch(streamFixture, item, kSession)
        }

        override fun StreamFixtureListen(streamFixture: StreamFixture, item: MediaDatum, kSession: String) {
            mCallback.onStreamPlayListen(streamFixture, item, kSession)
        }

        // Forwarded with no arguments.
        override fun StreamLocked() {
            mCallback.onStreamLocked()
        }
    }

    /**
     * Video row holding a title and a thumbnail. It looks up its views by id on itemView rather
     * than through the binding, so the layout must contain these four ids.
     */
    class StreamlineVidViewHolder(var binding: AggregatedStreamlineItemBinding, val mCallback: AggregatedListener) : AggregatedItemViewHolder(binding.root) {
        private val duration: AppCompatTextView = itemView.findViewById(R.id.video_item_duration)
        private val image: AppCompatImageView = itemView.findViewById(R.id.video_item_image)
        private val icon: AppCompatImageView = itemView.findViewById(R.id.video_item_icon)
        private val title: AppCompatTextView = itemView.findViewById(R.id.video_item_title)

        /**
         * Keeps the last bound attributes on the holder, and the next bind overwrites them.
         */
        private var aggregatedFeedItem: AggregatedFeedItemAttributes? = null
        override fun bind(item: Any) {
            // The attributes must be non-null for the thumbnail check below. The !! there throws
            // otherwise, and only JSONException is caught in this method.
            aggregatedFeedItem = (item as AttributesWrapper<AggregatedFeedItemAttributes>).attributes

            try {
                title.text = aggregatedFeedItem?.content?.title
                // The stream id is read once here and captured by the click listener, so a tap
                // reports the id from the moment of binding.
                val streamID = aggregatedFeedItem?.content?.streamID
                Log.d(
                    TAG,
                    "StreamVidViewHolder: " + aggregatedFeedItem?.content?.title
                )
                Log.d(
                    TAG,
                    "StreamVidViewHolder: " + aggregatedFeedItem?.content?.streamID
                )
                // The thumbnail is loaded only when both imageData and its key are present.
                // Otherwise the image view keeps whatever it last showed.
                if (aggregatedFeedItem!!.imageData != null && aggregatedFeedItem!!.imageData.key != null
                )
                    Glide.with(binding.root.context)
                        .load(GcApiUrls.IMAGE_HANDLER_URL + aggregatedFeedItem!!.imageData.key)
                        .into(image)

                binding.root.setOnClickListener {
                    mCallback.onStreamlineItemClicked(streamID)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Banner for a live streamed fixture, showing the fixture name, the team crests, an action
     * label and a shine animation. It uses the Context passed in when it was constructed.
     */
    class StreamplayLiveViewHolder(private val mContext: Context, private val binding: StreamPlayLatestLiveBinding, private val mCallback: AggregatedListener)
        : AggregatedItemViewHolder(binding.root) {
        override fun bind(item: Any) {
            val streamFixture = item as StreamFixture
            //Set Streamplay Logo
            val identifier = mContext.resources.getIdentifier("tv_logo_white", "mipmap", mContext.packageName)
            if (identifier > 0) {
                binding.latestLiveStreamTvLogo.setImageResource(identifier)
            }
            binding.latestLiveStreamText.text = streamFixture.name
            //Load HomeTeam Crest
            if(streamFixture.homeTeam != null) {
                // A team with no logo URL has its crest view hidden. A null team leaves the view
                // untouched.
                if (streamFixture.homeTeam.logo != null)
                    Glide.with(mContext).load(streamFixture.homeTeam.logo).into(binding.streamPlayHomeCrest)
                else binding.streamPlayHomeCrest.visibility = View.GONE
            }
            //Load AwayTeam Crest
            if(streamFixture.awayTeam != null) {
                if (streamFixture.awayTeam.logo != null)
                    Glide.with(mContext).load(streamFixture.awayTeam.logo).into(binding.streamPlayAwayCrest)
                else binding.streamPlayAwayCrest.visibility = View.GONE
            }
            //Set Button Text
            var videoChannelAvailable: Boolean = false
            var audioChannelAvailable : Boolean = false
            // Scans every media entry. Only the exact strings "video" and "audio" count.
            for (mediaDatum in streamFixture.mediaData) {
                if(mediaDatum.mediaType == "video")videoChannelAvailable = true
                if(mediaDatum.mediaType == "audio")audioChannelAvailable = true
            }
            // Example: one video entry and one audio entry give "Watch/Listen". Only audio entries
            // give "Listen". An empty mediaData list gives "Live".
            val buttonString = if(videoChannelAvailable && audioChannelAvailable) "Watch/Listen" else if (videoChannelAvailable) "Watch" else if (audioChannelAvailable) "Listen" else "Live"
            binding.latestLiveStreamButton.text = buttonString
            // The button does not pass the fixture to the listener.
            binding.latestLiveStreamButton.setOnClickListener{mCallback.onStreamplayLive()}

            //Start shine animation
            val animUtil = AnimUtil()
            // Starts the shine effect from AnimUtil on every bind.
            animUtil.shineAnimation(mContext, binding.shine)
        }
    }

    /**
     * "Live now" box listing the calendar events that are live at the moment. The whole row
     * collapses when none are live.
     */
    class Videos2LiveEventViewHolder(val binding: Videos2AggregatedLiveNowBinding, val mCallback: AggregatedListener) : AggregatedItemViewHolder(binding.root) {
        private val mContext: Context = binding.getRoot().context
        override fun bind(item: Any) {
            // Unchecked cast to a list of Videos2Data.
            val dataList = item as List<Videos2Data>


            // The branding is shown only when the boolean resource enables it, and only once a
            // config is loaded through Videos2Manager.
            if(mContext.resources.getBoolean(R.bool.videos2_live_now_show_logo)){
                val config: Videos2Config? = Videos2Manager.getInstance(mContext).videosProvider.config
                if(config != null){
                    // A second boolean resource chooses between the dark and the light logo key.
                    val key: String? = if(mContext.resources.getBoolean(R.bool.videos2_use_logo_dark)) config.logoDarkKey else config.logoLightKey
                    // A non-empty key shows the logo image in place of the title text.
                    if(key != null && key.length > 0) {
                        Log.d(TAG, "bind: HERE!!!!")
                        Glide.with(mContext).load(GcApiUrls.IMAGE_HANDLER_URL + key ).fitCenter().into(binding.logo)
                        binding.logo.visibility = View.VISIBLE
                        binding.title.visibility = View.GONE
                    }
                    // The brand name is written into the title even when the title has just been
                    // hidden in favour of the logo.
                    if(config.brandName != null && config.brandName.length != 0)
                        binding.title.text = config.brandName
                }}
            val filteredList: MutableList<Videos2Data> = ArrayList()
            for (e in dataList)
            {
                // Live status is decided by each item's isLiveNow. The source list is left
                // unchanged.
                if (e.isLiveNow(mContext)) {
                    filteredList.add(e)
                }
            }
            if(filteredList.size == 0)
            {
                // Hiding the view is not enough to free its slot in the list, so zero-size layout
                // params are set as well. The row then takes no space.
                binding.root.visibility = View.GONE
                binding.root.layoutParams =RecyclerView.LayoutParams(0,0)
            }else
            {
                binding.root.visibility = View.VISIBLE
                // When events are live, the visibility and full-width, wrap-height params are
                // restored, because a recycled holder may still carry the collapsed state.
                binding.root.layoutParams =RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT)
            }
            val adapter = Videos2EventNameAdapter(mContext, filteredList)
            binding.events.layoutManager = LinearLayoutManager(mContext)
            binding.events.adapter = adapter
            // Freezes layout and scrolling of the inner list once its adapter is set.
            binding.events.suppressLayout(true)
            binding.root.setOnClickListener{
                // Any tap on the row reports a generic live-now event, not the particular event
                // that was tapped.
                mCallback.CalendarEventLiveNow()
            }
        }
    }
}
