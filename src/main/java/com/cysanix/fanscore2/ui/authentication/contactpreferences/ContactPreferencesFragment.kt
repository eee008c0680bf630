/*
 * A fragment that fills its factory from the FanScore graph in onCreate, then gets its view model
 * scoped to itself.
 */
package com.cysanix.fanscore2.ui.authentication.contactpreferences

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.cysanix.fanscore2.FanScore
import javax.inject.Inject

/** The contact preferences step of sign-up (only what its injector needs: the view model factory and its view model). */
class ContactPreferencesFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ContactPreferencesViewModelFactory

    lateinit var viewModel: ContactPreferencesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component must fill viewModelFactory before the next line reads it, or the lateinit
        // throws.
        FanScore.fanScoreComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactPreferencesViewModel::class.java)
    }
}
