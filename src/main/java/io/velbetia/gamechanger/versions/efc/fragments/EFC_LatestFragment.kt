/*
 * Builds the EFC home list by creating a fresh adapter and starting independent loads: the stored
 * featured match, featured news, experiences and the first aggregated-feed page. Each load adds
 * its section to the adapter when its reply arrives. The fragment is also the click listener for
 * the adapter and the aggregated items. It turns clicks into navigation through MainActivity,
 * activity launches, custom tabs or local broadcasts. Pull to refresh repeats the whole load on a
 * new adapter, and only the news reply ends the refresh spinner.
 */
package io.velbetia.gamechanger.versions.efc.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson

import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.aggregate_latest_new.AggregatedListener
import io.velbetia.gamechanger.helpers.ChromeTabLauncher
import io.velbetia.gamechanger.helpers.OkHttpAdapter
import io.velbetia.gamechanger.models.AggregatedFeedItem
import io.velbetia.gamechanger.models.AttributesWrapper
import io.velbetia.gamechanger.models.DataWrapper
import io.velbetia.gamechanger.models.Player
import io.velbetia.gamechanger.models.RoverExperience
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes
import io.velbetia.gamechanger.models.aggregatedfeed.MatchData
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.search.NewsSearch
import io.velbetia.gamechanger.models.stream_play.MediaDatum
import io.velbetia.gamechanger.models.stream_play.StreamFixture
import io.velbetia.gamechanger.news_article.NativeNewsActivity
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy
import io.velbetia.gamechanger.retrofit.JsonObjectRequest
import io.velbetia.gamechanger.retrofit.Request
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.retrofit.VolleyError
import io.velbetia.gamechanger.rover.kotlin.RoverManager
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.av.data.NewsDataService
import io.velbetia.gamechanger.versions.efc.adapters.EFC_LatestAdapter
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment
import io.velbetia.gamechanger.videos2.Videos2Manager
import io.velbetia.gamechanger.videos2.models.Videos2Data

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * EFC home: the featured match, top stories, the club's Rover experiences and the first page of
 * the aggregated feed, each added to EFC_LatestAdapter as it arrives.
 */
class EFC_LatestFragment : BaseFragment(), EFC_LatestAdapter.ClickListener, AggregatedListener,
        SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "EFC_LatestFragment"
    }

    private lateinit var mContext: Context
    private lateinit var recycler: RecyclerView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Replaced on every refresh. Replies read it when they arrive, so a late reply from an earlier
     * load adds to the newest adapter.
     */
    private var adapter: EFC_LatestAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.efc_fragment_latest, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mContext is set before onRefresh, because every load and the adapter need it.
        mContext = requireContext()
        setSystemBar()
        recycler = view.findViewById<RecyclerView>(R.id.recycler)!!
        recycler.layoutManager = LinearLayoutManager(mContext)
        swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        swipeRefresh.setOnRefreshListener(this)
        // The first load reuses the refresh path. It does not start the spinner, so isRefreshing
        // is only set by the user's pull.
        onRefresh()
    }

    override fun onRefresh() {
        val latestAdapter = EFC_LatestAdapter(childFragmentManager, requireActivity(), mContext, this, this)
        adapter = latestAdapter
        recycler.adapter = latestAdapter
        // The featured match comes from local storage, not the network, so it is added at once,
        // before any other section; when none is stored it is skipped.
        StorageUtil.getInstance(mContext).featuredMatch?.let { latestAdapter.addFeaturedMatch(it) }
        NewsDataService(newsCallback, mContext).getNewsData(true, null, 1, null, false)
        loadRoverExperiences()
        loadAggregatedFeed()
    }

    /**
     * Initialised with the fragment, so it exists before the first onRefresh. Only the
     * featured-news and error paths do anything; the rest of the interface is left empty.
     */
    private val newsCallback = object : NewsDataService.Callback {
        override fun notifyFeaturedNews(response: List<News>) {
            if (response.isNotEmpty()) adapter?.addTopStories(response)
            // The spinner stops even for an empty list, which adds no top stories section.
            swipeRefresh.isRefreshing = false
        }

        override fun notifyError(error: VolleyError) {
            swipeRefresh.isRefreshing = false
        }

        override fun notifyNews(response: List<News>) {}
        override fun notifyBreakingNews(breakingNews: News?) {}
        override fun notifyBreakingNewsError(error: VolleyError?) {}
        override fun notifyAggregatedFeed(pageNo: Int, response: List<AggregatedFeedItem>) {}
        override fun notifyNewsSearch(response: NewsSearch) {}
    }

    private fun loadRoverExperiences() {
        val request = JsonObjectRequest(Request.Method.GET, mContext.getString(R.string.rover_web_api), null, { response ->
            try {
                // The reply's body field holds the list as JSON text, which Gson parses with the
                // token's type. A missing field or bad JSON throws, and the exception is only
                // logged.
                val experiences: List<RoverExperience?>? = Gson().fromJson(response.getString("body"), RoverExperiencesTypeToken().type)
                // Null entries are dropped, and a null or empty list adds no experiences section.
                val list = experiences?.filterNotNull()
                if (!list.isNullOrEmpty()) adapter?.addRoverExperiences(list)
            } catch (e: Exception) {
                Log.w(TAG, e)
            }
        }, { error -> Log.d(TAG, error.toString()) })
        // 5000 ms timeout with the default retry count and backoff.
        request.setRetryPolicy(DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        OkHttpAdapter.enqueueRequest(request)
    }

    private fun loadAggregatedFeed() {
        // Only the first page of 12 items is loaded; nothing in this fragment asks for later
        // pages.
        RetrofitApiManager.gamechangerApi.getAggregatedCall(pageNumber = "1", pageSize = "12")
            .enqueue(object : Callback<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>> {
                override fun onResponse(call: Call<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>>,
                                        response: Response<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>>) {
                    // A null body, as on a non-2xx reply, or no adapter yet, leaves the list
                    // without the feed section.
                    val items = response.body()?.data ?: return
                    val latestAdapter = adapter ?: return
                    // The header is added once per reply, before the items, even if none of them
                    // has a known type.
                    latestAdapter.addAggregatedHeader()
                    items.forEach {
                        // Items keep the server's order; a type not listed here is skipped without
                        // notice.
                        when (it.type) {
                            "aggregated-feed-news" -> latestAdapter.addAggregatedNews(it)
                            "aggregated-feed-promo" -> latestAdapter.addAggregatedPromo(it)
                            "aggregated-feed-match" -> latestAdapter.addAggregatedMatch(it)
                            "aggregated-feed-streamlineVid" -> latestAdapter.addAggregatedStreamlineVid(it)
                            "aggregated-feed-socialMediaEmbed" -> latestAdapter.addAggregatedSocialPost(it)
                        }
                    }
                }

                override fun onFailure(call: Call<DataWrapper<List<AttributesWrapper<AggregatedFeedItemAttributes>>>>, t: Throwable) {
                    Log.d(TAG, "loadAggregatedFeed: ${t.message}")
                }
            })
    }

    /**
     * Null when the fragment is detached or hosted by another activity, so the navigation calls
     * below then do nothing.
     */
    private fun mainActivity(): MainActivity? = activity as? MainActivity

    private fun openLink(link: String?) {
        // isValidUrl is false for null or malformed text, so such links are ignored.
        if (URLUtil.isValidUrl(link)) {
            ChromeTabLauncher.getInstance(activity).launchChromeTab(Uri.parse(link))
        }
    }

    // EFC_LatestAdapter.ClickListener

    override fun FavPlayerClicked(player: Player?) {
        Log.d(TAG, "FavPlayerClicked")
    }

    override fun CalendarEventLiveNow() {
        mainActivity()?.goToVideos2Tab("Live")
    }

    override fun onVideoClicked(streamline: Videos2Data?) {
        Videos2Manager.getInstance(mContext).videosProvider.onVideoClicked(activity, streamline, null)
    }

    override fun onVideoViewAll() {
        mainActivity()?.goToVideos2Tab("Browse")
    }

    override fun onRoverItemClicked(roverExperience: RoverExperience?) {
        // Nothing happens for a null experience or one without a URL.
        roverExperience?.url?.let { RoverManager.getInstance(mContext).startExperience(requireActivity(), it) }
    }

    override fun onRoverViewAll() {
        loadDetailFragment(EFC_RoverExperienceFragment(), "EFC_RoverExperiencesFragment")
    }

    override fun onFixtureClicked(fixture: Fixture?, time: Boolean) {
        // The time flag is ignored; fixture clicks use the same match centre rules as the featured
        // match.
        FeaturedMatchCentre(fixture)
    }

    override fun onFixturesViewAll() {
        mainActivity()?.setSelectedItem(R.id.navigation_matches_v2)
    }

    override fun onSponsorClicked(link: String?) {
        openLink(link)
    }

    override fun onNewsItemClicked(view: View?, newsItem: News?) {
        if (newsItem == null) return
        val intent = Intent(activity, NativeNewsActivity::class.java)
        intent.putExtra("NEWS_ITEM", newsItem)
        startActivity(intent)
        // Called right after startActivity so the news screen slides in from the right.
        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun onNewsViewAll() {
        loadDetailFragment(EFC_NewsHomeFragment(), "EFC_NewsFragment")
    }

    // AggregatedListener

    override fun onVideoItemClicked(video: String?) {
        // Plain video items and streamline items open the same way, by id through the videos
        // provider.
        onStreamlineItemClicked(video)
    }

    override fun onStreamlineItemClicked(video: String?) {
        Videos2Manager.getInstance(mContext).videosProvider.onVideoByID(activity, video)
    }

    override fun onPromoItemClicked(item: AggregatedFeedItemAttributes?) {
        openLink(item?.url)
    }

    override fun onMatchItemClicked(matchData: MatchData?) {}

    override fun onStreamPlayWatch(streamFixture: StreamFixture?, item: MediaDatum?, kSession: String?) {}

    override fun onStreamPlayListen(streamFixture: StreamFixture?, item: MediaDatum?, kSession: String?) {}

    override fun onStreamLocked() {
        // Locked streams and the featured-match login both send the user to the account tab.
        mainActivity()?.goToAccountTab()
    }

    override fun onStreamplayLive() {}

    override fun NewsViewAll() {
        onNewsViewAll()
    }

    override fun SponsorClicked(link: String?) {
        openLink(link)
    }

    override fun socialLinkOpened() {}

    override fun FeaturedMatchStarted(fixture: Fixture?) {}

    override fun FeaturedMatchLogin() {
        mainActivity()?.goToAccountTab()
    }

    override fun FeaturedMatchBuy() {
        mainActivity()?.goToTicketingTab()
    }

    override fun FeaturedMatchPackages() {
        // The packages link is a string resource and goes through the same URL check, so an
        // invalid value does nothing.
        openLink(mContext.getString(R.string.stream_view_packages))
    }

    override fun FeaturedMatchListen(fixture: Fixture?) {
        // Playback is not started here. A local broadcast carries the fixture under FIXTURE_DATA,
        // and whichever receiver is registered for the action handles it.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("MESSAGE_LIVE_AUDIO_PLAYER").putExtra("FIXTURE_DATA", fixture))
    }

    override fun FeaturedMatchWatch(fixture: Fixture?) {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("MESSAGE_LIVE_VIDEO_PLAYER").putExtra("FIXTURE_DATA", fixture))
    }

    override fun FeaturedMatchCentre(fixture: Fixture?) {
        // A null fixture, or one flagged to hide the match centre, opens nothing.
        if (fixture != null && !fixture.hideAppMatchCentre) {
            val intent = Intent(activity, MatchCentreActivity::class.java)
            intent.putExtra("FIXTURE_DATA", fixture)
            startActivity(intent)
        }
    }
}
