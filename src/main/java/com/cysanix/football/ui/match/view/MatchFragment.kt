/*
 * Runs a match screen whose logic lives in an injected presenter and view extension rather than in
 * the fragment. Injection links the two to each other, hands over the match id, screen and report
 * flag set by the host, and registers both as lifecycle delegates.
 */
package com.cysanix.football.ui.match.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysanix.lifecycle.MainLifecycleDelegate
import com.cysanix.football.databinding.FragmentMatchBinding
import com.cysanix.football.di.FragmentComponent
import com.cysanix.football.ui.common.view.BaseFragment
import com.cysanix.football.ui.match.presenter.MatchPresenter
import javax.inject.Inject

class MatchFragment: BaseFragment(), MatchContract {
    /**
     * Only one screen value exists; a null screen field is passed to the view extension unchanged.
     */
    enum class Screen {
        STATS;
    }
    @Inject lateinit var viewExtension: MatchViewExtension
    @Inject lateinit var presenter: MatchPresenter
    lateinit var binding: FragmentMatchBinding
    /**
     * These three values are read only inside doInjections, so they must be set before it runs;
     * this code does not forward later changes.
     */
    var showMatchReports = false
    var feedMatchId: Long? = null
    var screen: Screen? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun doInjections(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)

        presenter.attachView(this)
        presenter.attachViewExtension(viewExtension)
        presenter.setFeedMatchId(feedMatchId)

        // Uses the lateinit binding, so onCreateView must already have run; reading it earlier
        // throws UninitializedPropertyAccessException.
        viewExtension.bind(binding, childFragmentManager)
        viewExtension.attachPresenter(presenter)
        viewExtension.setScreen(screen)
        viewExtension.setFeedMatchId(feedMatchId)
        viewExtension.setShowMatchReports(showMatchReports)

        setMainLifecycleDelegates(arrayOf<MainLifecycleDelegate>(presenter, viewExtension))
    }
}
