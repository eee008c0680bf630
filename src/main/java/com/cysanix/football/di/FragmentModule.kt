/*
 * Provides what the fragment injectors need, all derived from the one fragment passed in. Nothing
 * is scoped: every provide call builds a new object, except the fragment itself and whatever
 * RxBus.getDefault() returns.
 */
package com.cysanix.football.di

import android.preference.PreferenceManager
import com.cysanix.bus.RxBus
import com.cysanix.football.data.login.GarlavoLoginRepo
import com.cysanix.football.data.tracking.TrackingService
import com.cysanix.football.ui.common.UINavigator
import com.cysanix.football.ui.common.view.BaseActivity
import com.cysanix.football.ui.common.view.BaseFragment
import com.cysanix.football.ui.settings.feedback.presenter.FeedbackPresenter
import dagger.Module
import dagger.Provides

/** What the older version's fragments are built from; they live in a [BaseActivity]. */
@Module
class FragmentModule(private val fragment: BaseFragment) {

    @Provides
    fun provideFragment(): BaseFragment = fragment

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and the cast
     * throws ClassCastException for a host that is no BaseActivity.
     */
    @Provides
    fun provideActivity(): BaseActivity = fragment.requireActivity() as BaseActivity

    @Provides
    fun provideRxBus(): RxBus = RxBus.getDefault()

    @Provides
    fun provideTrackingService(): TrackingService = TrackingService()

    @Provides
    fun provideUINavigator(activity: BaseActivity): UINavigator = UINavigator(activity)

    @Provides
    fun provideFeedbackPresenter(activity: BaseActivity): FeedbackPresenter = FeedbackPresenter(activity)

    /**
     * Uses requireContext, so it too needs an attached fragment.
     */
    @Provides
    fun provideGarlavoLoginRepo(): GarlavoLoginRepo =
            GarlavoLoginRepo(PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()))
}
