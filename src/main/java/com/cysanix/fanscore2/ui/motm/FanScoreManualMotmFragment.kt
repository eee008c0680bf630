/*
 * Shows a swipeable set of polls, one child page per poll, with a header above the pager and
 * sponsor banners above and below it. onCreate wires view-model LiveData: sponsor data fills the
 * banners, poll data (optionally narrowed to one match) rebuilds the pages, answers re-feed the
 * pages, and errors raise a snackbar. The header shows a per-second countdown for an open poll, or
 * the winner and vote total for a closed one. A 30-second ticker re-fetches polls while any poll
 * is active. Both tickers live in fields that onPause disposes and onResume restarts.
 */
package com.cysanix.fanscore2.ui.motm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.data.polls.Poll
import com.cysanix.fanscore2.data.polls.PollAnswer
import com.cysanix.fanscore2.getMinutesRemaining
import com.cysanix.network.core.ICNetwork
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_fanscore_manual_motm.view.*
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FanScoreManualMotmFragment : Fragment() {

    /**
     * Filled by the inject call in onCreate, which has to run before the view model is requested
     * from this factory.
     */
    @Inject
    lateinit var viewModelFactory: FanScoreManualMotmViewModelFactory

    private lateinit var viewModel: FanScoreManualMotmViewModel

    /**
     * The displayed polls after the match filter; pager positions index straight into it for page
     * count, page content and header.
     */
    private var polls: List<Poll> = emptyList()
    /**
     * The user's answers, matched to polls by pollId to preselect a page's answer and to decide
     * whether an open poll shows its vote total.
     */
    private var answers: List<PollAnswer> = emptyList()
    /**
     * Per-second header countdown for the shown poll; disposed and replaced whenever the header is
     * rebuilt for an open poll.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * The 30-second poll refresh ticker, replaced on each call to pollForUpdates.
     */
    private var pollsDisposable: Disposable? = null
    /**
     * When set, only polls whose sourceId equals it are kept and the arrow buttons are hidden.
     */
    private var matchId: String? = null

    private lateinit var pollAdapter: ManualMotmPollAdapter

    companion object {
        const val EXTRA_MATCH_ID = "MATCH_ID"

        /**
         * Arguments are attached only for a non-null match id, so a missing key means every poll
         * is shown.
         */
        fun newInstance(matchId: String? = null): FanScoreManualMotmFragment {
            val fragment = FanScoreManualMotmFragment()
            matchId?.let {
                val args = Bundle()
                args.putString(EXTRA_MATCH_ID, it)
                fragment.arguments = args
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FanScore.fanScoreComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(FanScoreManualMotmViewModel::class.java)
        if (arguments?.containsKey(EXTRA_MATCH_ID) == true) {
            matchId = arguments?.getString(EXTRA_MATCH_ID)
        }

        // A null sponsor model makes all six values null, so no colour or click link is set and
        // both banners get their default drawables.
        viewModel.sponsorsReceived.observe(this, Observer { sponsorModel ->
            setupTopBanner(sponsorModel?.headerBackgroundColour, sponsorModel?.headerImage, sponsorModel?.headerLink)
            setupBottomBanner(sponsorModel?.footerBackgroundColour, sponsorModel?.footerImage, sponsorModel?.footerLink)
        })

        viewModel.pollsReceived.observe(this, Observer {
            if (it != null) {
                requireView().fanscore_manual_motm_container.visibility = View.VISIBLE
                requireView().fanscore_manual_motm_empty.visibility = View.GONE
                // Example: with matchId "m1" and polls whose sourceIds are m1, m2, m1, the pager
                // gets two pages.
                polls = if (matchId != null) {
                    it.filter {
                        it.sourceId == matchId
                    }
                } else {
                    it
                }
                if (polls.isNotEmpty()) {
                    pollAdapter.refreshPolls()
                    // The titles follow the page the rebuilt pager shows after a refresh, which
                    // the pager keeps within the new count. updateTitles indexes
                    // polls directly, so it is only called when the list is non-empty.
                    updateTitles(requireView().fanscore_poll_pager.currentItem)
                    pollForUpdates()
                } else {
                    showEmptyPollsState()
                }
            }
        })

        // New answers rebuild every page so each child fragment is recreated with its current
        // answer id; header refresh is skipped when there are no polls to index.
        viewModel.answersReceived.observe(this, Observer {
            if (it != null) {
                answers = it
                if (!polls.isEmpty()) {
                    pollAdapter.refreshPolls()
                    updateTitles(requireView().fanscore_poll_pager.currentItem)
                }
            }
        })

        // The error can arrive while no view exists, in which case nothing is shown.
        viewModel.networkError.observe(this, Observer {
            view?.let {
                Snackbar.make(it, R.string.fanscore_error, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun hideNavigation() {
        requireView().fanscore_manual_motm_navigate_left.visibility = View.GONE
        requireView().fanscore_manual_motm_navigate_right.visibility = View.GONE
    }

    private fun showEmptyPollsState() {
        requireView().fanscore_manual_motm_container.visibility = View.GONE
        requireView().fanscore_manual_motm_empty.visibility = View.VISIBLE
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_fanscore_manual_motm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created here, and the fetches below are started only after it exists,
        // because the poll and answer observers call refreshPolls on it.
        pollAdapter = ManualMotmPollAdapter()
        requireView().fanscore_poll_pager.adapter = pollAdapter
        requireView().fanscore_poll_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                updateTitles(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        if (matchId != null) {
            hideNavigation()
        }

        // Arrows step one page either way; ViewPager keeps the requested index within its page
        // count.
        requireView().fanscore_manual_motm_navigate_right.setOnClickListener {
            requireView().fanscore_poll_pager.currentItem = requireView().fanscore_poll_pager.currentItem + 1
        }

        requireView().fanscore_manual_motm_navigate_left.setOnClickListener {
            requireView().fanscore_poll_pager.currentItem = requireView().fanscore_poll_pager.currentItem - 1
        }

        viewModel.getSponsors()
        viewModel.getPolls()
    }

    /**
     * Disposing first keeps a single ticker even though every poll response calls this; the first
     * tick comes 30 seconds after the call, and each tick's fetch leads back here and restarts the
     * wait. With no active poll, no new ticker is started.
     */
    private fun pollForUpdates() {
        // Only keep refreshing while at least one poll is still open
        if (polls.any { it.active }) {
            pollsDisposable?.dispose()
            pollsDisposable = Observable.interval(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewModel.getPolls()
                    }, {
                        Timber.e(it)
                    })
        }
    }

    /**
     * Handed to each page as its callback, so a vote on any page is forwarded to the view model
     * with that page's poll id.
     */
    fun onOptionSelected(pollId: String, optionId: String) {
        viewModel.onOptionSelected(pollId, optionId)
    }

    /**
     * The position has to be a valid index into polls. An open poll gets a countdown, and its
     * total only once the user has an answer for it. A closed poll shows its winner:
     * sortedByDescending is stable, so ties go to the earlier option, e.g. votes 5, 9, 9 pick the
     * second option. With no options, winner is null.
     */
    private fun updateTitles(position: Int) {
        val currentPoll = polls[position]
        requireView().fanscore_manual_motm_poll_title.text = currentPoll.label
        if (currentPoll.active) {
            startCountdownTimer(currentPoll)
            requireView().fanscore_manual_motm_time_remaining.visibility = View.VISIBLE
            requireView().fanscore_manual_motm_winner.visibility = View.GONE
            requireView().fanscore_manual_motm_total_votes.visibility = View.GONE
            val votedAnswer = answers.firstOrNull {
                it.pollId == polls[position].id
            }
            if (votedAnswer?.answerId != null) {
                requireView().fanscore_manual_motm_total_votes.text =
                        String.format(getString(R.string.fanscore_manual_motm_total_votes), currentPoll.votes)
                requireView().fanscore_manual_motm_total_votes.visibility = View.VISIBLE
            }
        } else {
            val winner = currentPoll.options.sortedByDescending {
                it.votes
            }.firstOrNull()
            requireView().fanscore_manual_motm_total_votes.text =
                    String.format(getString(R.string.fanscore_manual_motm_total_votes), currentPoll.votes)
            requireView().fanscore_manual_motm_winner.text =
                    String.format(getString(R.string.fanscore_manual_motm_winner), winner?.label?.uppercase())
            requireView().fanscore_manual_motm_time_remaining.visibility = View.GONE
            requireView().fanscore_manual_motm_winner.visibility = View.VISIBLE
            requireView().fanscore_manual_motm_total_votes.visibility = View.VISIBLE
        }
    }

    /**
     * The text is set at once, then recomputed every second. Once the minutes go below zero the
     * ticker stops and polls are fetched again, so the header is rebuilt from fresh poll data.
     */
    private fun startCountdownTimer(currentPoll: Poll) {
        // The count serves both as the plural quantity and as the format argument, so 1 picks the
        // singular form and prints "1".
        val minutesRemaining = currentPoll.validToDate.getMinutesRemaining().toInt()
        requireView().fanscore_manual_motm_time_remaining.text =
                String.format(getString(R.string.fanscore_manual_motm_time_remaining),
                        resources.getQuantityString(R.plurals.minutes, minutesRemaining, minutesRemaining))
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val timeRemaining = currentPoll.validToDate.getMinutesRemaining().toInt()
                    if (timeRemaining < 0) {
                        countdownDisposable?.dispose()
                        viewModel.getPolls()
                    } else {
                        requireView().fanscore_manual_motm_time_remaining.text =
                                String.format(getString(R.string.fanscore_manual_motm_time_remaining),
                                        resources.getQuantityString(R.plurals.minutes, timeRemaining, timeRemaining))
                    }
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Restarts the tickers that onPause disposed, rebuilding the header from the first poll.
     */
    override fun onResume() {
        super.onResume()
        if (polls.isNotEmpty()) {
            updateTitles(0)
            pollForUpdates()
        }
    }

    /**
     * Stops both tickers so nothing updates the view or fetches while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        countdownDisposable?.dispose()
        pollsDisposable?.dispose()
    }

    /**
     * Reads the outer polls and answers at call time, so refreshPolls after reassigning them is
     * enough to rebuild the pages; pages live in the child fragment manager.
     */
    inner class ManualMotmPollAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        /**
         * The matching answer's id is null when the user has not answered that poll.
         */
        override fun getItem(position: Int): Fragment {
            val answer = answers.firstOrNull {
                it.pollId == polls[position].id
            }
            return FanScoreManualMotmPollFragment.newInstance(polls[position], answer?.answerId) {
                pollId, optionId -> onOptionSelected(pollId, optionId)
            }
        }

        override fun getCount(): Int = polls.size

        // Forces every page to be recreated when the data set changes
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        fun refreshPolls() {
            notifyDataSetChanged()
        }
    }

    /**
     * A null colour or link is skipped, leaving the banner's current background and click
     * behaviour as they are; a null or empty image URL falls back to a bundled header drawable.
     */
    private fun setupTopBanner(headerBackgroundColour: String?,
                               headerImage: String?,
                               headerLink: String?) {
        headerBackgroundColour?.let {
            setBannerBackgroundColor(requireView().fanscore_top_banner_image, it)
        }

        headerLink?.let {
            setBannerLink(requireView().fanscore_top_banner_image, it)
        }

        if (headerImage.isNullOrEmpty()) {
            requireView().fanscore_predictors_top_banner_image?.setImageResource(R.drawable.fanscore_default_sponsor_header)
        } else {
            setBannerImage(requireView().fanscore_top_banner_image, headerImage!!)
        }
    }

    /**
     * Mirrors setupTopBanner for the footer banner, with the bundled footer drawable as fallback.
     */
    private fun setupBottomBanner(footerBackgroundColour: String?,
                                  footerImage: String?,
                                  footerLink: String?) {
        footerBackgroundColour?.let {
            setBannerBackgroundColor(requireView().fanscore_bottom_banner_image, it)
        }

        footerLink?.let {
            setBannerLink(requireView().fanscore_bottom_banner_image, it)
        }

        if (footerImage.isNullOrEmpty()) {
            requireView().fanscore_bottom_banner_image?.setImageResource(R.drawable.fanscore_default_sponsor_footer)
        } else {
            setBannerImage(requireView().fanscore_bottom_banner_image, footerImage!!)
        }
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a colour name, and throws
     * IllegalArgumentException for any other string.
     */
    private fun setBannerBackgroundColor(view: View, color: String) {
        view.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * The default footer drawable is passed as the placeholder for both banners.
     */
    private fun setBannerImage(imageView: ImageView, imageUrl: String) {
        ICNetwork.getImageLoader()
                .load(imageUrl)
                .placeholder(R.drawable.fanscore_default_sponsor_footer)
                .into(imageView)
    }

    /**
     * Each click hands the stored link to the view model rather than opening it here.
     */
    private fun setBannerLink(view: View, link: String) {
        view.setOnClickListener {
            viewModel.onSponsorClicked(link)
        }
    }
}
