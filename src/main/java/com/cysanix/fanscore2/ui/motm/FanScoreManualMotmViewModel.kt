/*
 * Results reach the screen through four LiveData fields. getPolls keeps only MANUAL_MOTM polls and
 * then chains getAnswers. A vote calls getPolls again on success, so polls and answers both
 * refresh. Every subscription is held in one CompositeDisposable that is cleared in onCleared.
 */
package com.cysanix.fanscore2.ui.motm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.fanscore2.data.polls.Poll
import com.cysanix.fanscore2.data.polls.PollAnswer
import com.cysanix.fanscore2.data.polls.PollsRepository
import com.cysanix.fanscore2.data.sponsor.SponsorModel
import com.cysanix.fanscore2.data.sponsor.SponsorRepository
import com.cysanix.fs.navigator.Navigator
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The manual Man of the Match polls (type MANUAL_MOTM) with the user's answers, the sponsor
 * banners, and a vote.
 */
class FanScoreManualMotmViewModel(
    private val sponsorRepository: SponsorRepository,
    private val pollsRepository: PollsRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val navigator: Navigator
) : ViewModel() {

    val sponsorsReceived = MutableLiveData<SponsorModel>()
    val pollsReceived = MutableLiveData<List<Poll>>()
    val answersReceived = MutableLiveData<List<PollAnswer>>()
    val networkError = MutableLiveData<Unit>()

    private val disposables = CompositeDisposable()

    fun getSponsors() {
        // A failed sponsor request leaves sponsorsReceived at its last value.
        disposables.add(sponsorRepository.getSponsors()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ sponsorsReceived.value = it }, { Timber.e(it, "Error requesting sponsors") }))
    }

    fun getPolls() {
        disposables.add(pollsRepository.getPolls()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ response ->
                pollsReceived.value = response.data.filter { it.type == "MANUAL_MOTM" }
                // Answers are fetched only after a successful poll load, so an answer list never
                // arrives before its polls.
                getAnswers()
            }, {
                Timber.e(it, "Error requesting polls")
                // Only poll and vote failures raise networkError; sponsor and answer failures are
                // just logged.
                networkError.value = Unit
            }))
    }

    private fun getAnswers() {
        disposables.add(pollsRepository.getAnswers()
            .subscribe({ answersReceived.value = it.data }, { Timber.e(it, "Error requesting poll answers") }))
    }

    fun onOptionSelected(pollId: String, optionId: String) {
        // On success getPolls reloads the polls and, through it, the answers.
        disposables.add(pollsRepository.postAnswer(pollId, optionId)
            .subscribe({ getPolls() }, {
                Timber.e(it, "Error posting poll answer")
                networkError.value = Unit
            }))
    }

    fun onSponsorClicked(link: String) {
        navigator.navigateTo(link)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so no callback sets LiveData after the model is cleared.
        disposables.clear()
    }
}
