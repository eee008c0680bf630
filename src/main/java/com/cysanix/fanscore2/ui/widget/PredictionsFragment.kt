/*
 * Shows a sequence of prediction questions as pages in a pager, fed by a view model whose live
 * data this fragment observes for questions, results, sponsors, errors, navigation, a betting
 * banner and sign-in status. Whenever questions or results arrive, the inner adapter is rebuilt:
 * each question becomes a child predictor fragment, carrying its matching answer. A summary page
 * is appended when any question is active. The `results` flag, read from the arguments in
 * onCreate, decides whether previous or current questions are shown and which view model call
 * loads them. Page changes drive the title, counter, arrows and view model callbacks.
 */
package com.cysanix.fanscore2.ui.widget

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.error
import com.cysanix.fanscore2.ui.common.NonSwipeableViewPager
import com.cysanix.fanscore2.ui.main.FanScore1x2PredictorFragment
import com.cysanix.fanscore2.ui.main.FanScoreFirstTryScorerPredictorFragment
import com.cysanix.fanscore2.ui.main.FanScoreFragment
import com.cysanix.fanscore2.ui.main.FanScoreFullTimePredictorFragment
import com.cysanix.fanscore2.ui.main.FanScorePredictedPredictorFragment
import com.cysanix.fanscore2.ui.main.FanScorePredictorFragment
import com.cysanix.fanscore2.ui.main.ScorePredictionChangedListener
import com.cysanix.fs.betting.ui.banner.BettingBannerView
import com.cysanix.fs.predictor.domain.Answer
import com.cysanix.fs.predictor.domain.question.MultiQuestion
import com.cysanix.fs.predictor.domain.question.Question
import com.cysanix.network.core.ICNetwork

class PredictionsFragment : Fragment(), ScorePredictionChangedListener {

    private lateinit var viewModel: PredictionsViewModel
    /**
     * Set by the injection call in onCreate; it must be set before the view model is created on
     * the following line there.
     */
    lateinit var viewModelFactory: PredictionsViewModelFactory
    /**
     * Created once in onViewCreated and reused if the view is recreated; refresh calls made while
     * it is still null do nothing.
     */
    private var adapter: FanScorePredictorsAdapter? = null
    private var questions: List<Question> = emptyList()
    /**
     * Shown instead of `questions` when `results` is true; `answers` serves whichever list is
     * active.
     */
    private var previousQuestions: List<Question> = emptyList()
    private var answers: List<Answer> = emptyList()
    private var results: Boolean = false

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        (FanScore.fanScoreComponent).inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PredictionsViewModel::class.java)
        observeShowQuestions()
        observeShowResults()
        observeShowSponsors()
        observeShowNetworkError()
        observeNavigateTo()
        observeShowBetBanner()
        observeSignInStatus()
        // When there are no arguments or the key is missing, `results` stays false, so the
        // fragment shows current questions.
        arguments?.let { bundle ->
            if(bundle.containsKey(RESULTS))
            results = bundle.getBoolean(RESULTS)
        }
    }

    private fun observeSignInStatus() {
        // A sign-in status change reloads either results or questions, depending on the mode.
        viewModel.userSignInStatus.observe(this, Observer {
            showQuestionAndAnswers()
        })
    }

    private fun observeShowBetBanner() {
        viewModel.showBetBanner.observe(this, Observer {
            // The betting banner takes the place of the footer sponsor image and receives the
            // emitted state.
            requireView().findViewById<ImageView>(R.id.fanscore_predictors_bottom_banner_image).visibility = View.GONE
            requireView().findViewById<BettingBannerView>(R.id.betting_banner).visibility = View.VISIBLE
            requireView().findViewById<BettingBannerView>(R.id.betting_banner).setState(it)
        })
    }

    private fun observeShowSponsors() {
        viewModel.showSponsors.observe(this, Observer {
            it?.let { sponsors -> drawSponsorBanners(sponsors) }
        })
    }

    private fun observeNavigateTo() {
        // A non-null state is passed to the parent, but only if that parent is a FanScoreFragment.
        // A null state advances the pager by one page.
        viewModel.navigateTo.observe(this, Observer { newState ->
            if (newState != null) {
                (parentFragment as? FanScoreFragment)?.navigateTo(newState)
            } else {
                requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.let {
                    requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager).setCurrentItem(requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager).currentItem + 1)
                }
            }
        })
    }

    private fun observeShowNetworkError() {
        // The snackbar is shown only while a view exists; otherwise the error is dropped.
        viewModel.showNetworkError.observe(this, Observer {
            view?.let {
                Snackbar.make(it, R.string.fanscore_error, Snackbar.LENGTH_LONG).error()
            }
        })
    }

    private fun observeShowResults() {
        // Unlike the questions observer, an empty list is stored as is and simply produces a pager
        // with no question pages.
        viewModel.showResults.observe(this, Observer {
            it?.let {questionsWithAnswers ->
                previousQuestions = questionsWithAnswers.questions
                answers = questionsWithAnswers.answers
                adapter?.refresh()
            }
        })
    }

    private fun observeShowQuestions() {
        viewModel.showQuestions.observe(this, Observer {
            it?.let {questionsWithAnswers ->

                if(questionsWithAnswers.questions.isEmpty()) {
                    showNoQuestionsState()
                } else {
                    questions = questionsWithAnswers.questions
                    answers = questionsWithAnswers.answers
                    adapter?.refresh()
                }
            }
        })
    }

    private fun showNoQuestionsState() {
        requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.no_predictions_text).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.no_predictions_image).visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment fetches the data again.
        showQuestionAndAnswers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fanscore_predictors, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the initial right arrow state only; drawNavigationArrows recomputes both arrows on
        // each page change.
        if (results) {
            requireView().findViewById<ImageView>(R.id.fanscore_predictors_right_arrow)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.fanscore_predictors_right_arrow)?.visibility = View.GONE
        }

        if (adapter == null) {
            adapter = FanScorePredictorsAdapter()
        }

        requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Index of the page selected last; it starts at 0 because the pager opens on its
                // first page.
                private var previousIndex = 0

                override fun onPageSelected(position: Int) {
                    // Release the subscriptions of the page that was left.
                    if (previousIndex < (adapter?.count ?: 0)) {
                        (adapter?.getItem(previousIndex) as FanScorePredictorFragment).cleanUpSubscriptions()
                    }
                    previousIndex = position

                    drawPageCounter(position)
                    drawNavigationArrows(position)
                    viewModel.onPredictorPageChanged(position)

                    // Selecting the last page (see isFinalPrediction) also reports the final
                    // prediction.
                    if(isFinalPrediction()) {
                        viewModel.onFinalPrediction()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )

        // The listener is attached before the adapter, so page selections triggered by setting the
        // adapter are also seen.
        requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.adapter = adapter
        requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.setDisableSwipes(false)
        requireView().findViewById<ImageView>(R.id.fanscore_predictors_left_arrow)?.setOnClickListener {
            requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.setCurrentItem(requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager).currentItem - 1)
        }
        requireView().findViewById<ImageView>(R.id.fanscore_predictors_right_arrow)?.setOnClickListener {
            requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.setCurrentItem(requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager).currentItem + 1)
        }

        requireView().findViewById<TextView>(R.id.fanscore_predictor_points).setOnClickListener {
           showPointsDialog()
        }

        // Sponsors are requested each time the view is created; the showSponsors observer draws
        // them.
        viewModel.getSponsors()
    }

    /**
     * Both arrows are hidden first, then re-shown only in results mode with at least two previous
     * questions. With 3 questions, position 0 shows only the right arrow, position 1 shows both,
     * and position 2 shows only the left.
     */
    private fun drawNavigationArrows(position: Int) {
        requireView().findViewById<ImageView>(R.id.fanscore_predictors_left_arrow)?.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.fanscore_predictors_right_arrow)?.visibility = View.GONE

        if(results && previousQuestions.size > 1) {
            if(position > 0) {
                requireView().findViewById<ImageView>(R.id.fanscore_predictors_left_arrow)?.visibility = View.VISIBLE
            }
            if(position < previousQuestions.size - 1) {
                requireView().findViewById<ImageView>(R.id.fanscore_predictors_right_arrow)?.visibility = View.VISIBLE
            }
        }
    }

    private fun showPointsDialog() {
        // Inflated without a parent because the dialog supplies its own container.
        val dialogView = layoutInflater.inflate(
            R.layout.layout_fanscore_points_dialog,
            null
        )
        val pointsDialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()

        dialogView.findViewById<Button?>(R.id.fanscore_dialog_ok_buttom)?.setOnClickListener {
            pointsDialog.dismiss()
        }

        pointsDialog.show()
    }

    internal fun openSponsor(link: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(link)
        // The link string is parsed without checks and handed to whichever activity handles
        // ACTION_VIEW.
        startActivity(i)
    }

    /**
     * Uses the child fragment manager, so the pages are children of this fragment and see it as
     * their parent.
     */
    inner class FanScorePredictorsAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        /**
         * Question pages add one entry here and one label; the summary page adds no label, so
         * labels can be one shorter than fragments.
         */
        private val fragments = mutableListOf<Fragment>()
        var labels: MutableList<String> = mutableListOf()

        /**
         * Rebuilds every page from scratch from the list chosen by `results`, then notifies the
         * pager.
         */
        fun refresh() {
            labels.clear()
            fragments.clear()

            val resolvedQuestions = if(results) previousQuestions else questions

            for (i in resolvedQuestions.indices) {
                // Types other than these three get no page. Page positions then match question
                // indices only when every question has one of these types, yet drawPageCounter
                // indexes questions by page position.
                when(resolvedQuestions[i].type) {
                    Question.Type.MATCH_WINNER -> {
                        val fragment = FanScore1x2PredictorFragment()
                        val bundle = Bundle()
                        // Child pages read their data from the "question" and "answer" argument
                        // keys. The answer is the first one whose source id equals the question's
                        // sourceId; with no match, the "answer" key is absent.
                        bundle.putParcelable("question", resolvedQuestions[i])
                        answers.firstOrNull {
                            it.source.id == resolvedQuestions[i].sourceId
                        }?.let {
                            bundle.putParcelable("answer", it)
                        }
                        fragment.arguments = bundle
                        fragments.add(fragment)
                        labels.add(resolvedQuestions[i].label)
                    }
                    Question.Type.FIRST_SCORER -> {
                        val fragment = FanScoreFirstTryScorerPredictorFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("question", resolvedQuestions[i])
                        answers.firstOrNull {
                            it.source.id == resolvedQuestions[i].sourceId
                        }?.let {
                            bundle.putParcelable("answer", it)
                        }
                        fragment.arguments = bundle
                        fragments.add(fragment)
                        labels.add(resolvedQuestions[i].label)
                    }
                    Question.Type.FULL_TIME_RESULT -> {
                        // Sub-questions 0 to 2 of the multi-question each get their matching
                        // answer, or null. This writes into the question objects held in the list
                        // itself, so the assignments persist between refreshes.
                        val question = resolvedQuestions[i] as MultiQuestion
                        for (j in 0..2) {
                            question.getQuestion(j).answer =
                                answers.firstOrNull {
                                    it.source.id == question.getQuestion(j).sourceId
                                }
                        }
                        val fragment = FanScoreFullTimePredictorFragment.newInstance(question)
                        fragments.add(fragment)
                        labels.add(
                            question.label
                        )
                    }
                    else -> {
                    }
                }
            }

            // A final summary page is added when at least one shown question is active. For
            // example, 4 questions with one active give 5 pages.
            if (resolvedQuestions.any { it.active }) {
                fragments.add(FanScorePredictedPredictorFragment())
            }
            // Because getItemPosition returns POSITION_NONE, this notification makes the pager
            // discard every old page and fetch new ones from `fragments`.
            notifyDataSetChanged()
            // Redraws the counter and title for the current page, since the labels it reads have
            // just been replaced.
            drawPageCounter(requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager).currentItem)
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Reports every existing page as removed, so stale fragments are never kept after a
         * refresh.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Question pages show their label, a "position of total" counter and, for multi-questions
     * only, the points link. The page after the last question, such as position 4 of 5 pages when
     * 4 questions exist, shows the completion title and the end counter. With no questions,
     * nothing is changed.
     */
    private fun drawPageCounter(position: Int) {
        val resolvedQuestions = if(results) previousQuestions else questions

        if (resolvedQuestions.size > position) {
            // The title is empty when no adapter exists yet.
            val title = adapter?.labels?.get(position) ?: ""
            setPredictorTitle(title)
        }

        if(position < resolvedQuestions.size) {
            requireView().findViewById<TextView>(R.id.fanscore_predictor_page_counter).text =
                getString(
                    R.string.fanscore_predictions_page_counter,
                    position + 1,
                    adapter?.labels?.size ?: 0
                )
            if(resolvedQuestions[position] is MultiQuestion) {
                requireView().findViewById<TextView>(R.id.fanscore_predictor_points).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.fanscore_predictor_points).visibility = View.GONE
            }
        } else if(resolvedQuestions.isNotEmpty()) {
            val title = getString(R.string.fanscore_predictions_complete_confirmed)
            setPredictorTitle(title)
            requireView().findViewById<TextView>(R.id.fanscore_predictor_page_counter).text = getString(R.string.fanscore_predictions_page_counter_end)
        }
    }

    override fun onScorePredictionChanged(homeScore: Int, awayScore: Int) {
        viewModel.onScorePredictionChanged(
            requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager).currentItem,
            homeScore,
            awayScore
        )
    }

    private fun showQuestionAndAnswers() {
        // The mode decides the source: results mode loads previous questions through showResults,
        // otherwise showQuestions is used.
        if (results) {
            viewModel.getResults()
        } else {
            viewModel.getQuestions()
        }
    }

    private fun drawSponsorBanners(sponsorBannerState: SponsorBannerState) {
        sponsorBannerState.headerBackgroundColor?.let {
            requireView().findViewById<RelativeLayout?>(R.id.fanscore_predictors_top_banner)?.setBackgroundColor(
                Color.parseColor(sponsorBannerState.headerBackgroundColor)
            )
        }
        // A null or empty URL falls back to the default header drawable; otherwise the loader
        // shows that same drawable as a placeholder while loading.
        if (!sponsorBannerState.headerImageUrl.isNullOrEmpty()) {
            ICNetwork.getImageLoader()
                .load(sponsorBannerState.headerImageUrl)
                .placeholder(R.drawable.fanscore_default_sponsor_header)
                .into(requireView().findViewById<ImageView>(R.id.fanscore_predictors_top_banner_image))
        } else {
            requireView().findViewById<ImageView?>(R.id.fanscore_predictors_top_banner_image)
                ?.setImageResource(R.drawable.fanscore_default_sponsor_header)
        }

        // A click listener is attached only when a link is present; nothing here removes a
        // listener set by an earlier state.
        if (!sponsorBannerState.headerLinkUrl.isNullOrEmpty()) {
            val linkUrl = sponsorBannerState.headerLinkUrl
            requireView().findViewById<RelativeLayout?>(R.id.fanscore_predictors_top_banner)
                ?.setOnClickListener {
                    openSponsor(linkUrl)
                }
        }

        // The footer follows the same rules as the header: color, image with default fallback,
        // then an optional link.
        if(sponsorBannerState.footerBackgroundColor != null) {
            requireView().findViewById<RelativeLayout?>(R.id.fanscore_predictors_bottom_banner)?.setBackgroundColor(
                Color.parseColor(sponsorBannerState.footerBackgroundColor)
            )
        }

        if (!sponsorBannerState.footerImageUrl.isNullOrEmpty()) {
            ICNetwork.getImageLoader()
                .load(sponsorBannerState.footerImageUrl)
                .placeholder(R.drawable.fanscore_default_sponsor_footer)
                .into(requireView().findViewById<ImageView>(R.id.fanscore_predictors_bottom_banner_image))
        } else {
            requireView().findViewById<ImageView?>(R.id.fanscore_predictors_bottom_banner_image)
        ?.setImageResource(R.drawable.fanscore_default_sponsor_footer)
        }

        if (!sponsorBannerState.footerLinkUrl.isNullOrEmpty()) {
            val linkUrl = sponsorBannerState.footerLinkUrl
            requireView().findViewById<RelativeLayout?>(R.id.fanscore_predictors_bottom_banner)
                ?.setOnClickListener {
                    openSponsor(linkUrl)
                }
        }
    }

    fun nextPredictor() {
        // Advances after 200 ms unless the current page is already the last. The delayed block
        // looks the pager up again through the nullable view, so it does nothing if the view is
        // gone by then.
        if (!isFinalPrediction()) {
            requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.let {
                it.postDelayed({
                    view?.findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.let { pager ->
                        pager.setCurrentItem(pager.currentItem + 1)
                    }
                }, 200)
            }
        }
    }

    /**
     * True when the current position plus one exceeds the last index, which means on the last
     * page. With 5 pages, position 3 gives 4 > 4, which is false, and position 4 gives 5 > 4,
     * which is true. A missing pager, missing adapter or zero pages also yields true.
     */
    private fun isFinalPrediction(): Boolean {
        val currentIndex = requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.let {
            it.currentItem + 1
        } ?: Int.MAX_VALUE
        val maxIndex = adapter?.getCount()?.minus(1) ?: Int.MIN_VALUE

        return currentIndex > maxIndex
    }

    fun firstPredictor() {
        // Jumps straight back to the first page.
        requireView().findViewById<NonSwipeableViewPager>(R.id.fanscore_predictors_view_pager)?.setCurrentItem(0)
    }

    fun setPredictorTitle(title: String) {
        requireView().findViewById<TextView?>(R.id.fanscore_predictor_title)?.text = title
    }

    fun onAnswerSelected(answer: Answer) {
        // Forwards the answer; saving and any page updates happen in the view model's observers.
        viewModel.onAnswerSelected(answer)
    }

    companion object {
        /**
         * Argument key for the boolean that puts the fragment in results mode.
         */
        val RESULTS = "results"
    }
}
