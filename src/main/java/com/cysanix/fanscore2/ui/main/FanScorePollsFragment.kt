/*
 * Shows a swipeable pager of "MANUAL" polls. On view creation it builds the pager adapter and
 * network service, then loads the user's poll answers and after that the polls. The polls setter
 * sorts them and rebuilds the adapter's child pages, each getting its poll and a voted flag.
 * pollAnswers must already be set when polls is assigned, because the sort and the voted flags
 * read it at that moment. drawPageCounter fills the header from whatever page the pager currently
 * shows.
 */
package com.cysanix.fanscore2.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.data.polls.Poll
import com.cysanix.fanscore2.data.polls.PollAnswer
import com.cysanix.fanscore2.data.polls.PollsService
import com.cysanix.fs.auth.data.model.TokenResponse
import com.cysanix.network.core.ICNetwork
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.text.SimpleDateFormat

class FanScorePollsFragment : Fragment() {

    var polls: List<Poll> = emptyList()
        set(value) {
            // The comparator reads pollAnswers as it stands now. For example, active unvoted A,
            // active voted B and expired C sort as A, B, C: A wins as unvoted, then B beats C as
            // active.
            field = value.sortedWith(Comparator<Poll> { p1, p2 ->
                val p1Unvoted = p1.active && !pollAnswers.any { it.pollId == p1.id }
                val p2Unvoted = p2.active && !pollAnswers.any { it.pollId == p2.id }

                when {
                    p1Unvoted == p2Unvoted -> { // Same vote state: active first, then earliest expiry, then earliest start
                        when {
                            p1.active == p2.active -> {
                                when {
                                    // Within the same state, the earlier validToDate comes first,
                                    // and validFromDate breaks a tie. A full tie returns 0, and
                                    // sortedWith is stable, so input order is kept.
                                    p1.validToDate.before(p2.validToDate) -> -1
                                    p2.validToDate.before(p1.validToDate) -> 1
                                    p1.validFromDate.before(p2.validFromDate) -> -1
                                    p2.validFromDate.before(p1.validFromDate) -> 1
                                    else -> 0
                                }
                            }
                            p1.active -> -1 // Active before expired
                            p2.active -> 1 // Expired after active
                            else -> 0
                        }
                    }
                    p1Unvoted -> -1 // p1Unvoted before p2Voted
                    p2Unvoted -> 1 // p2Unvoted after p1Voted
                    else -> 0
                }
            })
            // The adapter is null until onViewCreated runs, so polls assigned earlier are sorted
            // but shown nowhere. setPolls reads the already-sorted field, so page positions match
            // list indices.
            adapter?.setPolls()
            adapter?.notifyDataSetChanged()
        }

    var pollAnswers: List<PollAnswer> = emptyList()
    var service: PollsService? = null
    var adapter: FanScorePollAdapter? = null
    /**
     * Updated by the page-change listener and reapplied after each polls reload, so the user stays
     * on the same page index.
     */
    var currentPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fanscore_polls_full, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ViewPager>(R.id.fanscore_polls_view_pager)?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
            override fun onPageSelected(position: Int) {
                currentPage = position
                drawPageCounter()
            }
        })

        requireView().findViewById<ImageView>(R.id.fanscore_polls_prev)?.setOnClickListener {
            // ViewPager clamps an index below 0 or past the last page, and drawPageCounter hides
            // this arrow on the first page anyway.
            requireView().findViewById<ViewPager>(R.id.fanscore_polls_view_pager)?.setCurrentItem(requireView().findViewById<ViewPager>(R.id.fanscore_polls_view_pager).currentItem - 1, true)
        }

        requireView().findViewById<ImageView>(R.id.fanscore_polls_next)?.setOnClickListener {
            requireView().findViewById<ViewPager>(R.id.fanscore_polls_view_pager)?.setCurrentItem(requireView().findViewById<ViewPager>(R.id.fanscore_polls_view_pager).currentItem + 1, true)
        }

        // Created before any network call, so the polls setter always finds an adapter once data
        // arrives.
        adapter = FanScorePollAdapter()
        requireView().findViewById<ViewPager>(R.id.fanscore_polls_view_pager)?.adapter = adapter

        val pollsUrl = getString(R.string.fanscore_polls_url)
        service = ICNetwork.getService(pollsUrl, PollsService::class.java)

        // Answers are fetched first so the later polls sort can see which polls were voted on.
        getPollAnswers()
    }

    /**
     * The callback runs only when answers come back non-empty. An empty result leaves the previous
     * pollAnswers in place.
     */
    fun getPollAnswers(callback: ((List<PollAnswer>) -> Unit)? = null) {
        val token = TokenResponse.fromSharedPrefences(requireContext())
        service?.getPollAnswers("Bearer ${token?.accessToken}", null, FanScore.config.clientId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ result ->
                    if (result.data.isNotEmpty()) {
                        pollAnswers = result.data
                        callback?.let { it(result.data) }
                    }
                    // Polls load whether or not answers were found, and the error branch below
                    // does the same. A failed answer request therefore shows a snackbar but still
                    // lists polls, all as unvoted.
                    getPolls()
                }, { error ->
                    Timber.e(error, "Error requesting Poll Answers")
                    view?.let {
                        Snackbar.make(it, R.string.fanscore_polls_error, Snackbar.LENGTH_LONG).show()
                    }
                    getPolls()
                })
    }

    fun getPolls() {
        service?.getPolls(null, FanScore.config.clientId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ result ->
                    if (view == null) return@subscribe
                    // The result is dropped if the view is gone, because drawPageCounter calls
                    // requireView. Assigning here triggers the sort and the adapter rebuild.
                    polls = result.data.filter{ it.type == "MANUAL" }
                    drawPageCounter()
                    // After notifyDataSetChanged, this returns the pager to the last page the user
                    // selected.
                    requireView().findViewById<ViewPager>(R.id.fanscore_polls_view_pager)?.setCurrentItem(currentPage)
                }, { error ->
                    Timber.e(error, "Error requesting Poll")
                    view?.let {
                        Snackbar.make(it, R.string.fanscore_polls_error, Snackbar.LENGTH_LONG).show()
                    }
                })
    }

    fun drawPageCounter() {
        // Reads the pager's own currentItem, not currentPage, so it reflects the page actually
        // shown.
        var pageIndex = requireView().findViewById<ViewPager>(R.id.fanscore_polls_view_pager)?.currentItem ?: 0
        if (polls.isNotEmpty()) {
            // The vote count appears only when the user has voted or the poll has expired, and
            // only if it is above zero. Otherwise the placeholder gets an empty string.
            val votesString = if ((hasVoted(polls[pageIndex]) || !polls[pageIndex].active) && polls[pageIndex].votes > 0) {
                getString(R.string.fanscore_polls_expiry_votes_format, polls[pageIndex].votes)
            } else {
                ""
            }
            val dateFormat = SimpleDateFormat("EEEE, d MMM, HH:mm")
            requireView().findViewById<TextView>(R.id.fanscore_polls_expiry).text = getString(R.string.fanscore_polls_expiry_format, dateFormat.format(polls[pageIndex].validToDate), votesString)
            requireView().findViewById<TextView>(R.id.fanscore_polls_question).text = polls[pageIndex].label

            // pageIndex 2 with 5 pages shows "3/5".
            requireView().findViewById<TextView>(R.id.fanscore_polls_page_count)?.text = String.format("%d/%d", pageIndex + 1, adapter?.count)

            requireView().findViewById<ImageView>(R.id.fanscore_polls_prev)?.visibility = if (pageIndex == 0) View.GONE else View.VISIBLE
            // The next arrow hides on the last page. With a single poll, index 0 equals count
            // minus 1, so both arrows hide.
            requireView().findViewById<ImageView>(R.id.fanscore_polls_next)?.visibility = if (pageIndex == adapter?.count?.minus(1)) View.GONE else View.VISIBLE
        } else {
            // With no polls, only the counter resets. The expiry and question texts keep whatever
            // they showed before.
            requireView().findViewById<TextView>(R.id.fanscore_polls_page_count)?.text = "0/0"
        }
    }

    fun hasVoted(poll: Poll): Boolean {
        return pollAnswers.any { it.pollId == poll.id }
    }

    /**
     * This is an inner class so setPolls can read the fragment's polls and hasVoted. It uses
     * childFragmentManager so the pages belong to this fragment.
     */
    inner class FanScorePollAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        private val fragments = arrayListOf<FanScorePollFragment>()
        /**
         * Clears and recreates every page fragment from the current polls. It must be followed by
         * notifyDataSetChanged, which the polls setter does.
         */
        fun setPolls() {
            fragments.clear()
            polls.forEach { poll ->
                val pollFragment = FanScorePollFragment()
                val arguments = Bundle()
                arguments.putParcelable(FanScorePollFragment.POLL, poll)
                arguments.putBoolean(FanScorePollFragment.VOTED, hasVoted(poll))
                pollFragment.arguments = arguments
                fragments.add(pollFragment)
            }
        }

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount() = fragments.size
    }
}
