/*
 * Registers an account off the main thread and reports the outcome on one of three LiveData
 * fields. One is for success, one carries suggested emails when the account already exists, and
 * one is for any other failure. The UI observes these to react. It also hands the terms link to
 * the navigator.
 */
package com.cysanix.fanscore2.ui.authentication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.auth.data.exception.AccountAlreadyExistsException
import com.cysanix.fs.navigator.Navigator
import io.reactivex.Scheduler
import timber.log.Timber

class FanScoreCreateAccount1ViewModel(
        private val authRepository: AuthRepository,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val navigator: Navigator
) : ViewModel() {

    val registerAccountComplete = MutableLiveData<Unit>()
    /**
     * Holds the suggestedEmails carried by AccountAlreadyExistsException.
     */
    val accountAlreadyExists = MutableLiveData<List<String>>()
    val registerAccountError = MutableLiveData<Unit>()

    fun onCreateAccountClicked(email: String, password: String) {
        // Work runs on ioScheduler. Results come back on uiScheduler, because LiveData.value may
        // only be set on the main thread.
        authRepository.register(email, password)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { registerAccountComplete.value = Unit },
                        {
                            // Only this exception type gives email suggestions. Every other error
                            // goes to registerAccountError.
                            if(it is AccountAlreadyExistsException) {
                                Timber.e(it, "Error registering. Account already exists")
                                accountAlreadyExists.value = it.suggestedEmails
                            } else {
                                Timber.e(it, "Error registering new account")
                                registerAccountError.value = Unit
                            }
                        }
                )
    }

    fun navigateToTerms(termsUrl: String) {
        navigator.navigateTo(termsUrl)
    }

}
