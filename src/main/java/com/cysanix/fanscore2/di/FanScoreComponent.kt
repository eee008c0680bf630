/*
 * The Dagger component behind FanScore.fanScoreComponent, built from FanScoreModule. Screens call
 * one of the inject overloads in onCreate to have their @Inject fields filled, and other code
 * reads the repositories through the provision methods. Singleton bindings in the module live as
 * long as this one component instance.
 */
package com.cysanix.fanscore2.di

import com.cysanix.fanscore2.data.fanscore.FanScoreRepository
import com.cysanix.fanscore2.data.polls.PollsRepository
import com.cysanix.fanscore2.data.pundits.PunditRepository
import com.cysanix.fanscore2.ui.PredictorContainerFragment
import com.cysanix.fanscore2.ui.authentication.FanScoreCreateAccount1Fragment
import com.cysanix.fanscore2.ui.authentication.contactpreferences.ContactPreferencesFragment
import com.cysanix.fanscore2.ui.confirmemail.FanScoreConfirmEmailActivity
import com.cysanix.fanscore2.ui.contact.FanScoreContactPreferencesActivity
import com.cysanix.fanscore2.ui.main.FanScore1x2PredictorFragment
import com.cysanix.fanscore2.ui.main.FanScoreFirstTryScorerPredictorFragment
import com.cysanix.fanscore2.ui.main.FanScoreFullTimePredictorFragment
import com.cysanix.fanscore2.ui.motm.FanScoreManualMotmFragment
import com.cysanix.fanscore2.ui.widget.PredictionsFragment
import com.cysanix.fs.auth.data.AuthRepository
import dagger.Component
import javax.inject.Singleton

/** FanScore's graph (DaggerFanScoreComponent): the screens it injects and the repositories it hands out. */
@Singleton
@Component(modules = [FanScoreModule::class])
interface FanScoreComponent {
    fun inject(fragment: FanScoreCreateAccount1Fragment)
    fun inject(activity: FanScoreConfirmEmailActivity)
    fun inject(activity: FanScoreContactPreferencesActivity)
    fun inject(fragment: FanScoreManualMotmFragment)
    fun inject(fragment: FanScore1x2PredictorFragment)
    fun inject(fragment: FanScoreFirstTryScorerPredictorFragment)
    fun inject(fragment: FanScoreFullTimePredictorFragment)
    fun inject(fragment: ContactPreferencesFragment)
    fun inject(fragment: PredictionsFragment)
    fun inject(fragment: PredictorContainerFragment)
    fun pollsRepository(): PollsRepository
    fun fanScoreRepository(): FanScoreRepository
    fun authRepository(): AuthRepository
    fun punditRepository(): PunditRepository
}
