/*
 * Hosts the Garlavo live screen: it inflates its layout binding, then on injection wires the
 * presenter and view extension to that binding and to each other and registers them with the base
 * fragment's lifecycle delegates. The options menu is enabled only while the fragment is resumed.
 */
package com.cysanix.football.ui.videos.garlavo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysanix.football.databinding.FragmentGarlavoLiveBinding
import com.cysanix.football.di.FragmentComponent
import com.cysanix.football.ui.common.view.BaseFragment
import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoLivePresenter
import javax.inject.Inject

class GarlavoLiveFragment : BaseFragment(), GarlavoLiveScreenContract {

    lateinit var binding: FragmentGarlavoLiveBinding

    @Inject
    lateinit var extension: GarlavoLiveViewExtension
    @Inject
    lateinit var presenter: GarlavoLivePresenter

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()
        setHasOptionsMenu(false)
    }

    override fun doInjections(fragmentComponent: FragmentComponent) {
        // This must come first, because the presenter and extension are lateinit and stay unset
        // until injected.
        fragmentComponent.inject(this)

        presenter.attachView(this)
        // This reads binding, so onCreateView must already have run, or the lateinit access
        // throws.
        presenter.binding = binding
        presenter.viewExtension = extension
        extension.setViews(binding)
        extension.setEventsDelegate(presenter)

        setMainLifecycleDelegates(extension, presenter)
        setExtraLifecycleDelegates(extension)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGarlavoLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

}
