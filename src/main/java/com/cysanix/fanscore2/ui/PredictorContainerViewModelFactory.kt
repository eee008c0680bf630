/*
 * Builds a PredictorContainerViewModel for the ViewModel provider from the injected auth
 * repository and navigator.
 */
package com.cysanix.fanscore2.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.navigator.Navigator
import javax.inject.Inject

class PredictorContainerViewModelFactory @Inject constructor(
    private val authRepository: AuthRepository,
    private val navigator: Navigator
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is asked for, this view model is returned; the unchecked cast relies
        // on callers asking for PredictorContainerViewModel.
        return PredictorContainerViewModel(authRepository, navigator) as T
    }
}
