/*
 * A fragment that fills its factory from the FanScore graph in onCreate, then gets its view model
 * scoped to itself.
 */
package com.cysanix.fanscore2.ui.authentication

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.cysanix.fanscore2.FanScore
import javax.inject.Inject

/** The first create-account step (email and password) (only what its injector needs: the view model factory and its view model). */
class FanScoreCreateAccount1Fragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: FanScoreCreateAccount1ViewModelFactory

    lateinit var viewModel: FanScoreCreateAccount1ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the factory is lateinit and reading it before this
        // throws.
        FanScore.fanScoreComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FanScoreCreateAccount1ViewModel::class.java)
    }
}
