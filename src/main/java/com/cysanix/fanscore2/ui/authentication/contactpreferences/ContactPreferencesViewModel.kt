/*
 * Sends the user's email contact choice to the profile repository and reports the outcome to
 * observers through two LiveData signals. The request is subscribed on the IO scheduler, and its
 * result is delivered on the UI scheduler, where the LiveData values are set directly. A success
 * records a tracking event before it signals.
 */
package com.cysanix.fanscore2.ui.authentication.contactpreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.fanscore2.FanScore
import com.cysanix.fs.profile.data.ProfileRepository
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastEvent
import io.reactivex.Scheduler

class ContactPreferencesViewModel(
    private val profileRepository: ProfileRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val tracker: TrackingBroadcaster
) : ViewModel() {

    /**
     * Both carry Unit, so observers learn only that the call finished, with no payload or error
     * detail.
     */
    val updatePreferencesSuccess = MutableLiveData<Unit>()
    val updatePreferencesError = MutableLiveData<Unit>()

    fun updateContactPreferences(email: Boolean) {
        profileRepository.updatePreferences(email, FanScore.config.clientId, null)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                // The event label comes from the email flag as "Yes" or "No". The last two fields
                // are an empty string and 0.0.
                tracker.track(
                    BroadcastEvent(
                        "fanscore_gdpr",
                        "button_pressed",
                        if (email) "Yes" else "No",
                        "",
                        0.0
                    )
                )
                updatePreferencesSuccess.value = Unit
            }, { updatePreferencesError.value = Unit })
    }
}
