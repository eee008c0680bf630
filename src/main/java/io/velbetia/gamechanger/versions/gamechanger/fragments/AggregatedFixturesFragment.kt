/*
 * Shows, for one team per page, the next fixtures, a live countdown or in-match score, and the
 * latest news items. The outer fragment only inflates a container layout. The nested
 * DemoObjectFragment does the work: it reads a serialized Team from its arguments and gets
 * fixtures from StorageUtil or a FixturesViewModel. It filters them, binds the first as the main
 * fixture and up to three more as cards, and then loads news separately. The main fixture's
 * kickoff drives a CountDownTimer; when that ends, or kickoff has already passed, a coroutine
 * re-fetches the match every minute to update scores. Timer and polling job are cancelled in
 * onDestroyView.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.MyApplication
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.FragmentAggregatedFixturesBinding
import io.velbetia.gamechanger.databinding.FragmentAggregatedFixturesObjectBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.helpers.OkHttpAdapter
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.retrofitresponses.Team
import io.velbetia.gamechanger.news_article.NativeNewsActivity
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy
import io.velbetia.gamechanger.retrofit.JsonObjectRequest
import io.velbetia.gamechanger.retrofit.Request
import io.velbetia.gamechanger.retrofit.Response
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.utils.DateUtil
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity
import io.velbetia.gamechanger.versions.gamechanger.adapters.HorizontalAggregatedAdapter
import io.velbetia.gamechanger.viewmodels.FixturesViewModel

import java.text.SimpleDateFormat
import java.util.Calendar

import org.json.JSONException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Container fragment that only inflates its layout; it holds no data of its own.
 */
class AggregatedFixturesFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentAggregatedFixturesBinding

    private val binding get() = _binding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAggregatedFixturesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * One team page. It needs arguments holding "TEAM" (a Serializable Team) for setup and
     * "position" (an Int) for openNews; without "TEAM" onViewCreated binds nothing.
     */
    class DemoObjectFragment() : Fragment() {

        private lateinit var _binding: FragmentAggregatedFixturesObjectBinding

        private val binding get() = _binding

        /**
         * At most one live timer per page: setCountdownTimer cancels the previous one before
         * replacing it, and onDestroyView cancels it.
         */
        private var countDownTimer: CountDownTimer? = null

        /**
         * Polling coroutine started by setLiveState; replaced on each call and cancelled in
         * onDestroyView.
         */
        private var livePollingJob: Job? = null

        private lateinit var mContext: Context
        /**
         * Set only when displayData finds a non-empty filtered list; setLiveState and the polling
         * loop read it.
         */
        private lateinit var mainFixture: Fixture

        override fun onAttach(context: Context) {
            super.onAttach(context)
            mContext = context
        }

        val TAG = "AggregatedFixturesFragm"
        /**
         * Overwritten on every countdown tick and reset to 0 when kickoff has already passed.
         */
        var daysUntil: Long = 0
        var hoursUntil: Long = 0
        var minutesUntil: Long = 0
        var secondsUntil: Long = 0

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
            _binding = FragmentAggregatedFixturesObjectBinding.inflate(inflater, container, false)

            binding.allNewsBtn.setOnClickListener {
                openNews()
            }

            // The cards pass whatever fixture is bound at click time, which may be null;
            // openMatchCentre ignores null.
            binding.mainContainer.setOnClickListener {
                openMatchCentre(binding.fixture)
            }

            binding.fixture2Card.setOnClickListener {
                openMatchCentre(binding.fixture2)
            }

            binding.fixture3Card.setOnClickListener {
                openMatchCentre(binding.fixture3)
            }

            binding.fixture4Card.setOnClickListener {
                openMatchCentre(binding.fixture4)
            }
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Set up view
            arguments?.takeIf { it.containsKey("TEAM") }?.apply {

                // getIdentifier returns 0 when no resource has that name, so the mipmap is used
                // when present and the drawable otherwise.
                val resourceId = mContext.resources.getIdentifier("match_item_background", "mipmap", mContext.packageName)

                if (resourceId > 0) {
                    binding.backgroundImage.setBackgroundResource(resourceId)
                } else {
                    binding.backgroundImage.setBackgroundResource(mContext.resources.getIdentifier("background_featured_match", "drawable", mContext.packageName))
                }

                // When no tv_logo drawable exists, the image view keeps whatever its layout sets.
                val tvLogoId = mContext.resources.getIdentifier("tv_logo", "drawable", mContext.packageName)
                if (tvLogoId > 0) binding.tvLogo.setImageResource(tvLogoId)

                val team = getSerializable("TEAM") as Team
                binding.team = team

                // The cached list is used only when this team id is already in
                // savedAggregatedTeams, which lives for the process. So the first page for a team
                // in each process always fetches fresh fixtures, even if older ones are stored.
                val fixtureList = StorageUtil.getInstance(mContext).getAggregatedFixtures(team.id)

                if (fixtureList != null && savedAggregatedTeams.contains(team.id)) {
                    displayData(fixtureList, team.id)
                } else {

                    // Each emission of fixturesResponse stores the list, marks the team and
                    // redraws. The observer is tied to viewLifecycleOwner, so emissions after the
                    // view is destroyed are not delivered.
                    FixturesViewModel(MyApplication.getInstance(), team.id).apply {
                        getFixtures(null)
                        fixturesResponse.observe(viewLifecycleOwner){
                            val listToDisplay = it.body
                            StorageUtil.getInstance(mContext).saveAggregatedFixtures(team.id, listToDisplay)
                            savedAggregatedTeams.add(team.id)
                            displayData(listToDisplay, team.id)
                        }
                    }

                }

                // News loads whichever fixture path was taken.
                loadNews(team)
            }
        }

        /**
         * Binds the first filtered fixture as the main one, starts its countdown and fills the
         * secondary cards. Any exception inside is only logged, leaving the views as they were
         * before the failing step.
         */
        private fun displayData(fixtureList: List<Fixture>, teamID: String) {
            Log.d(TAG, "displayData: ")
            try {

                val listToDisplay = filterList(fixtureList)

                if (listToDisplay.isNotEmpty()) {
                    mainFixture = listToDisplay[0]

                    binding.fixture = mainFixture

                    setCountdownTimer(mainFixture)

                    binding.mainContainer.visibility = View.VISIBLE

                    // The broadcaster container is shown only for the team id "t54" and hidden for
                    // every other team.
                    if (teamID == "t54") {
                        val currentLocale = mContext.resources.configuration.locales[0]
                        val country = currentLocale.country
                        if (mainFixture.broadcasts != null) {
                            for ((liveBroadcastID, broadcastInfo) in mainFixture.broadcasts!!) {
                                // A broadcast is picked when its key contains the device locale's
                                // country code. Non-matching keys hide the container, and a match
                                // shows it again.
                                if (liveBroadcastID.contains(country)) {
                                    binding.broadcastInfo = broadcastInfo
                                    binding.broadcasterContainer.visibility = View.VISIBLE
                                    break
                                } else {
                                    binding.broadcasterContainer.visibility = View.GONE
                                }
                            }
                        }

                        // Switches the host to its "Live" TV tab; the cast requires the context to
                        // be MainActivity.
                        binding.ffcBtn.setOnClickListener {
                            (mContext as MainActivity).goToTVTab("Live")
                        }

                    } else {
                        binding.broadcasterContainer.visibility = View.GONE
                    }

                    // Up to three more fixtures fill the secondary cards. A shorter list throws at
                    // the first missing index, which leaves the later cards unset; an unset card
                    // is hidden.
                    try {
                        binding.fixture2 = listToDisplay[1]
                        binding.fixture3 = listToDisplay[2]
                        binding.fixture4 = listToDisplay[3]
                    } catch (e: IndexOutOfBoundsException) {
                        Log.w(TAG, e)
                    }
                    // Example: with two filtered fixtures, fixture2 is bound and listToDisplay[2]
                    // throws, so on a fresh binding cards 3 and 4 end up GONE.
                    binding.fixture2Card.visibility = if (binding.fixture2 == null) View.GONE else View.VISIBLE
                    binding.fixture3Card.visibility = if (binding.fixture3 == null) View.GONE else View.VISIBLE
                    binding.fixture4Card.visibility = if (binding.fixture4 == null) View.GONE else View.VISIBLE

                    binding.fixturesContainer.visibility = View.VISIBLE

                }

                // When the filtered list is empty, binding.fixture is null, the comparison is
                // false and the button stays hidden.
                if (binding.fixture?.hideAppMatchCentre == false) {
                    binding.nextMatchMatchCentreButton.visibility = View.VISIBLE
                } else {
                    binding.nextMatchMatchCentreButton.visibility = View.GONE
                }
                binding.nextMatchMatchCentreButton.setOnClickListener {
                    // Reads binding.fixture at click time, so it uses any newer fixture that
                    // getSingleMatch bound.
                    openMatchCentre(binding.fixture!!)
                }

            } catch (e: Exception) {
                Log.d(TAG, "displayData: $e")
            }
        }

        private fun openNews() {
            // The "position" argument is passed as the index of the teams tab to open on its news
            // section.
            val teamIndex = requireArguments().getInt("position")
            (activity as MainActivity).goToTeamsTabAtIndex(teamIndex, "NEWS")
        }

        /**
         * Sends an analytics event with the post id and title, then opens NativeNewsActivity with
         * the item serialized under "NEWS_ITEM" and a slide-in transition.
         */
        val callback = { selectedView: View?, item: News ->
            val params = HashMap<String, String>()
            params["News_ID"] = item.postID
            params["News_Title"] = item.postTitle
            AnalyticsManager.getInstance(mContext).sendEvent("News_Article_Selected", params)
            val intent = Intent(activity, NativeNewsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("NEWS_ITEM", item)
            intent.putExtras(bundle)
            this@DemoObjectFragment.startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        /**
         * Fetches one fixture and then either refreshes this page's score views (loadScore true,
         * used by polling) or opens the match centre (loadScore false, used on taps). Season and
         * team come from the fixture itself, using the home or away team id by homeOrAway, unless
         * it is custom, in which case mediaAssets supplies both.
         */
        private fun getSingleMatch(f: Fixture, loadScore: Boolean) {
            Log.d(TAG, "getSingleMatch: ")
            val season: Int?
            val team: String?

            if (!f.custom) {
                season = f.seasonID
                team = if (f.homeOrAway == "Home") {
                    f.homeTeamID
                } else {
                    f.awayTeamID
                }
            } else {
                season = f.mediaAssets.seasonID
                team = f.mediaAssets.teamID
            }

            RetrofitApiManager.getGamechangerApi().getFixture(matchId = f.matchID, seasonId = season.toString(), teamId = team).enqueue(object : retrofit2.Callback<SingleFixtureResponse?> {
                override fun onResponse(call: retrofit2.Call<SingleFixtureResponse?>, response: retrofit2.Response<SingleFixtureResponse?>) {
                    try {
                        val fixture = response.body()?.body
                        //Prevent opening matchcentre if json data is incorrect
                        if (loadScore && fixture != null) {

                            binding.fixture = fixture

                            // Index 0 and 1 are read as home and away, the same order
                            // openMatchCentre uses for the title. Both scores are shown only when
                            // both are present.
                            val hScore = fixture.teamData?.get(0)?.score
                            val aScore = fixture.teamData?.get(1)?.score

                            if (hScore != null && aScore != null) {
                                binding.homeScore.visibility = View.VISIBLE
                                binding.awayScore.visibility = View.VISIBLE
                            } else {
                                binding.homeScore.visibility = View.GONE
                                binding.awayScore.visibility = View.GONE
                            }

                            // A non-null matchMinute is treated as live. Only HalfTime and
                            // FullTime set the period text; any other period keeps the text
                            // already shown.
                            if (fixture.matchMinute != null) {
                                binding.liveLayout.visibility = View.VISIBLE
                                binding.nonLiveLayout.visibility = View.GONE

                                if (fixture.period == "HalfTime") {
                                    binding.periodState.text = "HALF TIME"
                                } else if (fixture.period == "FullTime") {
                                    binding.periodState.text = "FULL TIME"
                                    binding.matchMinute.visibility = View.GONE
                                }
                            } else {
                                binding.liveLayout.visibility = View.GONE
                                binding.nonLiveLayout.visibility = View.VISIBLE
                            }
                        } else if (fixture != null) {
                            // Carries this flag from the tapped fixture onto the fetched one
                            // before handing it to MatchCentreActivity under "FIXTURE_DATA".
                            fixture.forceVideoAudioButtonsToAppear = f.forceVideoAudioButtonsToAppear
                            val intent = Intent(activity, MatchCentreActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("FIXTURE_DATA", fixture)
                            intent.putExtras(bundle)
                            this@DemoObjectFragment.startActivity(intent)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: retrofit2.Call<SingleFixtureResponse?>, t: Throwable) {
                    // Failures are only logged; while polling, the next attempt comes on the
                    // following loop pass a minute later.
                    Log.d(TAG, "onFailure: $t")
                }
            })

        }

        /**
         * Postponed and Abandoned matches, and those with hideAppMatchCentre set, only show a
         * toast. Otherwise the activity opens later, in getSingleMatch's response, and the
         * analytics title reads like "Home v Away" from teamData order.
         */
        private fun openMatchCentre(f: Fixture?) {
            if (f != null) {
                if (!f.hideAppMatchCentre && f.period != "Postponed" && f.period != "Abandoned") {
                    getSingleMatch(f, false)
                    val params = HashMap<String, String>()
                    params["Match_ID"] = f.matchID
                    params["Match_Title"] = f.teamData[0].teamName + " v " + f.teamData[1].teamName
                    AnalyticsManager.getInstance(mContext).sendEvent("Matches_Match_Selected", params)
                } else {
                    Toast.makeText(mContext, "Match centre not available", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Requests the first page of five news posts in the team's news category and fills a
         * horizontal list with them.
         */
        private fun loadNews(team: Team) {

            val url = Uri.Builder()
            // encodedPath takes the path as given without re-encoding it.
            url.encodedPath(GcApiUrls.NEWS_LIST_URL)
            url.appendQueryParameter("pageNumber", "1")
            url.appendQueryParameter("pageSize", "5")

            url.appendQueryParameter("postCategory", team.attributes.newsCategory)

            val newsUrl = url.build().toString()

            Log.d(TAG, "loadNews: $newsUrl")

            val listener = HorizontalAggregatedAdapter.NewsTabListener { view, item ->
                callback.invoke(view, item)
            }
            val adapter = HorizontalAggregatedAdapter(mContext, listener)

            binding.newsRecycler.adapter = adapter

            // The response must hold a "body" string containing a JSON array of news. An empty
            // array, a parse failure or a network error all leave the placeholder visible, because
            // the error listener does nothing.
            val jsonObjectRequest = JsonObjectRequest(
                    Request.Method.GET, newsUrl, null, Response.Listener { response ->
                try {
                    val newsArray = gson.fromJson<List<News>>(response.getString("body"),
                            object : TypeToken<List<News>>() {})

                    Log.d(TAG, "loadNews: $newsArray")

                    if (newsArray.isNotEmpty()) {
                        newsArray.forEach {
                            adapter.addNews(it)
                        }

                        binding.newsRecycler.visibility = View.VISIBLE
                        binding.recyclerPlaceholder.visibility = View.GONE

                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { }
            ).also { it.retryPolicy = DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT) }

            OkHttpAdapter.enqueueRequest(jsonObjectRequest)
        }

        /**
         * Initialized with the instance, before any method can run, even though it is declared
         * after loadNews.
         */
        private val gson = Gson()

        /**
         * Keeps, in input order, fixtures that are PreMatch with kickoff still ahead, live, or
         * kicking off today; && binds before ||. Example: a PreMatch fixture whose kickoff has
         * passed but is still today is kept by the third test, so the first kept item becomes the
         * main fixture.
         */
        private fun filterList(list: List<Fixture>): ArrayList<Fixture> {
            val filteredList = ArrayList<Fixture>()
            for (f in list) {
                if (f.period == "PreMatch" && getKickoffMillis(f) - Calendar.getInstance().timeInMillis > 0 || f.isLive || DateUtil.matchIsToday(mContext, f.kickOffUTC)) {
                    filteredList.add(f)
                }
            }
            return filteredList
        }

        /**
         * Counts down using kickOffUTCTimestamp, not getKickoffMillis, and ticks once per second.
         */
        private fun setCountdownTimer(f: Fixture) {
            val totalMillis = f.kickOffUTCTimestamp - System.currentTimeMillis()

            if (totalMillis > 0) {
                binding.matchCentreCountdownContainer.visibility = View.VISIBLE
                setNonLiveState()

                countDownTimer?.cancel()

                countDownTimer = object : CountDownTimer(totalMillis, 1000) { // adjust the milli seconds here

                    override fun onTick(millisUntilFinished: Long) {

                        // Splits the remaining millis into whole days, hours, minutes and seconds.
                        // Example: 90061000 ms gives 1 day (86400000), 1 hour (3600000), 1 minute
                        // (60000) and 1 second, shown as "01" in each field.
                        daysUntil = millisUntilFinished / (24 * 60 * 60 * 1000)
                        var remaining = millisUntilFinished - daysUntil * (24 * 60 * 60 * 1000)

                        hoursUntil = remaining / (60 * 60 * 1000)
                        remaining -= hoursUntil * (60 * 60 * 1000)

                        minutesUntil = remaining / (60 * 1000)
                        remaining -= minutesUntil * (60 * 1000)

                        secondsUntil = remaining / 1000

                        val daysUntilText = String.format("%02d", daysUntil)
                        binding.matchCentreCountdownTimerDays.text = daysUntilText

                        val hoursUntilText = String.format("%02d", hoursUntil)
                        binding.matchCentreCountdownTimerHours.text = hoursUntilText

                        val minutesUntilText = String.format("%02d", minutesUntil)

                        binding.matchCentreCountdownTimerMinutes.text = minutesUntilText

                        val secondsUntilText = String.format("%02d", secondsUntil)

                        binding.matchCentreCountdownTimerSeconds.text = secondsUntilText
                    }

                    // At kickoff the countdown hides and minute-by-minute polling begins.
                    override fun onFinish() {
                        binding.matchCentreCountdownContainer.visibility = View.GONE
                        setLiveState()
                    }
                }.start()
            } else {
                // Kickoff already passed: zero the fields, hide the countdown and start polling at
                // once.
                daysUntil = 0
                hoursUntil = 0
                minutesUntil = 0
                secondsUntil = 0
                binding.matchCentreCountdownContainer.visibility = View.GONE
                setLiveState()
            }
        }

        /**
         * Formats kickOffUTC through DateUtil into the given pattern, then parses it back with the
         * default locale and time zone. On any failure it returns the time captured on entry, so
         * filterList's difference is at most 0 and the PreMatch test fails.
         */
        private fun getKickoffMillis(fixture: Fixture): Long {
            val now = Calendar.getInstance().timeInMillis
            try {
                val matchStartDateFormat = DateUtil.formatFixtureDate(mContext, fixture.kickOffUTC, fixture.kickOffTZ, "yyyy/MM/dd HH:mm:ss")
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                val kickoffDate = sdf.parse(matchStartDateFormat)
                // This returns an absolute epoch time, not a duration. The caller subtracts the
                // current time itself to get the remaining millis.
                return kickoffDate!!.time
            } catch (e: Exception) {
                Log.d("Alarm Error:", e.toString())
            }
            return now
        }

        companion object {
            /**
             * Shared by every page in the process. Each fixtures emission appends the id again, so
             * entries may repeat; only presence is checked.
             */
            val savedAggregatedTeams: MutableList<String> = ArrayList()
        }

        private fun setLiveState() {
            // STARTING POINT ->> Called when the match begins or when match is live
            livePollingJob?.cancel()
            // Runs on the IO dispatcher. It stops before requesting once the main fixture is
            // neither live nor today, otherwise fetches, waits 60 s and checks again. The checks
            // read mainFixture, which getSingleMatch never replaces, since it only rebinds
            // binding.fixture.
            livePollingJob = CoroutineScope(Dispatchers.IO).launch {
                while (true) {
                    if (!mainFixture.isLive && !DateUtil.matchIsToday(mContext, mainFixture.kickOffUTC)) break
                    getSingleMatch(mainFixture, true)
                    delay(60000L)
                    if (!mainFixture.isLive && !DateUtil.matchIsToday(mContext, mainFixture.kickOffUTC)) cancel()
                }
            }
        }

        /**
         * Ends with the non-live layout visible and both scores hidden.
         */
        private fun setNonLiveState() {
            binding.nonLiveLayout.visibility = View.GONE // Change here when competition is finished
            binding.nonLiveLayout.visibility = View.VISIBLE
            binding.homeScore.visibility = View.GONE
            binding.awayScore.visibility = View.GONE
        }

        override fun onResume() {
            super.onResume()
            // Forces the page to be measured and laid out again each time it resumes.
            binding.root.requestLayout()
        }

        /**
         * Stops both the timer and polling so neither keeps running after the view is destroyed;
         * nulling them lets the next view start without old references.
         */
        override fun onDestroyView() {
            countDownTimer?.cancel()
            countDownTimer = null
            livePollingJob?.cancel()
            livePollingJob = null
            super.onDestroyView()
        }
    }
}
