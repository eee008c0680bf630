/*
 * Feeds the predictor screen through LiveData fields that the screen observes. getQuestions and
 * getResults share load, which zips the questions with the user's saved answers, publishes them
 * and keeps copies, so onScorePredictionChanged can find a question by page index. Score changes
 * post one answer per sub-question, and each confirmed answer replaces any earlier one for that
 * question. All subscriptions sit in one CompositeDisposable cleared in onCleared.
 */
package com.cysanix.fanscore2.ui.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.fanscore2.data.fanscore.FanScoreRepository
import com.cysanix.fanscore2.data.sponsor.SponsorRepository
import com.cysanix.fanscore2.ui.main.FanScoreFragment
import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.betting.data.BettingRepository
import com.cysanix.fs.betting.ui.banner.BettingBannerView
import com.cysanix.fs.common.LocationChecker
import com.cysanix.fs.predictor.PredictorRepositoryProvider
import com.cysanix.fs.predictor.domain.Answer
import com.cysanix.fs.predictor.domain.question.MultiQuestion
import com.cysanix.fs.predictor.domain.question.Question
import com.cysanix.fs.profile.data.ProfileRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith
import timber.log.Timber

/** The questions on show with the user's answers to them. */
class QuestionsWithAnswers(val questions: List<Question>, val answers: List<Answer>)

/**
 * The predictor's state: the open questions (or, for results, the closed ones) with the user's
 * answers, the sponsor banners, sending a full-time score, and where to go after the last page.
 */
class PredictionsViewModel(
    private val fanScoreRepository: FanScoreRepository,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val sponsorRepository: SponsorRepository,
    private val bettingRepository: BettingRepository,
    private val locationChecker: LocationChecker,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ViewModel() {

    val showQuestions = MutableLiveData<QuestionsWithAnswers>()
    val showResults = MutableLiveData<QuestionsWithAnswers>()
    val showSponsors = MutableLiveData<SponsorBannerState>()
    val showNetworkError = MutableLiveData<Unit>()
    /**
     * Set here only to LOGIN_OPTION and never cleared, so an observer that attaches later receives
     * that value again.
     */
    val navigateTo = MutableLiveData<FanScoreFragment.FanScoreState?>()
    val showBetBanner = MutableLiveData<BettingBannerView.State>()

    /** Changes of the sign-in state (not the state at the start). */
    val userSignInStatus = MutableLiveData<Boolean>()

    private val predictorRepository = PredictorRepositoryProvider.predictorRepository()
    private val disposables = CompositeDisposable()
    /**
     * Empty until a load succeeds, so every score change before then is ignored.
     */
    private var questions: List<Question> = emptyList()
    private val answers = mutableListOf<Answer>()

    init {
        // Subscribed for the model's whole life until onCleared; each change is moved to
        // uiScheduler before it sets LiveData.
        disposables.add(authRepository.observeSignedIn().skip(1).observeOn(uiScheduler).subscribe { userSignInStatus.value = it })
    }

    fun getQuestions() = load(predictorRepository.getQuestions(true), showQuestions)

    /**
     * Loads with the false flag and keeps only inactive questions: of three questions with one
     * still active, two are shown.
     */
    fun getResults() = load(predictorRepository.getQuestions(false).map { all -> all.filter { !it.active } }, showResults)

    private fun load(questions: Observable<List<Question>>, into: MutableLiveData<QuestionsWithAnswers>) {
        // zipWith pairs the question and answer emissions in order; a failure on either side fails
        // the load and raises showNetworkError.
        disposables.add(questions.zipWith(fanScoreRepository.getAnswers())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ (questions, answers) ->
                this.questions = questions
                // Inside the lambda, questions and answers are the zipped values and shadow the
                // fields, which is why the fields are written through this. The answers are copied
                // into the field's own list.
                this.answers.clear()
                this.answers.addAll(answers)
                into.value = QuestionsWithAnswers(questions, answers)
            }, {
                Timber.e(it, "Error requesting predictor questions")
                showNetworkError.value = Unit
            }))
    }

    fun getSponsors() {
        disposables.add(sponsorRepository.getSponsors()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                showSponsors.value = SponsorBannerState(it.headerBackgroundColour, it.headerImage, it.headerLink,
                    it.footerBackgroundColour, it.footerImage, it.footerLink)
            }, { Timber.e(it, "Error requesting sponsors") }))
    }

    fun onPredictorPageChanged(position: Int) {
        Timber.d("Predictor page %d", position)
    }

    /** On the last page a signed-out user is asked to sign in, so the predictions count. */
    fun onFinalPrediction() {
        // A null sign-in value counts as signed out; a signed-in user triggers no navigation.
        if (authRepository.isLoggedIn().value != true) {
            navigateTo.value = FanScoreFragment.FanScoreState.LOGIN_OPTION
        }
    }

    fun onAnswerSelected(answer: Answer) {
        // Keeps at most one answer per question id: a new answer to the same question replaces the
        // old one.
        answers.removeAll { it.questionId == answer.questionId }
        answers.add(answer)
    }

    /** Sends the home and away scores as the answers (the options of those names) to the first two questions. */
    fun onScorePredictionChanged(index: Int, homeScore: Int, awayScore: Int) {
        // Returns silently for an index outside the list or a question that is not a
        // MultiQuestion.
        val question = questions.getOrNull(index) as? MultiQuestion ?: return
        listOf(homeScore, awayScore).forEachIndexed { i, score ->
            val scoreQuestion = question.getQuestion(i)
            // Scores match options by name, so 3 posts the option named "3". A score with no such
            // option sends nothing for that side, while the other side still posts.
            scoreQuestion.options.firstOrNull { it.name == score.toString() }?.let { option ->
                disposables.add(predictorRepository.postAnswer(scoreQuestion.id, option.id)
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({ onAnswerSelected(it) }, {
                        Timber.e(it, "Error posting fanscore answer")
                        showNetworkError.value = Unit
                    }))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
