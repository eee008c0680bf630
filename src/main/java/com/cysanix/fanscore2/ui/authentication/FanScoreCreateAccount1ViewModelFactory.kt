/*
 * Builds a FanScoreCreateAccount1ViewModel for the ViewModel provider from the injected auth
 * repository, two schedulers and navigator.
 */
package com.cysanix.fanscore2.ui.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.navigator.Navigator
import io.reactivex.Scheduler
import javax.inject.Inject

class FanScoreCreateAccount1ViewModelFactory @Inject constructor(
    private val authRepository: AuthRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val navigator: Navigator
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FanScoreCreateAccount1ViewModel(authRepository, ioScheduler, uiScheduler, navigator) as T
    }
}
