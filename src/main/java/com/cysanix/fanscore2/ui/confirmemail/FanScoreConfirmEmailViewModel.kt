/*
 * Asks the auth repository to resend the confirmation email, subscribing on the IO scheduler and
 * delivering the outcome on the UI scheduler. Either outcome sets emailResendComplete so the
 * observing screen can react.
 */
package com.cysanix.fanscore2.ui.confirmemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.fs.auth.data.AuthRepository
import io.reactivex.Scheduler

class FanScoreConfirmEmailViewModel(
        private val authRepository: AuthRepository,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : ViewModel() {

    val emailResendComplete: MutableLiveData<Unit> = MutableLiveData()

    fun onResendEmailClicked() {
        authRepository.resendConfirmEmail()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    emailResendComplete.value = Unit
                }, {
                    timber.log.Timber.e(it, "Error resending email verification")
                    // Failure also posts Unit, so the screen closes as if the resend had worked;
                    // only the log records the error.
                    emailResendComplete.value = Unit
                })
    }
}
