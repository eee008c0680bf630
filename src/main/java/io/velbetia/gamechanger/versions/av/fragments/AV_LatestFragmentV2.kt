/*
 * Shows the latest feed as a grid that is headed by a live-calendar row, a breaking story, the
 * featured list and a match scroller, with the aggregated feed loaded after them. Each load sends
 * two requests to the news service, and the head items are built only once both have answered.
 * After that, the view model's paged feed is observed and submitted to the adapter. The service
 * receives the callback object when it is constructed, so the callbacks must exist before it.
 * While the screen is resumed, live events are polled every minute, and a change between live and
 * off-air reloads everything.
 */
package io.velbetia.gamechanger.versions.av.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.AvFragmentLatestBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.helpers.ChromeTabLauncher
import io.velbetia.gamechanger.models.AggregatedFeedItem
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.models.aggregatedfeed.MatchData
import io.velbetia.gamechanger.models.match_centre.MatchesScrollerData
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.search.NewsSearch
import io.velbetia.gamechanger.news_article.NativeNewsActivity
import io.velbetia.gamechanger.retrofit.VolleyError
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.av.activities.AV_AccountActivity
import io.velbetia.gamechanger.versions.av.activities.AV_VideoPlayerActivity
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter2
import io.velbetia.gamechanger.versions.av.data.NewsDataService
import io.velbetia.gamechanger.versions.av.interfaces.MainFragmentInterface
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment
import io.velbetia.gamechanger.videos2.Videos2Manager
import io.velbetia.gamechanger.videos2.VideosProvider
import io.velbetia.gamechanger.videos2.models.Videos2Data
import io.velbetia.gamechanger.viewmodels.AV_NewsViewModel

import kotlinx.coroutines.launch

/**
 * One object serves as the pull-to-refresh listener, the adapter's click listener and the
 * live-events callback, so the fragment passes itself for each of these.
 */
class AV_LatestFragmentV2 : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, AV_LatestAdapter2.ClickListener,
        VideosProvider.LiveEventsCallback {

    companion object {
        private const val TAG = "AV_LatestFragmentV2"
        private const val INTERVAL: Int = 60000 //1 minute
        /**
         * These live in the companion, so every instance of this fragment shares one list and it
         * outlives any single view. resetPaging empties the list and lowers the flag.
         */
        var pagingData: MutableList<Any> = mutableListOf()
        var firstLoadComplete = false
    }

    /**
     * This holds the live-events response only while liveNow is true and is null otherwise. It is
     * added as one row whenever presentData runs.
     */
    private var calendarEvents: List<Videos2Data>? = null
    /**
     * This records whether the calendar row is in the current list, so a poll can tell whether the
     * live state has changed since the last load.
     */
    private var calendarEventsAdded = false
    private var calendarEventsIndex = 0

    /**
     * The layout manager's scroll state is captured before presentData changes the list and
     * restored after it.
     */
    private var recyclerViewState: Parcelable? = null

    interface LatestFragmentListener {
        fun goToStreaming()
    }

    /**
     * This remembers the app bar's last position band, so the title visibility is written only
     * when the band changes.
     */
    private enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private lateinit var binding: AvFragmentLatestBinding
    private lateinit var mContext: Context

    private var mainFragmentInterface: MainFragmentInterface? = null
    private var mCallback: LatestFragmentListener? = null

    private var isTablet: Boolean = false
    /**
     * This stays at -1 until setGridLayoutColumns reads the orientation from resources.
     */
    private var orientation: Int = -1
    private var columns: Int = 2

    private var mAdapter: AV_LatestAdapter2? = null
    private var mGridLayoutManager: GridLayoutManager? = null

    private var newsDataService: NewsDataService? = null
    /**
     * initCallbacks must set this before initServices builds the service, because the service is
     * given this value at construction.
     */
    private var newsDataCallback: NewsDataService.Callback? = null

    /**
     * A null list means featured news has not answered yet. The breaking story can stay null even
     * after it has answered, so a separate flag records the answer.
     */
    private var featuredNewsList: List<News>? = null
    private var breakingNewsArticle: News? = null
    private var breakingNewsAnswered = false

    private var newList = false
    private var gson: Gson? = null

    lateinit var newsViewModel: AV_NewsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AvFragmentLatestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing parent leaves both listeners null. A parent that exists but fails either cast
        // raises ClassCastException.
        onAttachToParentFragment(parentFragment)
        mContext = requireContext()
        gson = Gson()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        // initCallbacks has to run before initServices, and both have to run before
        // loadLatestDataFeeds sends its requests.
        registerBroadcastReceivers()
        initViews()
        initCallbacks()
        initServices()
        loadLatestDataFeeds()
    }

    private fun initServices() {
        newsDataService = NewsDataService(newsDataCallback, mContext)
    }

    private fun loadLatestDataFeeds() {
        // Every load, including pull-to-refresh and login or logout, builds a fresh adapter, grid
        // layout and view model, then empties the shared list.
        setupRecycler()
        setupViewModel()
        resetPaging()
        // The last load's answers are dropped, so the head items wait for this load's two answers.
        featuredNewsList = null
        breakingNewsAnswered = false
        // Must be set before the two requests so the head items are built when both have answered.
        newList = true
        binding.latestSwipeRefresh.isRefreshing = true
        // The breaking news answer arrives through notifyBreakingNews or notifyBreakingNewsError.
        // Either one marks breaking news as answered.
        newsDataService!!.getBreakingNews()
        newsDataService!!.getNewsData(true, null, 1, null, false)
    }

    private fun getAggregatedFeed() {
        // An Int 0 is appended after the head items, and that list is shown at once. It stays
        // visible until the view model's feed emits.
        pagingData.add(0)
        mAdapter?.submitData(lifecycle, PagingData.from(pagingData))
        // This can run from a network callback after the view is gone. Reading viewLifecycleOwner
        // with no view would throw, so the feed is only observed while a view exists.
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                newsViewModel.getAggregatedFeed().observe(viewLifecycleOwner, aggregatedFeedObserver)
            }
        }
    }

    /**
     * Each emission replaces all of the adapter's data with the view model's PagingData and stops
     * the refresh spinner.
     */
    private val aggregatedFeedObserver = Observer<PagingData<Any>> {
        mAdapter!!.submitData(lifecycle, it)
        binding.latestSwipeRefresh.isRefreshing = false
    }

    private fun initCallbacks() {
        newsDataCallback = object : NewsDataService.Callback {
            override fun notifyFeaturedNews(response: List<News>) {
                featuredNewsList = response
                loadingComplete()
            }

            override fun notifyBreakingNews(breakingNews: News?) {
                breakingNewsArticle = breakingNews
                breakingNewsAnswered = true
                loadingComplete()
            }

            // This screen reacts only to the featured news, breaking news and error answers. The
            // other callbacks do nothing here.
            override fun notifyNews(response: List<News>) {
            }

            override fun notifyNewsSearch(response: NewsSearch) {
            }

            override fun notifyAggregatedFeed(pageNo: Int, response: List<AggregatedFeedItem>) {
            }

            override fun notifyError(error: VolleyError) {
                Log.d(TAG, "Volley JSON postThat didn't work!")
                // Only the featured news request answers here; without it the feed still loads,
                // headed only by what has arrived.
                featuredNewsList = emptyList()
                loadingComplete()
            }

            override fun notifyBreakingNewsError(error: VolleyError?) {
                // A failed breaking news request still counts as answered, with no story, so the
                // head items are not held back.
                breakingNewsArticle = null
                breakingNewsAnswered = true
                loadingComplete()
            }
        }
    }

    private fun loadingComplete() {
        Log.d(TAG, "loadingComplete: ")
        // Breaking news and featured news come back in either order; the list is only built once
        // both have answered.
        if (featuredNewsList != null && breakingNewsAnswered) {
            presentData()
        }
    }

    /**
     * Head items keep a fixed order. For example, with a live event, a breaking story, three
     * featured stories and the season still running, the list becomes [events, story, featured
     * list, MatchesScrollerData, 0]. Once the season has ended, the scroller is left out.
     */
    private fun presentData() {

        //Save the recyclerState
        recyclerViewState = binding.latestRecycler.layoutManager!!.onSaveInstanceState()

        // Calendar Event
        if (calendarEvents != null) {
            // This runs before the newList check, so the calendar row is appended on every call,
            // including a late one.
            pagingData.add(calendarEvents!!)
            calendarEventsAdded = true
        }

        // newList stops the head items and the aggregated feed request from being added twice when
        // a late answer calls presentData again.
        if(newList) {
            if (!StorageUtil.getInstance(mContext).seasonEnded) {
                //Add Featured News
                addFeaturedNews()

                //Add Match Scroller
                addMatchesScroller()
            } else {
                addFeaturedNews()
            }
            newList = false
            getAggregatedFeed() //Get rest of aggregated feed and add to pagingData
        }

        // Restoring the state saved at the start keeps the user's scroll position after new items
        // are submitted.
        binding.latestRecycler.layoutManager!!.onRestoreInstanceState(recyclerViewState)
    }

    private fun addMatchesScroller() {
        // The scroller row is added with all three fields null.
        val data = MatchesScrollerData(null, null, null)
        pagingData.add(data)
    }

    private fun addFeaturedNews() {
        // The breaking story always comes before the featured list.
        if (breakingNewsArticle != null) {
            pagingData.add(breakingNewsArticle!!)
        }

        if (featuredNewsList != null){
            // The featured list is added only when it has two or more stories. A one-story answer,
            // or the empty list set on error, adds nothing.
            if(featuredNewsList!!.size > 1) {
                pagingData.add(featuredNewsList!!)
            }
        }
    }

    override fun onRefresh() {
        loadLatestDataFeeds()
    }

    private fun initViews() {

        binding.appbar.addOnOffsetChangedListener(onOffsetChangedListener)
        binding.latestToolbarAccount.visibility = View.VISIBLE

        binding.latestToolbarAccount.setOnClickListener {
            AnalyticsManager.getInstance(mContext).sendEvent("Latest_Account_Button", null)
            val intent = Intent(activity, AV_AccountActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        binding.latestSwipeRefresh.setOnRefreshListener(this)

        binding.latestBurgerButton.setOnClickListener {
            mainFragmentInterface!!.showMenu()
        }

    }

    /**
     * Offset 0 means fully expanded, and an offset whose size reaches totalScrollRange means fully
     * collapsed. For example, with totalScrollRange 200, an offset of -200 shows the title and an
     * offset of -80 hides it. State starts null, so the first callback always sets visibility.
     */
    var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener = object :
            AppBarLayout.OnOffsetChangedListener {
        private var state: State? = null
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            if (verticalOffset == 0) {
                // Fully Expanded
                if (state != State.EXPANDED) {
                    binding.latestToolbarTitle.visibility = View.GONE
                }
                state = State.EXPANDED
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // Fully Collapsed
                if (state != State.COLLAPSED) {
                    binding.latestToolbarTitle.visibility = View.VISIBLE
                }
                state = State.COLLAPSED
            } else {
                if (state != State.IDLE) {
                    binding.latestToolbarTitle.visibility = View.GONE
                }
                state = State.IDLE
            }
        }
    }

    /**
     * Tablets use 2 columns in portrait and 3 in landscape, and phones use 1. A new
     * GridLayoutManager replaces the old one each time this runs, so a rotation re-lays the grid.
     */
    private fun setGridLayoutColumns() {
        isTablet = mContext.resources.getBoolean(R.bool.is_tablet)
        orientation = mContext.resources.configuration.orientation
        columns = if (isTablet) {
            when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> 2
                Configuration.ORIENTATION_LANDSCAPE -> 3
                else -> 2
            }
        } else {
            1
        }

        // Manage grid layout columns for landscape/portrait
        mGridLayoutManager = GridLayoutManager(mContext, columns)

        //override the span size so the listed item types take a single column
        mGridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The listed types take one cell, and every other type spans the full width. For
            // example, on a landscape tablet three news items sit side by side, while any other
            // row spans all 3 columns.
            override fun getSpanSize(position: Int): Int {
                return when (mAdapter!!.getItemViewType(position)) {
                    R.layout.aggregated_match_item,
                    R.layout.av_aggregated_news_item,
                    R.layout.av_aggregated_promo_item,
                    R.layout.av_video_item_light,
                    R.layout.aggregated_twitter,
                    R.layout.aggregated_instagram,
                    -1
                        -> 1
                    else -> columns
                }
            }
        }
        binding.latestRecycler.layoutManager = mGridLayoutManager
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "onConfigurationChanged")
        orientation = newConfig.orientation
        setGridLayoutColumns()
    }

    /**
     * Adapter callback from clicked item
     *
     * @param v The selected view
     * @param item The selected news item
     */
    override fun onNewsItemClicked(v: View, item: News) {
        // News is sent under NEWS_ITEM, the same key used for match reports, for
        // NativeNewsActivity to read.
        val intent = Intent(activity, NativeNewsActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("NEWS_ITEM", item)
        intent.putExtras(bundle)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * Adapter callback from clicked video
     *
     * @param video The selected video
     */
    override fun onVideoItemClicked(video: String) {
        val intent = Intent(activity, AV_VideoPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("VIDEO_ID", video)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onPromoItemClicked(item: AttributesWrapper<AggregatedFeedItemAttributes>) {
        val params: MutableMap<String, String> = HashMap()
        // The title and link are logged with a fixed location, then the same URL opens in a custom
        // tab. A null attributes value throws here.
        params["Promo_Title"] = item.attributes!!.title
        params["Promo_Link"] = item.attributes!!.url
        params["Promo_Location"] = "Content Feed"
        AnalyticsManager.getInstance(mContext).sendEvent("Promo_Selected", params)
        ChromeTabLauncher.getInstance(mContext).launchChromeTab(Uri.parse(item.attributes!!.url))
    }

    override fun onMatchItemClicked(matchData: MatchData) {
        // Postponed and abandoned matches log nothing, and no match opens a screen. The title is
        // built from the first two teams, for example "A v B", so teamData needs at least two
        // entries.
        if ((matchData.period != "Postponed") && (matchData.period != "Abandoned")) {
            val params: MutableMap<String, String> = HashMap()
            params["Match_ID"] = matchData.matchID
            params["Match_Title"] = matchData.teamData[0].teamName + " v " + matchData.teamData[1].teamName
            AnalyticsManager.getInstance(mContext).sendEvent("Latest_Match_Selected", params)
        }
    }

    /**
     * AV get latest social posts instagram/twitter
     *
     * @param url URL from social post view click
     */
    override fun onSocialClicked(url: String) {
        // URLs that fail URLUtil's check are ignored without any feedback.
        if (URLUtil.isValidUrl(url)) {
            ChromeTabLauncher.getInstance(activity).launchChromeTab(Uri.parse(url))
        }
    }

    /**
     * This opens the news home screen through the hosting MainActivity. The cast throws if the
     * host is not a MainActivity.
     */
    override fun onNewsViewAll() {
        (activity as MainActivity?)!!.onLoadDetailFragment(AV_NewsHomeFragment(), "av_NewsHomeFragment")
    }

    /**
     * This does nothing when there is no parent listener.
     */
    override fun onLiveStream() {
        if (mCallback != null) {
            mCallback!!.goToStreaming()
        }
    }

    override fun onMatchReportClicked(matchReport: News) {
        val params: MutableMap<String, String> = HashMap()
        params["News_ID"] = matchReport.postID
        params["News_Title"] = matchReport.postTitle
        AnalyticsManager.getInstance(mContext).sendEvent("Match_Centre_Report_Selected", params)
        val intent = Intent(activity, NativeNewsActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("NEWS_ITEM", matchReport)
        intent.putExtras(bundle)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * The live-now signal from the calendar row takes the same route to streaming as onLiveStream.
     */
    override fun CalendarEventLiveNow() {
        if (mCallback != null) {
            mCallback!!.goToStreaming()
        }
    }

    override fun onStreamlineItemClicked(video: String?) {
        Log.d(TAG, "onStreamlineItemClicked: $video")
        // This hands the video ID to the provider, together with the current activity and context.
        Videos2Manager.getInstance(context).videosProvider.onVideoByID(activity, video)
    }

    /**
     * Received on login or logout completion
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Both login and logout completion reload the whole feed.
        override fun onReceive(context: Context?, intent: Intent?) {
            onRefresh()
        }
    }

    private fun registerBroadcastReceivers() {
        // Both actions use one receiver, which onDestroy unregisters.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, IntentFilter("login-successful"))
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, IntentFilter("logout-successful"))
    }

    /**
     * A Handler built with no Looper binds to the creating thread's Looper.
     */
    var mHandler: Handler = Handler()
    var mHandlerTask: Runnable = object : Runnable {
        override fun run() {
            // Each run polls live events and then schedules itself again 60000 ms (one minute)
            // later, so the task repeats until its callbacks are removed.
            getLiveEvents()
            mHandler.postDelayed(this, INTERVAL.toLong())
        }
    }

    fun startRepeatingTask() {
        // The first poll runs at once on the calling thread, and later polls come from the
        // handler.
        mHandlerTask.run()
    }

    fun stopRepeatingTask() {
        // Removing pending posts ends the cycle, because each run only schedules the next one.
        mHandler.removeCallbacks(mHandlerTask)
    }

    private fun expandToolbar() {
        val params = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior?
    }

    override fun onResume() {
        super.onResume()

        expandToolbar()
        // Polling restarts on every resume and stops in onPause, so live state is checked only
        // while the screen is in front.
        startRepeatingTask()
        AnalyticsManager.getInstance(mContext).sendEvent("Latest_Screen_Views", null)
    }

    override fun onPause() {
        super.onPause()
        stopRepeatingTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver)
    }

    private fun onAttachToParentFragment(fragment: Fragment?) {
        try {
            mCallback = fragment as LatestFragmentListener?
            mainFragmentInterface = fragment as MainFragmentInterface?
        } catch (e: ClassCastException) {
            // The message names only LatestFragmentListener, even when the MainFragmentInterface
            // cast is the one that failed.
            throw ClassCastException("$fragment must implement LatestFragmentListener")
        }
    }

    private fun setupViewModel(){
        binding.latestSwipeRefresh.isRefreshing = true
        // The view model is constructed directly rather than through a provider, so each load gets
        // a new instance.
        newsViewModel = AV_NewsViewModel(requireActivity().application)
        resetPaging()
    }

    private fun setupRecycler(){
        mAdapter = AV_LatestAdapter2(this,this, requireContext())
        setGridLayoutColumns()
        binding.latestRecycler.adapter = mAdapter
    }

    private fun resetPaging(){
        // firstLoadComplete is only ever lowered here.
        pagingData.clear()
        firstLoadComplete = false
    }

    private fun getLiveEvents(){
        // The result comes back through GetLiveEventsSuccess or GetLiveEventsError.
        Videos2Manager.getInstance(mContext).videosProvider.getLiveEvents(activity, this)
    }

    override fun GetLiveEventsSuccess(response: MutableList<Videos2Data>?, liveNow: Boolean) {
        Log.d(TAG, "GetLiveEventsSuccess: $liveNow")
        calendarEvents = if (liveNow) response else null
        // A reload happens only when the state changes. For example, if the first poll is live and
        // the row is absent, the reload adds the row and sets the flag, and the next live poll
        // does nothing. If a later poll is off-air while the row is present, the feed reloads
        // without it.
        if (liveNow && !calendarEventsAdded || !liveNow && calendarEventsAdded) {
            // Going off-air reloads without the calendar row, so the row counts as gone.
            if (!liveNow) calendarEventsAdded = false
            onRefresh()
        }
    }

    /**
     * A failed poll changes nothing, and the next scheduled poll tries again.
     */
    override fun GetLiveEventsError() {
    }
}
