/*
 * Shows the home feed and routes taps on its rows. Setting up the view wires the toolbar, list,
 * pull-to-refresh and login/logout receivers, then starts a load; refresh, a reselect at the top
 * and either broadcast rerun that load. A load clears the shared head rows, swaps in a new adapter
 * showing a shimmer row, and asks NewsDataService for breaking and featured news. Each callback
 * records its answer and calls loadingComplete, which, once both have answered, appends the head
 * rows and starts a Pager whose LiveData reaches the adapter through feedObserver. The listener
 * methods log analytics and open articles, players, the match centre, other tabs or links.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.lifecycle.map
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingData
import androidx.paging.liveData
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.aggregate_latest_new.AggregatedListener
import io.velbetia.gamechanger.auth.LoginManager
import io.velbetia.gamechanger.databinding.FragmentAggregatedLatestBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.helpers.ChromeTabLauncher
import io.velbetia.gamechanger.models.AggregatedFeedItem
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.models.aggregatedfeed.MatchData
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.search.NewsSearch
import io.velbetia.gamechanger.models.stream_play.MediaDatum
import io.velbetia.gamechanger.models.stream_play.StreamFixture
import io.velbetia.gamechanger.news_article.NativeNewsActivity
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.VolleyError
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.av.data.NewsDataService
import io.velbetia.gamechanger.versions.gamechanger.activities.LiveVideoPlayerActivity
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity
import io.velbetia.gamechanger.versions.gamechanger.adapters.AggregatedLatestAdapter
import io.velbetia.gamechanger.videos2.Videos2Manager

import unnamed.AggregatedListPagingSource

/**
 * Log tag, the same literal PagingDataConsumer logs with.
 */
private const val TAG = "AggregatedLatestFrag"
private const val SCORE_PREDICTOR_REQUEST_CODE = 77

/**
 * The home tab: breaking and featured news, the fixtures row, then the paged aggregated feed.
 * The head rows are collected in pagingData, which the paging source serves as its first page.
 */
class AggregatedLatestFragment : BaseFragment(), AggregatedListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Shared with AggregatedListPagingSource; resetPaging clears both before each load.
         */
        @JvmStatic
        var pagingData: MutableList<Any> = mutableListOf()
        /**
         * resetPaging sets it back to false with pagingData at each load; this class never sets it
         * to true.
         */
        @JvmStatic
        var firstLoadComplete = false
    }

    /**
     * Set in onCreateView; every view access afterwards reads it.
     */
    private lateinit var binding: FragmentAggregatedLatestBinding
    /**
     * Taken from requireContext in onViewCreated; analytics, receiver and string-resource calls
     * all use it, so none may run before then.
     */
    private lateinit var mContext: Context
    /**
     * Public because PagingDataConsumer submits each page to it; replaced on every load.
     */
    lateinit var adapter: AggregatedLatestAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Created in onViewCreated with newsDataCallback, which receives all its answers; loads
     * dereference it with !!, so they only run after that.
     */
    private var newsDataService: NewsDataService? = null
    /**
     * Null means the featured answer has not come yet; notifyError sets an empty list instead, so
     * a failed request still counts as answered.
     */
    private var featuredNewsList: List<News>? = null
    private var breakingNewsArticle: News? = null
    /**
     * A null breakingNewsArticle can mean either no breaking news or no answer yet, so this flag
     * records the answer separately.
     */
    private var breakingNewsAnswered = false
    /**
     * True from the start of a load until loadingComplete builds the head rows, so a later
     * callback in the same load cannot append them again.
     */
    private var newList = false

    /**
     * One instance for the fragment's life, so each Pager's LiveData is observed by the same
     * observer object.
     */
    private val feedObserver = FunctionObserver(PagingDataConsumer(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAggregatedLatestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        binding.liveEventsToolbar.visibility = View.GONE
        // The account button logs before switching tabs; this and every tab switch here casts the
        // activity, so the fragment must be hosted by MainActivity.
        binding.toolbar.latestToolbarAccount.setOnClickListener {
            AnalyticsManager.getInstance(mContext).sendEvent("Latest_Account_Button", null)
            (activity as MainActivity).goToAccountTab()
        }
        // The list and pull-to-refresh are set up before the first load, which turns on the
        // spinner and swaps adapters into this list.
        layoutManager = LinearLayoutManager(mContext)
        binding.latestRecycler.layoutManager = layoutManager
        binding.latestSwipeRefresh.setOnRefreshListener(this)

        // The service must exist before loadLatestDataFeeds below calls it.
        newsDataService = NewsDataService(newsDataCallback, mContext)
        // One receiver registered for both actions; a single unregisterReceiver in onDestroyView
        // removes both registrations.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, IntentFilter("login-successful"))
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, IntentFilter("logout-successful"))
        loadLatestDataFeeds()
    }

    private fun loadLatestDataFeeds() {
        // Clearing pagingData first keeps head rows from a previous load out of this one.
        resetPaging()
        // The answer flags restart here, so only callbacks after this point decide when the head
        // rows are built.
        featuredNewsList = null
        breakingNewsArticle = null
        breakingNewsAnswered = false
        newList = true
        // Each load starts a new adapter (the list keeps its view holders), so the shimmer row
        // needs no diff against the shown feed, which the feed arriving next could cut short.
        // The old adapter stops paging, or its next page could take the new head rows.
        // The adapter takes the activity as its context, which the social post rows need.
        if (this::adapter.isInitialized) adapter.submitData(lifecycle, PagingData.empty())
        adapter = AggregatedLatestAdapter(requireActivity(), this, this)
        binding.latestRecycler.swapAdapter(adapter, false)
        // A shimmer row shows until the head rows arrive.
        adapter.submitData(lifecycle, PagingData.from(listOf<Any>(AggregatedLatestAdapter.AGGREGATED_SHIMMER_ITEM)))
        // The spinner stays on until getAggregatedFeed creates the pager.
        binding.latestSwipeRefresh.isRefreshing = true
        // The two requests run independently, and their answers reach newsDataCallback in either
        // order.
        newsDataService!!.getBreakingNews()
        newsDataService!!.getNewsData(true, null, 1, null, false)
    }

    private val newsDataCallback = object : NewsDataService.Callback {
        override fun notifyFeaturedNews(response: List<News>) {
            featuredNewsList = response
            // Each callback calls loadingComplete, which returns early until the other request has
            // answered too.
            loadingComplete()
        }

        override fun notifyBreakingNews(breakingNews: News?) {
            breakingNewsArticle = breakingNews
            breakingNewsAnswered = true
            loadingComplete()
        }

        override fun notifyBreakingNewsError(error: VolleyError?) {
            // A failed breaking-news request counts as answered with no article, so the feed is
            // not held back.
            breakingNewsArticle = null
            breakingNewsAnswered = true
            loadingComplete()
        }

        override fun notifyError(error: VolleyError) {
            // Without featured news the feed still loads, headed only by what has arrived.
            Log.d(TAG, "notifyError: ${error.message}")
            featuredNewsList = emptyList()
            loadingComplete()
        }

        override fun notifyNews(response: List<News>) {
        }

        override fun notifyAggregatedFeed(pageNo: Int, response: List<AggregatedFeedItem>) {
        }

        override fun notifyNewsSearch(response: NewsSearch) {
        }
    }

    /**
     * Breaking and featured news come back in either order; the head rows and the feed are built
     * once, when both have answered.
     */
    private fun loadingComplete() {
        // Example: featured arrives first, so featuredNewsList is set but breakingNewsAnswered is
        // false and this returns; the breaking answer then passes. view == null drops answers that
        // arrive after the view is gone.
        if (featuredNewsList == null || !breakingNewsAnswered || !newList || view == null) return
        newList = false
        // Rows append in display order. With a breaking article, four featured articles and the
        // season running, pagingData becomes [article, list of 4, AGGREGATED_FIXTURES_TABS]; with
        // no breaking news, one featured article and the season ended, it stays empty.
        breakingNewsArticle?.let { pagingData.add(it) }
        // The featured row needs two or more articles; with one or none it is left out.
        if (featuredNewsList!!.size > 1) {
            pagingData.add(featuredNewsList!!)
        }
        // The fixtures row is dropped once StorageUtil reports the season ended.
        if (!StorageUtil.getInstance(mContext).seasonEnded) {
            pagingData.add(AggregatedLatestAdapter.AGGREGATED_FIXTURES_TABS)
        }
        getAggregatedFeed()
    }

    private fun getAggregatedFeed() {
        // Copied to a local so the factory lambda, which Pager calls for each new paging source,
        // keeps this load's list even after a later load resets the field.
        val featured = featuredNewsList
        // The first page mixes the head rows (news, lists, row markers) with the feed items.
        @Suppress("UNCHECKED_CAST")
        Pager(PagingConfig(pageSize = 12)) {
            // The cast makes the pager emit PagingData<Any>, the type the adapter and
            // PagingDataConsumer take.
            AggregatedListPagingSource(RetrofitApiManager.gamechangerApi, featured) as PagingSource<Int, Any>
        }.liveData
            .observe(viewLifecycleOwner, feedObserver)
        // The spinner stops once the pager is set up, before its first page has loaded.
        binding.latestSwipeRefresh.isRefreshing = false
    }

    private fun resetPaging() {
        pagingData.clear()
        firstLoadComplete = false
    }

    override fun onRefresh() {
        // The swipe gesture, the reselect handler and the login/logout receiver all come here.
        loadLatestDataFeeds()
    }

    /**
     * Called by MainActivity when the tab is reselected: refreshes at the top of the list,
     * otherwise scrolls back to the top.
     */
    fun onNavigationReselected() {
        // Reselect can arrive before onViewCreated has built the layout manager.
        if (!this::layoutManager.isInitialized) return
        // 0 means the first row is fully visible; -1 (no row fully visible) or any larger index
        // scrolls instead.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            onRefresh()
        } else {
            // Snaps row 0 to the top of the list rather than just into view.
            val smoothScroller = ReselectSmoothScroller(mContext)
            smoothScroller.targetPosition = 0
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Login and logout can change what the feed offers, so either reloads it.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Either action rebuilds the whole feed, including the spinner and shimmer row.
            onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from an opened article counts as another view.
        AnalyticsManager.getInstance(mContext).sendEvent("Latest_Screen_Views", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the receiver here pairs with its registration in onViewCreated, so a recreated
        // view does not add a second registration.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver)
    }

    // AggregatedListener

    override fun onNewsItemClicked(v: View?, item: News?) {
        // A null item does nothing, not even analytics.
        if (item == null) return
        val params: MutableMap<String, String> = HashMap()
        params["News_ID"] = item.postID
        params["News_Title"] = item.postTitle
        AnalyticsManager.getInstance(mContext).sendEvent("Latest_News_Selected", params)
        val intent = Intent(activity, NativeNewsActivity::class.java)
        val bundle = Bundle()
        // The whole article goes, serialized under NEWS_ITEM, to NativeNewsActivity.
        bundle.putSerializable("NEWS_ITEM", item)
        intent.putExtras(bundle)
        startActivity(intent)
        // Called right after startActivity so the new screen slides in from the right.
        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun onVideoItemClicked(video: String?) {
        // Videos take the streamline path, opened by id through Videos2Manager.
        onStreamlineItemClicked(video)
    }

    override fun onStreamlineItemClicked(video: String?) {
        Log.d(TAG, "onStreamlineItemClicked: $video")
        Videos2Manager.getInstance(mContext).videosProvider.onVideoByID(activity, video)
    }

    override fun onPromoItemClicked(item: AggregatedFeedItemAttributes?) {
        if (item == null) return
        val params: MutableMap<String, String> = HashMap()
        params["Promo_Title"] = item.title
        params["Promo_Link"] = item.url
        params["Promo_Location"] = "Content Feed"
        AnalyticsManager.getInstance(mContext).sendEvent("Promo_Selected", params)
        // Opens the promo link through SponsorClicked, which skips invalid URLs.
        SponsorClicked(item.url)
    }

    override fun onMatchItemClicked(matchData: MatchData?) {
        // Postponed and abandoned matches are not logged; the title reads the first two teamData
        // entries, so a match needs at least two. This handler opens no screen.
        if (matchData != null && matchData.period != "Postponed" && matchData.period != "Abandoned") {
            val params: MutableMap<String, String> = HashMap()
            params["Match_ID"] = matchData.matchID
            params["Match_Title"] = matchData.teamData[0].teamName + " v " + matchData.teamData[1].teamName
            AnalyticsManager.getInstance(mContext).sendEvent("Latest_Match_Selected", params)
        }
    }

    override fun onStreamPlayWatch(streamFixture: StreamFixture?, item: MediaDatum?, kSession: String?) {
        // Nothing is logged or opened unless both the fixture and the media item are present.
        if (streamFixture == null || item == null) return
        val params: MutableMap<String, String> = HashMap()
        params["Live_Entry_ID"] = item.entryId
        params["Live_Name"] = streamFixture.name
        AnalyticsManager.getInstance(mContext).sendEvent("Live_Fixture_Watch", params)
        val intent = Intent(activity, LiveVideoPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("ENTRY_ID", item.entryId)
        bundle.putSerializable("K_SESSION", kSession)
        // The customer id goes along only when a customer session exists; otherwise the player
        // gets just the entry id and kSession.
        LoginManager.getAuthMethod(mContext).currentCustomerSession?.let {
            bundle.putSerializable("IZ_SESSION", it.customerId)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onStreamPlayListen(streamFixture: StreamFixture?, item: MediaDatum?, kSession: String?) {
        if (streamFixture == null || item == null) return
        val params: MutableMap<String, String> = HashMap()
        params["Live_Entry_ID"] = item.entryId
        params["Live_Name"] = streamFixture.name
        // After logging, the audio plays through MainActivity instead of a separate player screen.
        AnalyticsManager.getInstance(mContext).sendEvent("Live_Fixture_Listen", params)
        (activity as MainActivity).playStreamFeedAudio(item.entryId, kSession, streamFixture)
    }

    override fun onStreamLocked() {
        // Signed-out users go to the account tab; signed-in users without a pass get the packages.
        if (!LoginManager.getAuthMethod(mContext).isUserLoggedIn) {
            (activity as MainActivity).goToAccountTab()
        } else {
            FeaturedMatchPackages()
        }
    }

    override fun onStreamplayLive() {
        (activity as MainActivity).goToTVTab(TVFragment.TAB_STREAMING)
    }

    override fun NewsViewAll() {
        AnalyticsManager.getInstance(mContext).sendEvent("Latest_News_View_All", null)
        (activity as MainActivity).goToNewsVideoTabs(0)
    }

    override fun SponsorClicked(link: String?) {
        // Strings that are not valid URLs open nothing.
        if (URLUtil.isValidUrl(link)) {
            // Opens the link in a Chrome custom tab from the hosting activity.
            ChromeTabLauncher.getInstance(activity).launchChromeTab(Uri.parse(link))
        }
    }

    override fun socialLinkOpened() {
        AnalyticsManager.getInstance(mContext).sendEvent("Latest_Social_Post_Opened", null)
    }

    override fun CalendarEventLiveNow() {
        (activity as MainActivity).goToVideos2Tab("Live")
    }

    override fun FeaturedMatchStarted(fixture: Fixture?) {
        // Only logs; a featured match starting changes nothing on this screen.
        Log.d(TAG, "FeaturedMatchStarted")
    }

    override fun FeaturedMatchLogin() {
        (activity as MainActivity).goToAccountTab()
    }

    override fun FeaturedMatchBuy() {
        // Both purchase actions open a URL from string resources through SponsorClicked, so an
        // invalid resource URL opens nothing.
        SponsorClicked(mContext.getString(R.string.buy_tickets_url))
    }

    override fun FeaturedMatchPackages() {
        SponsorClicked(mContext.getString(R.string.stream_view_packages))
    }

    override fun FeaturedMatchListen(fixture: Fixture?) {
        // Playback is handed off by a local broadcast carrying the fixture under FIXTURE_DATA;
        // this class sends it but registers no receiver for it.
        val intent = Intent("MESSAGE_LIVE_AUDIO_PLAYER")
        intent.putExtra("FIXTURE_DATA", fixture)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    override fun FeaturedMatchWatch(fixture: Fixture?) {
        val intent = Intent("MESSAGE_LIVE_VIDEO_PLAYER")
        intent.putExtra("FIXTURE_DATA", fixture)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    override fun FeaturedMatchCentre(fixture: Fixture?) {
        // No match centre for hidden, postponed or abandoned fixtures.
        if (fixture != null && !fixture.hideAppMatchCentre && fixture.period != "Postponed" && fixture.period != "Abandoned") {
            // The match centre gets the fixture serialized under FIXTURE_DATA, the same key the
            // player broadcasts use.
            val intent = Intent(activity, MatchCentreActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("FIXTURE_DATA", fixture)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
