/*
 * Builds the predictions screen's view model for ViewModelProvider, handing it the repositories,
 * location checker and two RxJava schedulers that arrive through the injected constructor. create
 * does not look at the requested class; it builds a PredictionsViewModel from the stored
 * dependencies and casts it to T.
 */
package com.cysanix.fanscore2.ui.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.fanscore2.data.fanscore.FanScoreRepository
import com.cysanix.fanscore2.data.sponsor.SponsorRepository
import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.betting.data.BettingRepository
import com.cysanix.fs.common.LocationChecker
import com.cysanix.fs.profile.data.ProfileRepository
import io.reactivex.Scheduler
import javax.inject.Inject

class PredictionsViewModelFactory @Inject constructor(
    private val fanScoreRepository: FanScoreRepository,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val sponsorRepository: SponsorRepository,
    private val bettingRepository: BettingRepository,
    private val locationChecker: LocationChecker,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
): ViewModelProvider.Factory {
    /**
     * Generic type erasure means the cast to T cannot be checked at runtime, which is why this
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PredictionsViewModel(
            fanScoreRepository = fanScoreRepository,
            authRepository = authRepository,
            profileRepository = profileRepository,
            sponsorRepository = sponsorRepository,
            bettingRepository = bettingRepository,
            locationChecker = locationChecker,
            ioScheduler = ioScheduler,
            uiScheduler = uiScheduler
        ) as T
    }
}
