/*
 * Relays navigator events into LiveData and reports sign-outs from AuthRepository. Both
 * subscriptions start in init and are disposed in onCleared.
 */
package com.cysanix.fanscore2.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.navigator.NavigationEvent
import com.cysanix.fs.navigator.Navigator
import io.reactivex.disposables.Disposable

class PredictorContainerViewModel(
    private val authRepository: AuthRepository,
    private val navigator: Navigator
) : ViewModel() {
    private var navigationDisposable: Disposable? = null
    private var signedInDisposable: Disposable? = null

    val navigateTo = MutableLiveData<NavigationEvent>()
    val userSignedOut = MutableLiveData<Unit>()

    init {
        navigationDisposable = navigator.getNavigationEvents().subscribe {
            // LiveData's value setter must run on the main thread, so the navigator has to emit
            // there.
            navigateTo.value = it
        }

        // Skip the current state so only a later sign-out is reported
        signedInDisposable = authRepository.observeSignedIn().skip(1).subscribe {
            // Only false emissions count as a sign-out, and sign-ins are ignored.
            if (!it) {
                userSignedOut.value = Unit
            }
        }
    }

    /**
     * Disposing both subscriptions stops events from reaching the LiveData fields after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        navigationDisposable?.dispose()
        signedInDisposable?.dispose()
    }
}
