/*
 * Shows a team's latest matches as a horizontal, snapping scroller built from a featured match, a
 * fixture list and a league table. The outer fragment only inflates the layout. The nested
 * FragmentInstance does the work. On view creation it first draws any scroller data cached as JSON
 * in SharedPreferences. It then asks the fixtures and table services for fresh data for the first
 * saved team. Each service callback stores its piece, and a rebuild happens only once all three
 * pieces are present; that result is then cached again. While resumed, a Handler refreshes the
 * featured match every minute, and taps open the match centre or a news article with an analytics
 * event.
 */
package io.velbetia.gamechanger.versions.av.fragments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.google.gson.Gson
import io.velbetia.gamechanger.MyApplication
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.AvFragmentLatestMatchesBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.models.TableData
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.match_centre.MatchesScrollerData
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.news_article.NativeNewsActivity
import io.velbetia.gamechanger.retrofit.VolleyError
import io.velbetia.gamechanger.utils.DateUtil
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestMatchesAdapter
import io.velbetia.gamechanger.versions.av.data.FixturesDataService
import io.velbetia.gamechanger.versions.av.data.TableDataService
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity
import java.io.Serializable

/**
 * Only inflates the binding and returns its root; it never fills the scroller with data.
 */
class AV_LatestMatchesFragment : Fragment() {
    companion object {
        private const val TAG = "AV_LatestMatchesFragmen"

        private const val MATCHES_SCROLLER_PREFS = "MATCHES_SCROLLER_PREFS"
        private const val MATCHES_SCROLLER_DATA = "MATCHES_SCROLLER_DATA"

        /**
         * 1000 * 60 * 1 = 60,000 ms, the delay between featured-match refreshes while the fragment
         * is resumed.
         */
        private const val INTERVAL = 1000 * 60 * 1L
    }

    /**
     * Reading rootBinding before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: AvFragmentLatestMatchesBinding
    private val rootBinding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AvFragmentLatestMatchesBinding.inflate(inflater, container, false)
        return rootBinding.root
    }

    /**
     * A nested, not inner, class, so it holds no reference to the outer fragment and shares only
     * the companion constants. It receives the adapter's click events.
     */
    class FragmentInstance : Fragment(), AV_LatestMatchesAdapter.ClickListener {

        private lateinit var _binding: AvFragmentLatestMatchesBinding
        private val binding get() = _binding

        private var mContext: Context? = null
        /**
         * Holds only what loadSavedData read from the cache; fresh data never replaces this field.
         */
        private var matchesScrollerData: MatchesScrollerData? = null

        /**
         * The three pieces arrive from separate callbacks in any order. loadingComplete builds the
         * scroller only when all three are non-null, and nothing ever clears them.
         */
        private var featuredMatch: Fixture? = null
        private var fixtureList: List<Fixture>? = null
        private var tableData: TableData? = null

        private var adapter: AV_LatestMatchesAdapter? = null
        /**
         * Stays false until the first complete fresh set is shown. After that, featured-match
         * refreshes update only the featured card instead of rebuilding the scroller.
         */
        private var freshDataLoaded = false

        private var fixturesDataService: FixturesDataService? = null
        private lateinit var fixturesDataCallback: FixturesDataService.Callback

        private var tableDataService: TableDataService? = null
        private lateinit var tableDataCallback: TableDataService.Callback

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            _binding = AvFragmentLatestMatchesBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            Log.d(TAG, "onViewCreated: ")

            // Must be set first, because loadSavedData and initServices both dereference mContext
            // with !!.
            mContext = context

            // The cached scroller is drawn before any request is made, so the last known data
            // shows at once. initServices must run before the requests below, because the services
            // are null until then.
            loadSavedData()
            initServices()

            // With no saved teams or an empty list, no request is sent and only the cached data,
            // if any, is shown.
            val savedTeams = StorageUtil.getInstance(requireContext()).savedTeamsListDataV2
            savedTeams?.let {
                val teamID = it.firstOrNull()?.id

                teamID?.let {
                    fixturesDataService!!.updateFeaturedMatch()
                    fixturesDataService!!.getFixturesData(it)
                    tableDataService!!.getTablesData(it)
                }
            }
        }

        /**
         * An empty cache leaves the RecyclerView without an adapter until fresh data completes.
         */
        private fun loadSavedData() {
            matchesScrollerData = getSavedScrollerData()

            if (matchesScrollerData != null) {
                setupRecycler(matchesScrollerData)
            }
        }

        private fun initServices() {
            fixturesDataCallback = object : FixturesDataService.Callback {
                override fun notifyFeaturedMatch(response: Fixture?) {
                    featuredMatch = response

                    // The featured match joins the combined load until fresh data is shown. After
                    // that, later periodic refreshes only replace the featured card in the adapter.
                    if (!freshDataLoaded || adapter == null) {
                        loadingComplete()
                    } else {
                        adapter!!.updateFeaturedMatch(featuredMatch)
                    }
                }

                // A null response is ignored, so fixtureList keeps its previous value.
                override fun notifyFixtures(response: List<Fixture>?) {
                    response?.let {
                        fixtureList = it
                        loadingComplete()
                    }
                }

                // Errors are dropped. The missing piece stays null, no rebuild happens, and the
                // cached scroller remains on screen.
                override fun notifyError(error: VolleyError) {}

                // Receives the result of getSingleMatch requested by MatchClicked. It opens the
                // match centre with the fixture under "FIXTURE_DATA", but only while the fragment
                // is attached to an activity.
                override fun notifySingleMatch(fixture: Fixture?) {
                    if (activity != null && fixture != null) {
                        val intent = Intent(activity, MatchCentreActivity::class.java)

                        val b = Bundle()
                        b.putSerializable("FIXTURE_DATA", fixture)
                        intent.putExtras(b)

                        startActivity(intent)
                    }
                }
            }

            tableDataCallback = object : TableDataService.Callback {
                override fun notifyTableData(response: TableData) {
                    tableData = response
                    loadingComplete()
                }

                override fun notifyError(error: VolleyError) {}
            }

            fixturesDataService = FixturesDataService(
                fixturesDataCallback,
                mContext,
                MyApplication.getInstance(),
                this
            )
            // Both services report back only through the callbacks built above.
            tableDataService = TableDataService(tableDataCallback, mContext)
        }

        /**
         * The pieces are never reset, so after the first complete set, every later notifyFixtures
         * or notifyTableData rebuilds and re-saves the whole scroller.
         */
        private fun loadingComplete() {
            Log.d(TAG, "loadingComplete: ")

            if (featuredMatch != null && fixtureList != null && tableData != null) {
                val scrollerData = MatchesScrollerData(featuredMatch!!, fixtureList!!, tableData!!)
                freshDataLoaded = true

                // Save the new data
                saveScrollerData(scrollerData)

                setupRecycler(scrollerData)
            }
        }

        /**
         * A new adapter is created on every call, so a rebuild replaces the old items rather than
         * appending to them.
         */
        private fun setupRecycler(matchesScrollerData: MatchesScrollerData?) {
            Log.d(TAG, "setupRecycler: ")

            if (matchesScrollerData != null) {
                adapter = AV_LatestMatchesAdapter(mContext, this)

                val snapHelper: SnapHelper = LinearSnapHelper()
                // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener
                // is already set. Clearing it lets setupRecycler run more than once on the same
                // view.
                binding.latestMatchesScroller.onFlingListener = null
                snapHelper.attachToRecyclerView(binding.latestMatchesScroller)

                binding.latestMatchesScroller.adapter = adapter
                binding.latestMatchesScroller.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

                binding.indicator.attachToRecyclerView(binding.latestMatchesScroller)

                displayMatchScrollerData(matchesScrollerData)
            }
        }

        private fun displayMatchScrollerData(matchesScrollerData: MatchesScrollerData) {
            Log.d(TAG, "displayMatchScrollerData: ")

            val featuredMatch: Fixture? = matchesScrollerData.featuredMatch
            val fixturesList: List<Fixture>? = matchesScrollerData.fixtures
            val tableData: TableData? = matchesScrollerData.tableData

            if (featuredMatch != null && fixturesList != null) {
                val isLiveMatch = featuredMatch.period != "PreMatch"

                // The window is the featured fixture plus one neighbour on each side. Example:
                // featured at index 5 of 10 gives subList(4, 7). At index 0 it gives subList(0,
                // 2), with the start clamped from -1. If the featured match is not found, its
                // index is 0, so the first two fixtures are used.
                val featuredIndex = getFeaturedMatchIndex(featuredMatch, fixturesList)

                var startIndex = featuredIndex - 1
                var endIndex = featuredIndex + 2

                if (startIndex < 0) startIndex = 0
                if (endIndex > fixturesList.size) endIndex = fixturesList.size

                val fullFixturesList = fixturesList.subList(startIndex, endIndex)

                var indexToScrollTo = 0

                // The last assignment wins. Each non-featured fixture sets index - 1, and the
                // featured one sets its own index. For the window [previous, featured, next] the
                // values run 0, 1, 1, ending on the featured match's position in the window.
                for (index in fullFixturesList.indices) {
                    val fixture = fullFixturesList[index]

                    if (featuredMatch != null) {
                        if (featuredMatch.matchID == fixture.matchID) {
                            // A featured match played today is shown as live instead of by its period
                            if (DateUtil.matchIsToday(mContext, featuredMatch.kickOffUTC)) {
                                // A featured match played today is added as live and skips the
                                // period checks below, so it is never also added as a result or
                                // fixture.
                                adapter!!.addLiveMatch(fixture)
                                indexToScrollTo = index
                                continue
                            }
                            indexToScrollTo = index
                        } else {
                            indexToScrollTo = if (index > 0) index - 1 else 0
                        }
                    }

                    // Fixtures with a null period or any other period value are not added to the
                    // adapter.
                    if (fixture.period != null) {
                        if (fixture.period == "FullTime"){
                            adapter!!.addResult(fixture)
                        }else if (fixture.period == "PreMatch" ||
                            fixture.period == "Postponed" ||
                            fixture.period == "Abandoned" ||
                            fixture.period == "Cancelled"){
                            adapter!!.addFixture(fixture)
                        }
                    }
                }

                binding.latestMatchesScroller.scrollToPosition(indexToScrollTo)

                // The table is added after the match cards and is stamped with the first saved
                // team's id. Without a saved team, the table is left out.
                val savedTeams = StorageUtil.getInstance(requireContext()).savedTeamsListDataV2
                var teamID = savedTeams?.firstOrNull()?.id

                if(tableData != null && teamID != null){
                    tableData.teamID = teamID
                    adapter!!.addTable(tableData)
                }
            }
        }

        /**
         * Returns the index of the first fixture with the same matchID, 0 when there is no match,
         * and the list size when featuredMatch is null.
         */
        private fun getFeaturedMatchIndex(
            featuredMatch: Fixture?,
            fixtureList: List<Fixture>
        ): Int {
            if (featuredMatch != null) {
                fixtureList.forEachIndexed { index, fixture ->
                    if (featuredMatch.matchID == fixture.matchID) return index
                }

                return 0
            } else {
                return fixtureList.size
            }
        }

        /**
         * Postponed and abandoned matches do nothing. Other matches request fresh single-match
         * data, and notifySingleMatch then opens the match centre. The title needs at least two
         * teamData entries, for example "Home v Away".
         */
        override fun MatchClicked(fixture: Fixture?) {
            if (fixture != null && fixture.period != "Postponed" && fixture.period != "Abandoned") {
                // Update Data
                fixturesDataService!!.getSingleMatch(fixture)

                // Highlight Analytics Event
                val map = HashMap<String, String>()
                map["Match_ID"] = fixture.matchID
                map["Match_Title"] = fixture.teamData[0].teamName + " v " + fixture.teamData[1].teamName
                AnalyticsManager.getInstance(mContext).sendEvent(
                    "Latest_Match_Selected",
                    map
                )
            }
        }

        /**
         * A null report throws at the !! below, before any event is sent. Otherwise the report is
         * logged to analytics and opened in the news activity with a right-to-left slide.
         */
        override fun onMatchReportClicked(matchReport: News?) {
            // Highlight Analytics Event
            val map = HashMap<String, String>()
            map["News_ID"] = matchReport!!.postID
            map["News_Title"] = matchReport.postTitle
            AnalyticsManager.getInstance(mContext).sendEvent(
                "Match_Centre_Report_Selected",
                map
            )

            val intent = Intent(activity, NativeNewsActivity::class.java)

            val b = Bundle()
            b.putSerializable("NEWS_ITEM", matchReport)
            intent.putExtras(b)

            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }

        /**
         * The whole scroller is stored as one Gson JSON string. commit() writes synchronously on
         * the calling thread.
         */
        private fun saveScrollerData(scrollerData: MatchesScrollerData?) {
            if (scrollerData != null) {
                Log.d(TAG, "saveScrollerData: ")

                val sharedPrefs = mContext!!.getSharedPreferences(MATCHES_SCROLLER_PREFS, Context.MODE_PRIVATE)

                // Saving
                val prefsEditor = sharedPrefs.edit()
                val scrollerJson = Gson().toJson(scrollerData)
                prefsEditor.putString(MATCHES_SCROLLER_DATA, scrollerJson)
                prefsEditor.commit()
            }
        }

        /**
         * Returns null when nothing is cached. Malformed JSON makes Gson throw
         * JsonSyntaxException.
         */
        private fun getSavedScrollerData(): MatchesScrollerData? {
            Log.d(TAG, "getSavedScrollerData: ")

            val sharedPrefs = mContext!!.getSharedPreferences(MATCHES_SCROLLER_PREFS, Context.MODE_PRIVATE)
            val sharedString = sharedPrefs.getString(MATCHES_SCROLLER_DATA, null)
            return if (sharedString != null) {
                Gson().fromJson(sharedString, MatchesScrollerData::class.java)
            } else {
                null
            }
        }

        private fun updateFeaturedMatch() {
            fixturesDataService?.updateFeaturedMatch()
        }

        // START - Handler Code
        var mHandler: Handler = Handler()
        /**
         * Each run refreshes the featured match and then reposts itself 60 seconds later. The
         * no-argument Handler uses the looper of the thread that constructs the fragment.
         */
        var mHandlerTask: Runnable = object : Runnable {
            override fun run() {
                updateFeaturedMatch()
                mHandler.postDelayed(this, INTERVAL)
            }
        }

        fun startRepeatingTask() {
            // Runs the task synchronously first, so every resume refreshes the featured match
            // immediately.
            mHandlerTask.run()
        }

        fun stopRepeatingTask() {
            // Removes the pending repost. Because onResume starts the task and onPause stops it,
            // only one refresh chain runs while the fragment is resumed.
            mHandler.removeCallbacks(mHandlerTask)
        }
        // END - Handler Code

        inline fun <reified T : Serializable>Bundle.serializable(key: String): T? = when {
            // From API 33 the typed getSerializable is used. Older versions cast the result with
            // as?, which yields null when the value has a different type.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
            else -> @Suppress("DEPRECATION") getSerializable(key) as? T
        }

        override fun onResume() {
            Log.d(TAG, "onResume: ")
            super.onResume()
            startRepeatingTask()
        }

        override fun onPause() {
            Log.d(TAG, "onPause: ")
            super.onPause()
            stopRepeatingTask()
        }
    }
}
