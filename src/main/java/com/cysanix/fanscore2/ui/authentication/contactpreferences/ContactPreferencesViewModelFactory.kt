/*
 * Builds a ContactPreferencesViewModel for the ViewModel provider from the injected profile
 * repository, io and ui schedulers and tracking broadcaster.
 */
package com.cysanix.fanscore2.ui.authentication.contactpreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.fs.profile.data.ProfileRepository
import com.cysanix.tracker.core.TrackingBroadcaster
import io.reactivex.Scheduler
import javax.inject.Inject

class ContactPreferencesViewModelFactory @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val tracker: TrackingBroadcaster
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds a new ContactPreferencesViewModel; the unchecked cast
     * holds only when that is the class requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ContactPreferencesViewModel(profileRepository, ioScheduler, uiScheduler, tracker) as T
}
