/*
 * Declares one inject method per fragment type, each served from FragmentModule; the overload is
 * picked by the argument's static type, so callers must pass the concrete fragment class.
 */
package com.cysanix.football.di

import com.cysanix.football.ui.match.view.MatchFragment
import com.cysanix.football.ui.videos.garlavo.view.GarlavoLiveFragment
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoFragment
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideosFragment
import dagger.Component

@Component(modules = [FragmentModule::class])
interface FragmentComponent {
    fun inject(fragment: MatchFragment)

    fun inject(fragment: GarlavoLiveFragment)

    fun inject(fragment: GarlavoVideoFragment)

    fun inject(fragment: GarlavoVideosFragment)
}
