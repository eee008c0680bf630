/*
 * Hosts the Garlavo video screen: it inflates a video layout, and injection connects the presenter
 * and view extension in both directions before handing them to the base fragment's main lifecycle
 * delegates.
 */
package com.cysanix.football.ui.videos.garlavo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysanix.football.databinding.FragmentVideoBinding
import com.cysanix.football.di.FragmentComponent
import com.cysanix.football.ui.common.view.BaseFragment
import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoVideoPresenter
import javax.inject.Inject

/**
 * Video streams from Garlavo screen fragment
 */
class GarlavoVideoFragment : BaseFragment(), GarlavoVideoScreenContract {

    lateinit var binding: FragmentVideoBinding

    @Inject
    lateinit var presenter: GarlavoVideoPresenter

    @Inject
    lateinit var viewExtension: GarlavoVideoViewExtension

    override fun doInjections(fragmentComponent: FragmentComponent) {
        // This fills presenter and viewExtension, and every later line depends on them.
        fragmentComponent.inject(this)

        presenter.attachView(this)
        presenter.viewExtension = viewExtension
        viewExtension.setEventsDelegate(presenter)
        // This needs the binding from onCreateView to be set already, since reading an unset
        // lateinit property throws.
        viewExtension.setBinding(binding)

        setMainLifecycleDelegates(viewExtension, presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

}
