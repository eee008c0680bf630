/*
 * Hosts a videos screen whose view logic lives in an injected extension and whose events go to an
 * injected presenter. The fragment only inflates the binding and wires those two together with its
 * live flag.
 */
package com.cysanix.football.ui.videos.garlavo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysanix.football.databinding.FragmentGarlavoVideosBinding
import com.cysanix.football.di.FragmentComponent
import com.cysanix.football.ui.common.view.BaseFragment
import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoVideosPresenter
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import javax.inject.Inject

@FragmentWithArgs
class GarlavoVideosFragment :
    BaseFragment(),
    GarlavoVideosScreenContract {

    @Inject lateinit var extension: GarlavoVideosViewExtension
    @Inject lateinit var presenter: GarlavoVideosPresenter

    /**
     * Set through the fragment-args builder; stays false when no argument is given, and is passed
     * on to the extension during injection.
     */
    @Arg var live: Boolean = false

    lateinit var binding: FragmentGarlavoVideosBinding

    /**
     * Must run after onCreateView, since reading the lateinit binding before then throws; inject
     * comes first so presenter and extension exist before use.
     */
    override fun doInjections(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
        presenter.attachView(this)
        extension.setLive(live)
        extension.setBinding(binding)
        extension.setEventsDelegate(presenter)
        setMainLifecycleDelegates(extension, presenter)
        setExtraLifecycleDelegates(extension)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGarlavoVideosBinding.inflate(
        inflater, container, false)
        return binding.root
    }
}
