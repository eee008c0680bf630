/*
 * Builds a FanScoreManualMotmViewModel for the ViewModel provider from the sponsor and polls
 * repositories, io and ui schedulers and navigator.
 */
package com.cysanix.fanscore2.ui.motm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.fanscore2.data.polls.PollsRepository
import com.cysanix.fanscore2.data.sponsor.SponsorRepository
import com.cysanix.fs.navigator.Navigator
import io.reactivex.Scheduler
import javax.inject.Inject

class FanScoreManualMotmViewModelFactory @Inject constructor(
    private val sponsorRepository: SponsorRepository,
    private val pollsRepository: PollsRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val navigator: Navigator
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked: this factory yields only FanScoreManualMotmViewModel, with
     * arguments in constructor order and the two same-typed schedulers io before ui.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FanScoreManualMotmViewModel(sponsorRepository, pollsRepository, ioScheduler, uiScheduler, navigator) as T
}
