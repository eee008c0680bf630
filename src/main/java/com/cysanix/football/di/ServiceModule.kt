/*
 * Provides the application injector's services from one Context. The two partner services receive
 * the context and a package name read from string resources. Each call yields a new
 * TrackingService, separate from those the fragment and service modules make.
 */
package com.cysanix.football.di

import android.content.Context
import com.cysanix.football.data.fanscore.FanScoreService
import com.cysanix.football.data.tallevel.TalleVelService
import com.cysanix.football.data.tracking.TrackingService
import dagger.Module
import dagger.Provides
import uk.co.tallevel.fli.huddersfield.R

@Module
class ServiceModule(private val context: Context) {

    @Provides
    fun provideFanScoreService(): FanScoreService = FanScoreService(context, context.getString(R.string.fanscore_app_package))

    @Provides
    fun provideTalleVelService(): TalleVelService = TalleVelService(context, context.getString(R.string.tallevel_app_package))

    @Provides
    fun provideTrackingService(): TrackingService = TrackingService()
}
