/*
 * Builds a FanScoreConfirmEmailViewModel for the ViewModel provider from the injected auth
 * repository and the io and ui schedulers, passed in that order.
 */
package com.cysanix.fanscore2.ui.confirmemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.fs.auth.data.AuthRepository
import io.reactivex.Scheduler
import javax.inject.Inject

class FanScoreConfirmEmailViewModelFactory @Inject constructor(
    private val authRepository: AuthRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call makes a new view model regardless of modelClass; keeping one alive across
        // calls is left to the ViewModelProvider.
        return FanScoreConfirmEmailViewModel(authRepository, ioScheduler, uiScheduler) as T
    }
}
