/*
 * Shows a paged feed whose items are of mixed runtime types: feed-wrapper records, raw strings,
 * live stream fixtures, news, lists and an Int header marker. getItemViewType inspects each item's
 * class, and for wrappers its type string, and returns a layout id. onCreateViewHolder turns that
 * id into the matching holder, and onBindViewHolder passes the raw item to that holder's bind,
 * which casts it back to the type it expects. Social posts are rendered as HTML in WebViews, and
 * nested lists and pagers are built on each bind. Taps go out through the single ClickListener
 * supplied by the host.
 */
package io.velbetia.gamechanger.versions.av.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.AggregatedFacebookPostBinding
import io.velbetia.gamechanger.databinding.AggregatedInstagramPostBinding
import io.velbetia.gamechanger.databinding.AggregatedMatchItemBinding
import io.velbetia.gamechanger.databinding.AggregatedTiktokBinding
import io.velbetia.gamechanger.databinding.AggregatedTwitterPostBinding
import io.velbetia.gamechanger.databinding.AvAggregatedNewsItemBinding
import io.velbetia.gamechanger.databinding.AvAggregatedPromoItemBinding
import io.velbetia.gamechanger.databinding.AvLatestAggregatedHeaderBinding
import io.velbetia.gamechanger.databinding.AvLatestFeaturedScrollerBinding
import io.velbetia.gamechanger.databinding.AvLatestLiveStreamingBinding
import io.velbetia.gamechanger.databinding.AvLatestMatchesScrollerBinding
import io.velbetia.gamechanger.databinding.AvLatestNewsHeroBinding
import io.velbetia.gamechanger.databinding.AvLatestStreamingLinkBinding
import io.velbetia.gamechanger.databinding.AvVideoItemLightBinding
import io.velbetia.gamechanger.databinding.Videos2AggregatedLiveNowBinding
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.models.aggregatedfeed.MatchData
import io.velbetia.gamechanger.models.match_centre.MatchesScrollerData
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.stream_play.StreamFixture
import io.velbetia.gamechanger.utils.CustomChromeClient
import io.velbetia.gamechanger.utils.DateUtil
import io.velbetia.gamechanger.versions.av.fragments.AV_LatestMatchesFragment
import io.velbetia.gamechanger.videos2.Videos2Manager
import io.velbetia.gamechanger.videos2.models.Videos2Data
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2EventNameAdapter
import org.json.JSONException

/**
 * Items are typed Any, so each holder's cast in bind depends on getItemViewType having picked that
 * holder for the item's class. The context must be a MainActivity for the Facebook and Twitter
 * rows, which cast it to build their chrome client. The fragment becomes the owner of the matches
 * pager's child fragments.
 */
class AV_LatestAdapter2(val callback: ClickListener, val fragment: Fragment, val context: Context) : PagingDataAdapter<Any, ItemViewHolder>(DiffUtil()) {
    /**
     * Implemented by the host screen; holders only forward taps here and do no navigation
     * themselves.
     */
    interface ClickListener {
        fun onNewsItemClicked(v: View, item: News)
        fun onNewsViewAll()
        fun onMatchReportClicked(matchReport: News)
        fun onLiveStream()
        fun CalendarEventLiveNow()
        fun onVideoItemClicked(video: String)
        fun onSocialClicked(url: String)
        fun onMatchItemClicked(matchData: MatchData)
        fun onPromoItemClicked(item: AttributesWrapper<AggregatedFeedItemAttributes>)
        fun onStreamlineItemClicked(video: String?)
    }

    /**
     * Every branch inflates through the parent's context with attachToRoot false, as RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            R.layout.av_latest_featured_scroller -> FeaturedScrollerViewHolder(AvLatestFeaturedScrollerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.aggregated_instagram_post -> InstagramViewHolder(AggregatedInstagramPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.aggregated_facebook_post -> FacebookViewHolder(AggregatedFacebookPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.aggregated_tiktok -> TikTokViewHolder(AggregatedTiktokBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.aggregated_twitter_post -> TwitterViewHolder(AggregatedTwitterPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.av_latest_live_streaming -> LiveStreamingViewHolder(AvLatestLiveStreamingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.av_aggregated_news_item -> NewsViewHolder(AvAggregatedNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.av_latest_matches_scroller -> MatchesScrollerViewHolder(AvLatestMatchesScrollerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.av_aggregated_promo_item -> PromoViewHolder(AvAggregatedPromoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.av_latest_news_hero -> NewsHeroViewHolder(AvLatestNewsHeroBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.av_video_item_light -> StreamlineVidViewHolder(AvVideoItemLightBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.av_latest_streaming_link -> StreamingLinkViewHolder(AvLatestStreamingLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.aggregated_match_item -> MatchViewHolder(AggregatedMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.av_latest_aggregated_header -> AggregatedHeaderViewHolder(AvLatestAggregatedHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            R.layout.videos2_aggregated_live_now -> Videos2LiveEventViewHolder(Videos2AggregatedLiveNowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            // A row the feed has no layout for (-1, such as a social post of an unlisted media
            // type) is left empty, so the rest of the feed still shows.
            else -> object : ItemViewHolder(View(parent.context)) { override fun bind(item: Any) {} }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // getItem returns null for a paging placeholder that has not loaded yet, and such a row is
        // left unbound.
        val feedItem: Any? = getItem(position)
        if(feedItem != null) holder.bind(feedItem)
    }

    /**
     * The returned layout id doubles as the view type. A value without a branch in
     * onCreateViewHolder gets an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        // Checks run in a fixed order: strings first, then feed wrappers, then the remaining
        // classes.
        val item = getItem(position)

        if(item is String) {
            Log.d(TAG, "getItemViewType String: $item")
            return when {
                // Matching is by substring in this order, so a string containing both "TIKTOK" and
                // "INSTAGRAM" gets the TikTok layout, and any string with none of the three words
                // gets the Twitter layout.
                item.contains("TIKTOK") -> R.layout.aggregated_tiktok
                item.contains("INSTAGRAM") -> R.layout.aggregated_instagram_post
                item.contains("FACEBOOK") -> R.layout.aggregated_facebook_post
                else -> R.layout.aggregated_twitter_post
            }
        }

        // Wrappers are routed by their type string. Social embeds need a second lookup on the
        // content's socialMediaType, and a null or unknown media type yields -1.
        if(item is AttributesWrapper<*>) {
            return when (item.type) {
                "aggregated-feed-match" -> {
                    R.layout.aggregated_match_item
                }
                "aggregated-feed-socialMediaEmbed" -> {
                    // The star-projected attributes are cast so the nested content can be read; a
                    // null attributes or content gives a null socialType and so -1.
                    val socialType = (item.attributes as AggregatedFeedItemAttributes?)?.content?.socialMediaType
                    if(socialType != null) {
                        when (socialType) {
                            "facebook" -> R.layout.aggregated_facebook_post
                            "instagram" -> R.layout.aggregated_instagram_post
                            "tiktok" -> R.layout.aggregated_tiktok
                            "twitter" -> R.layout.aggregated_twitter_post
                            else -> -1
                        }
                    } else -1
                }
                "aggregated-feed-promo" -> {
                    R.layout.av_aggregated_promo_item
                }
                "aggregated-feed-news" -> {
                    R.layout.av_aggregated_news_item
                }
                "aggregated-feed-streamlineVid", "aggregated-feed-streamVid" -> {
                    // Both video type strings share one light video row, bound by
                    // StreamlineVidViewHolder.
                    R.layout.av_video_item_light
                }
                "aggregated-feed-twitterTemp" -> {
                    R.layout.aggregated_twitter
                }
                "aggregated-feed-instagramTemp" -> {
                    R.layout.aggregated_instagram
                }
                else -> -1
            }
        }
        // Anything that is not a string or wrapper is routed by class alone, for example an Int of
        // any value becomes the aggregated header.
        return when (item) {
            is StreamFixture -> {
                R.layout.av_latest_live_streaming
            }
            is List<*> -> {
                // Lists are told apart only by their first element.
                getListType(item)
            }
            is MatchesScrollerData -> {
                R.layout.av_latest_matches_scroller
            }
            is News -> {
                R.layout.av_latest_news_hero
            }
            is Int -> {
                R.layout.av_latest_aggregated_header
            }
            else -> {
                -1
            }
        }
    }


    private fun getListType(item:List<*>):Int {
        // A list whose first element is Videos2Data becomes the live-now block; any other list,
        // including an empty one, is treated as featured news. For example, an empty list gives
        // the featured scroller layout.
        return if(item.firstOrNull() is Videos2Data) {
            R.layout.videos2_aggregated_live_now
        } else {
            R.layout.av_latest_featured_scroller
        }
    }

    companion object {
        /**
         * Tag for the debug log written when a string item is typed.
         */
        const val TAG = "AV_LatestAdapter2"
        const val TYPE_AGGREGATED_HEADER = 0
    }

    /**
     * The item is ignored; binding only wires the "view all" link to the host.
     */
    inner class AggregatedHeaderViewHolder(val binding: AvLatestAggregatedHeaderBinding) : ItemViewHolder(binding.root) {
        override fun bind(any: Any) {
            binding.aggHeaderViewAll.setOnClickListener { callback.onNewsViewAll() }
        }
    }

    /**
     * Renders a Facebook embed by wrapping its HTML in a minimal page. When the embed's src URL
     * carries width and height parameters, the iframe is sized to the row's width at that ratio.
     */
    inner class FacebookViewHolder(val binding: AggregatedFacebookPostBinding) : ItemViewHolder(binding.root) {
        @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
        override fun bind(item: Any) {
            // Unchecked cast; getItemViewType only sends wrappers here.
            item as AttributesWrapper<AggregatedFeedItemAttributes>
            // The WebView gets JavaScript, DOM storage, database storage, script-opened windows
            // and cookies, so the embed script can load and run.
            binding.webView.apply{
                webChromeClient = CustomChromeClient(this@AV_LatestAdapter2.context as MainActivity)
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled =  true
                settings.databaseEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                CookieManager.getInstance().setAcceptCookie(true);
                // This replaces the plain WebViewClient assigned a few lines above, so the
                // Facebook client is the one in effect.
                webViewClient = FacebookWebViewClient(this@FacebookViewHolder)
            }

        // Deferred with post so the row has been laid out and binding.root.width is its measured
        // width rather than 0.
        binding.root.post {

            //Build the HTML page around the embedded post
            val ratio = item.attributes?.content?.html?.let { html ->
                    extractAspectRatio(html)
            }

            //If the ratio was found use it
            val head =  if (ratio != null) {
                // CSS px in a WebView correspond to dp, so the pixel width is divided by density.
                // For example, 1080 px at density 3 gives 360, and a ratio of 1.5 then makes the
                // iframe 360 by 540.
                val width = binding.root.width
                val dpWidth = width / context.resources.displayMetrics.density
                //Size the iframe using the calculated ratio
                "<head>" +
                        "<link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" />" +
                        "<style> iframe {\n" +
                        "                        width: " + dpWidth + "px !important;\n" +
                        "                        height: " + ((dpWidth) * ratio)+ "px !important;\n" +
                        "                    } </style>"
            }
            else {
                //Otherwise leave the iframe size as it is
                "<head><link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" />"
            }

            // The head built above is closed here, and the embed HTML is placed unchanged in the
            // body. A null html is inserted as the text "null".
            val htmlPage = "$head</head>" +
                    "<body>" +
                    "${item.attributes?.content?.html}" +
                    "</body>"

            // The base URL lets the page resolve the asset stylesheet link.
            binding.webView.loadDataWithBaseURL("null", htmlPage, "text/html" ,"utf-8",null)
        }
        }
        /**
         * Looks at each src attribute in the HTML in turn and returns height divided by width from
         * the first one whose query has both as numbers. For example, width=500 and height=750
         * give 1.5. It returns null for null HTML or when no src qualifies.
         */
        fun extractAspectRatio(iframeCode: String?): Double? {
            // Regular expression to extract the URL from the iframe's src attribute
            val regex = """src\s*=\s*"(.+?)"""".toRegex()

            // Find all matches of the regex in the iframe code
            val matches = regex.findAll(iframeCode ?: return null)

            // Iterate over the matches to find and calculate the aspect ratio from query parameters
            for (match in matches) {
                // The whole matched text, including the src= prefix, is what gets parsed as a URI.
                val url = match.value
                if (url.contains("width") && url.contains("height")) {
                    val uri = Uri.parse(url)
                    val width = uri.getQueryParameter("width")?.toDoubleOrNull()
                    val height = uri.getQueryParameter("height")?.toDoubleOrNull()
                    if (width != null && height != null) {
                        // Height over width, so multiplying a width by it gives the height, as the
                        // head builder does.
                        return height / width // Calculate the aspect ratio
                    }
                }
            }

            // Return null if no aspect ratio could be determined
            return null
        }
    }

    /**
     * Loads the tweet embed HTML directly, with a twitter.com base URL so relative references and
     * the embed script resolve against that origin. The second webViewClient assignment replaces
     * the first. A null html throws NullPointerException at the !!.
     */
    inner class TwitterViewHolder(val binding: AggregatedTwitterPostBinding) : ItemViewHolder(binding.root) {
        @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
        override fun bind(item: Any) {
            item as AttributesWrapper<AggregatedFeedItemAttributes>
            binding.webView.apply{
                webChromeClient = CustomChromeClient(this@AV_LatestAdapter2.context as MainActivity)
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled =  true
                settings.databaseEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                CookieManager.getInstance().setAcceptCookie(true);
                webViewClient = TwitterWebViewClient(this@TwitterViewHolder)
            }
            binding.webView.loadDataWithBaseURL(
                                                        "https://twitter.com",
                                                        item.attributes?.content?.html!!, "text/html", "utf-8",null)
        }
    }

    /**
     * Same WebView setup as the other social rows but with a plain WebChromeClient, then the
     * TikTok client is set last. A null html throws NullPointerException.
     */
    inner class TikTokViewHolder(val binding: AggregatedTiktokBinding) : ItemViewHolder(binding.root) {
        @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
        override fun bind(item: Any) {
            item as AttributesWrapper<AggregatedFeedItemAttributes>
            binding.webView.apply{
                webChromeClient =  WebChromeClient()
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled =  true
                settings.databaseEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                CookieManager.getInstance().setAcceptCookie(true);
                webViewClient = TikTokWebViewClient(this@TikTokViewHolder)
            }
            binding.webView.loadDataWithBaseURL(
                                                        "null",
                                                        item.attributes?.content?.html!!, "text/html", "utf-8",null)
        }
    }

    /**
     * Loads the Instagram embed HTML with a localhost base URL after the same WebView setup, with
     * the Instagram client set last. A null html throws NullPointerException.
     */
    inner class InstagramViewHolder(val binding: AggregatedInstagramPostBinding) : ItemViewHolder(binding.root) {
        @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
        override fun bind(item: Any) {
            item as AttributesWrapper<AggregatedFeedItemAttributes>
            binding.webView.apply{
                webChromeClient = WebChromeClient()
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled =  true
                settings.databaseEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                CookieManager.getInstance().setAcceptCookie(true);
                webViewClient = InstagramWebViewClient(this@InstagramViewHolder)
            }
            binding.webView.loadDataWithBaseURL(
                                                        "http://localhost/",
                                                        item.attributes?.content?.html!!, "text/html", "utf-8",null)
        }
    }


    /**
     * The item is ignored; it shows an optional logo and forwards taps to onLiveStream.
     */
    inner class StreamingLinkViewHolder(val binding: AvLatestStreamingLinkBinding) : ItemViewHolder(binding.root) {
        val mContext: Context = binding.root.context

        override fun bind(any: Any) {
            // getIdentifier returns 0 when no drawable of that name exists in the package, and
            // then the layout's default image stays.
            val resId = mContext.resources.getIdentifier("tv_logo", "drawable", mContext.packageName)
            if (resId > 0) {
                binding.latestStreamTvLogo.setImageResource(resId)
            }
            binding.root.setOnClickListener { callback.onLiveStream() }
        }
    }
    
    /**
     * Shows the subset of a Videos2Data list that is live now, optionally branded from the videos
     * provider's config, and collapses to nothing when no event is live.
     */
    inner class Videos2LiveEventViewHolder(val binding: Videos2AggregatedLiveNowBinding) : ItemViewHolder(binding.root) {
        private val mContext = binding.root.context
        override fun bind(item: Any) {
            item as List<Videos2Data>

            // Branding is applied only when this resource flag is on, and only when the config has
            // a dark logo key.
            if(mContext.resources.getBoolean(R.bool.videos2_live_now_show_logo)) {
                val config = Videos2Manager.getInstance(mContext).videosProvider.getConfig()
                if(config?.logoDarkKey != null) {
                    // The second flag chooses which key is used; the dark-key check above gates
                    // both choices.
                    val logoKey = if (mContext.resources.getBoolean(R.bool.videos2_use_logo_dark)) {
                        config.logoDarkKey
                    } else {
                        config.logoLightKey
                    }

                    // logoKey may be null when videos2_use_logo_dark is false, because it then
                    // comes from logoLightKey, which the check above does not cover.
                    if(!logoKey.isNullOrEmpty()) {
                        Glide.with(mContext)
                            .load("${GcApiUrls.IMAGE_HANDLER_URL}640x360/${logoKey}")
                            .fitCenter()
                            .into(binding.logo)

                        binding.logo.visibility = View.VISIBLE
                        binding.title.visibility = View.GONE
                    }

                    // A non-empty brand name is written to the title even if the title was hidden
                    // by a loaded logo.
                    if(config.brandName !== null && config.brandName!!.isNotEmpty()) { binding.title.text = config.brandName }
                }
            }

            // Filtering happens on every bind, so the live set reflects the clock at bind time via
            // isLiveNow.
            val activeEvents: MutableList<Videos2Data> = mutableListOf()
            item.forEach { event ->
                if (event.isLiveNow(mContext)) {
                    activeEvents.add(event)
                }
            }

                // GONE alone would leave the row's old layout params; the 0x0 params make the row
                // take no space in the feed, and the else branch restores full width with content
                // height for a recycled holder.
                if (activeEvents.size == 0) {
                    binding.root.visibility = View.GONE
                    binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
                } else {
                    binding.root.visibility = View.VISIBLE
                    binding.root.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                // A new inner adapter is built per bind from the filtered events, so it holds no
                // state between binds.
                val mAdapter = Videos2EventNameAdapter(mContext, activeEvents)
                binding.events.layoutManager = LinearLayoutManager(mContext)
                binding.events.adapter = mAdapter

                // Layout and scroll calls on the inner list are suppressed from here on, so it
                // stays as first laid out.
                binding.events.suppressLayout(true)

            // The whole row opens the calendar's live-now view, regardless of which event is
            // shown.
            binding.root.setOnClickListener { callback.CalendarEventLiveNow() }
        }
    }

    /**
     * Shows a live fixture's name and labels the button by the media types it offers.
     */
    inner class LiveStreamingViewHolder(val binding: AvLatestLiveStreamingBinding) : ItemViewHolder(binding.root) {
        val mContext: Context = binding.root.context

        override fun bind(item: Any) {
            // The label scan below reads fixture.mediaData, so each media entry's type decides the
            // text.
            val fixture = item as StreamFixture
            val resId = mContext.resources.getIdentifier("tv_logo", "drawable", mContext.packageName)
            if (resId > 0) {
                binding.latestLiveStreamTvLogo.setImageResource(resId)
            }
            binding.latestLiveStreamText.text = "Live: ${fixture.name}"
            var watch = false
            var listen = false
            // Types other than "video" and "audio" are ignored.
            for (md in fixture.mediaData) {
                if (md.mediaType == "video") watch = true
                if (md.mediaType == "audio") listen = true
            }
            // For example, one video and one audio entry give "Watch/Listen", only video gives
            // "Watch", and no matching entry keeps "Live".
            var text = "Live"
            if (watch && listen) {
                text = "Watch/Listen"
            } else if (watch) {
                text = "Watch"
            }
            else if (listen) {
                text = "Listen"
            }
            binding.latestLiveStreamButton.text = text
            binding.latestLiveStreamButton.setOnClickListener { callback.onLiveStream() }
        }
    }

    /**
     * Binds a video row from a feed wrapper. Its child views are looked up once by id in init
     * rather than read from the binding's fields.
     */
    inner class StreamlineVidViewHolder(var binding: AvVideoItemLightBinding) : ItemViewHolder(binding.root) {
        private val duration: AppCompatTextView
        private val image: AppCompatImageView
        private val icon: AppCompatImageView
        private val date: AppCompatTextView
        private val title: AppCompatTextView
        private var aggregatedFeedItem: AggregatedFeedItemAttributes? = null

        /**
         * The lookups run once per holder, and the fields are reused across every later bind.
         */
        init {
            duration = itemView.findViewById(R.id.video_item_duration)
            image = itemView.findViewById(R.id.video_item_image)
            icon = itemView.findViewById(R.id.video_item_icon)
            date = itemView.findViewById(R.id.video_item_date)
            title = itemView.findViewById(R.id.video_item_title)
        }

        /**
         * The last bound attributes are kept in aggregatedFeedItem, which the rest of bind reads.
         */
        override fun bind(item: Any) {
            item as AttributesWrapper<*>
            val attributes = item.attributes as AggregatedFeedItemAttributes?

            aggregatedFeedItem = attributes
            try {
                title.text = attributes?.content?.title
                // The stream id is read now and captured by the click listener, so a tap reports
                // the id of the item bound at that time, possibly null.
                val mediaId = aggregatedFeedItem?.content?.streamID
                date.text = DateUtil.formatNewsDateV2(aggregatedFeedItem?.publishDateTime)
                // The image is loaded only when both the image data and its key exist, from the
                // 640x360 size of the image handler.
                if(aggregatedFeedItem!!.imageData != null && aggregatedFeedItem!!.imageData.key != null) {
                    val imageUrl = GcApiUrls.IMAGE_HANDLER_URL + "640x360/" + aggregatedFeedItem!!.imageData.key
                    Glide.with(binding.root.context)
                        .load(imageUrl)
                        .into(image)
                }

                // Only JSONException is caught here; other exceptions from this block propagate to
                // the caller.
                binding.root.setOnClickListener { callback.onStreamlineItemClicked(mediaId) }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hosts one-page pager content built from a fragment, so the scroller data is only
     * type-checked.
     */
    inner class MatchesScrollerViewHolder(val binding: AvLatestMatchesScrollerBinding) : ItemViewHolder(binding.root) {
        val mContext: Context = binding.root.context
        override fun bind(matchesScrollerData: Any) {
            matchesScrollerData as MatchesScrollerData

            // A new adapter is set on every bind; its fragments belong to the adapter's fragment.
            val mAdapter = FragAdapter(fragment)
            binding.pager.adapter = mAdapter

        }

        /**
         * Exactly one page, always a fresh AV_LatestMatchesFragment instance.
         */
        inner class FragAdapter(fragment: Fragment): FragmentStateAdapter(fragment)  {
            override fun getItemCount(): Int {
                return 1
            }

            override fun createFragment(position: Int): Fragment {
                return AV_LatestMatchesFragment.FragmentInstance()
            }
        }
    }

    /**
     * Binds a news card from a feed wrapper and styles it by card style. A null attributes leaves
     * the row as it was.
     */
    inner class NewsViewHolder(var binding: AvAggregatedNewsItemBinding) : ItemViewHolder(binding.root) {
        private val mContext: Context = binding.root.context

        override fun bind(item: Any) {
            item as AttributesWrapper<*>
            val attributes = item.attributes as AggregatedFeedItemAttributes?

            if (attributes != null) {
                binding.newsItemTitle.text = attributes.postTitle
                binding.newsItemDate.text = DateUtil.formatNewsDate(attributes.publishedDateTime)
                binding.newsItemCategory.text = attributes.postCategoryName
                // The image loads only when image data and its key are both present, at the
                // 640x360 size.
                if(attributes.imageData != null) {
                    if (attributes.imageData.key != null) {
                        Glide.with(mContext)
                            .load(GcApiUrls.IMAGE_HANDLER_URL + "640x360/" + attributes.imageData.key)
                            .centerCrop()
                            .into(binding.newsItemImage)
                    }
                }
                // The host receives a News carrying only the slug, plus the image view, which it
                // can use as a transition source.
                binding.root.setOnClickListener {
                    val news = News()
                    news.postSlug = attributes.postSlug
                    callback.onNewsItemClicked(binding.newsItemImage, news)
                }
                // Both branches set background and all three text colors, so a recycled holder
                // never keeps the Highlight look from an earlier item.
                if (attributes.cardStyle == "Highlight") {
                    binding.aggNewsContainer.setBackgroundResource(R.drawable.av_player_styled_background)
                    binding.newsItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    binding.newsItemDate.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    binding.newsItemCategory.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }
                else {
                    // Resource 0 clears the background.
                    binding.aggNewsContainer.setBackgroundResource(0)
                    binding.newsItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.av_agg_text))
                    binding.newsItemDate.setTextColor(ContextCompat.getColor(mContext, R.color.av_news_item_date))
                    binding.newsItemCategory.setTextColor(ContextCompat.getColor(mContext, R.color.av_news_item_date))
                }
            }
        }
    }

    /**
     * Binds the lead news item passed as a News object. imageData is dereferenced directly, so it
     * must be non-null.
     */
    inner class NewsHeroViewHolder(val binding: AvLatestNewsHeroBinding) : ItemViewHolder(binding.root) {
        private val mContext: Context = binding.root.context

        override fun bind(newsItem: Any) {
            newsItem as News

            binding.newsHeroTitle.text = newsItem.postTitle
            binding.newsHeroDate.text = DateUtil.formatNewsDateV2(newsItem.publishedDateTime)
            binding.newsHeroCategory.text = newsItem.postCategoryName
            // Without a key no image is loaded and the view keeps whatever it showed before.
            if (newsItem.imageData.key != null) {
                Glide.with(mContext)
                    .load(GcApiUrls.IMAGE_HANDLER_URL + "640x360/" + newsItem.imageData.key)
                    .centerCrop()
                    .into(binding.newsHeroImage)
            }

            // As with the news card, only the slug and the image view are passed on.
            binding.root.setOnClickListener {
                val news = News()
                news.postSlug = newsItem.postSlug
                callback.onNewsItemClicked(binding.newsHeroImage, news)
            }
        }
    }

    /**
     * Shows a list of news as a horizontal snapping carousel, and is itself the carousel's click
     * listener so taps reach the outer callback.
     */
    inner class FeaturedScrollerViewHolder(val binding: AvLatestFeaturedScrollerBinding) :
        ItemViewHolder(binding.root), AV_LatestFeaturedAdapter.ClickListener {
        val mContext: Context = binding.root.context

        override fun bind( newsList: Any) {
            newsList as List<News>
            val adapter = AV_LatestFeaturedAdapter(mContext, this)
            val pagerSnapHelper = LinearSnapHelper()

            // attachToRecyclerView throws IllegalStateException if a fling listener is already
            // set, so clearing it lets a recycled holder attach a new snap helper on every bind.
            binding.featuredRecycler.onFlingListener = null
            pagerSnapHelper.attachToRecyclerView(binding.featuredRecycler)
            binding.featuredRecycler.adapter = adapter
            binding.featuredRecycler.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            // Items are added one at a time to a fresh adapter in list order, so the carousel
            // shows exactly this bind's list.
            for (news in newsList) { adapter.addFeaturedItem(news) }

        }

        /**
         * Forwards the featured adapter's tap unchanged to the host.
         */
        override fun onFeaturedItemClicked(image: View, item: News) {
            callback.onNewsItemClicked(image, item)
        }

    }

    /**
     * Binds a match result. teamData index 0 fills the home score and crest, and index 1 the away
     * side, so at least two entries are needed or indexing throws.
     */
    inner class MatchViewHolder(val binding: AggregatedMatchItemBinding) : ItemViewHolder(binding.root) {
        val gson = Gson()
        val mContext: Context = binding.root.context

        override fun bind(item: Any) {
            item as AttributesWrapper<AggregatedFeedItemAttributes>
            val attributes = item.attributes

            // Attributes are dereferenced here with !!, so a null attributes throws before the
            // check below runs.
            val matchData = item.attributes!!.matchData
            if (attributes != null) {
                binding.aggMatchHomeScore.text = matchData.teamData[0].score

                binding.aggMatchAwayScore.text =  matchData.teamData[1].score

                // A crest is loaded only when present, by appending its value to the image handler
                // URL with no size segment.
                if (matchData.teamData[0].teamCrest != null) {
                    Glide.with(mContext)
                        .load(GcApiUrls.IMAGE_HANDLER_URL + matchData.teamData[0].teamCrest)
                        .fitCenter()
                        .into(binding.aggMatchHomeCrest)
                }

                if (matchData.teamData[1].teamCrest != null) {
                    Glide.with(mContext)
                        .load(GcApiUrls.IMAGE_HANDLER_URL + matchData.teamData[1].teamCrest)
                        .fitCenter()
                        .into(binding.aggMatchAwayCrest)
                }

                // The match button, not the whole row, reports the match data to the host.
                binding.aggMatchButton.setOnClickListener {
                    callback.onMatchItemClicked(matchData)
                }
            }
        }
    }

    /**
     * Binds a promo image and passes the whole wrapper to the host on tap. attributes and
     * imageData must both be non-null.
     */
    inner class PromoViewHolder(val binding: AvAggregatedPromoItemBinding) : ItemViewHolder(binding.root) {
        private val mContext: Context = binding.root.context

        override fun bind(item: Any) {
            item as AttributesWrapper<AggregatedFeedItemAttributes>
            // The key is appended to the image handler URL without a size segment, unlike news
            // images.
            if (item.attributes!!.imageData.key != null) {
                Glide.with(mContext)
                    .load(GcApiUrls.IMAGE_HANDLER_URL + item.attributes!!.imageData.key)
                    .centerCrop()
                    .into(binding.promoImage)
            }
            binding.root.setOnClickListener {
                callback.onPromoItemClicked(item)
            }
        }
    }

}
