/*
 * A fragment that fills its factory from the FanScore graph, then gets its view model from
 * ViewModelProviders.
 */
package com.cysanix.fanscore2.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.cysanix.fanscore2.FanScore
import javax.inject.Inject

/** The predictor's container screen (only what its injector needs: the view model factory and its view model). */
class PredictorContainerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: PredictorContainerViewModelFactory

    lateinit var viewModel: PredictorContainerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the next line, because reading an uninitialised lateinit
        // factory throws.
        FanScore.fanScoreComponent.inject(this)
        // ViewModelProviders keeps the view model across configuration changes, so the factory is
        // called only when none exists yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PredictorContainerViewModel::class.java)
    }
}
