/*
 * Loads a match's votes and flattens every team's options into choices, so each option has one
 * index across the match, then publishes per-team titles and view states. A tap sends that index
 * to selectOption, which posts the vote, broadcasts a tracking event and emits the match id.
 * Loading is shown around both requests, and any failure raises the generic error.
 */
package com.cysanix.fs.motm.ui.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.fs.motm.data.motm.MotmRepository
import com.cysanix.fs.motm.data.motm.network.model.MotmNetworkModel
import com.cysanix.fs.motm.data.motm.network.model.MotmOptionNetworkModel
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastFanScoreEvent
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads a match's Man of the Match votes, one list of options a team (titled with the team), and
 * sends the user's vote; a successful vote emits the match id.
 */
class MotmOptionsViewModel(
    private val motmRepository: MotmRepository,
    private val backgroundScheduler: Scheduler,
    private val foregroundScheduler: Scheduler,
    private val eventBroadcaster: TrackingBroadcaster
) : ViewModel() {

    val options = MutableLiveData<List<List<MotmOptionViewState>>>()
    val titles = MutableLiveData<List<String>>()
    val showLoading = MutableLiveData<Boolean>()
    val showGenericError = MutableLiveData<Unit>()
    val voteSuccessful = MutableLiveData<String>()

    private var matchId: String? = null
    /**
     * Pairs each option with its vote, in team-then-option order; it is rebuilt on every load.
     */
    private var choices: List<Pair<MotmNetworkModel, MotmOptionNetworkModel>> = emptyList()
    private val disposables = CompositeDisposable()

    fun loadOptions(matchId: String?) {
        this.matchId = matchId ?: return
        showLoading.value = true
        disposables.add(motmRepository.getMotm(matchId)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribe({ motms ->
                showLoading.value = false
                // choices must be filled before the view states are built, because pre-vote states
                // take their index from it.
                choices = motms.flatMap { motm -> motm.options.map { motm to it } }
                titles.value = motms.map { it.teamName ?: "" }
                options.value = motms.map { motm -> motm.options.map { viewState(motm, it) } }
            }, {
                showLoading.value = false
                showGenericError.value = Unit
            }))
    }

    private fun viewState(motm: MotmNetworkModel, option: MotmOptionNetworkModel): MotmOptionViewState {
        val total = motm.options.sumOf { it.votes }
        // Integer division truncates: 1 vote of 3 gives 33, so shares may sum to less than 100;
        // zero votes gives 0 instead of dividing by zero.
        val percentage = if (total == 0) 0 else option.votes * 100 / total
        val vote = motmRepository.getVote(motm.id)
        // A closed vote always shows results; an open one the user has voted on shows live shares;
        // otherwise the options can be voted for.
        return when {
            // maxByOrNull returns the first option with the top count, so on a tie only the
            // earlier option is marked winner.
            !motm.open -> MotmOptionResultViewState(option.name ?: "", percentage, motm.options.maxByOrNull { it.votes } == option)
            vote != null -> MotmOptionLiveResultViewState(option.name ?: "", percentage, vote == option.id)
            else -> MotmOptionPreVoteViewState(option.name ?: "", choices.indexOfFirst { it.second == option })
        }
    }

    fun selectOption(optionIndex: Int) {
        // The index must come from the current choices; one outside them throws.
        val (motm, option) = choices[optionIndex]
        showLoading.value = true
        disposables.add(motmRepository.vote(motm.id, option.id)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribe({
                showLoading.value = false
                eventBroadcaster.broadcast(BroadcastFanScoreEvent("Man of the Match", "Vote", option.name ?: ""))
                // matchId is non-null here, because choices fill only after loadOptions received
                // an id.
                voteSuccessful.value = matchId
            }, {
                showLoading.value = false
                showGenericError.value = Unit
            }))
    }

    override fun onCleared() {
        // Cancels pending requests so no callback writes to LiveData after the view model is gone.
        disposables.clear()
    }
}

class MotmOptionsViewModelFactory(
    private val motmRepository: MotmRepository,
    private val backgroundScheduler: Scheduler,
    private val foregroundScheduler: Scheduler,
    private val eventBroadcaster: TrackingBroadcaster
) : ViewModelProvider.Factory {

    /**
     * Whatever class is asked for, a MotmOptionsViewModel is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MotmOptionsViewModel(motmRepository, backgroundScheduler, foregroundScheduler, eventBroadcaster) as T
}
