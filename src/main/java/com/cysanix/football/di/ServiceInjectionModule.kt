package com.cysanix.football.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.cysanix.bus.RxBus
import com.cysanix.football.data.commentary.BaseAudioService
import com.cysanix.football.data.login.GarlavoLoginRepo
import com.cysanix.football.data.tracking.TrackingService
import dagger.Module
import dagger.Provides

@Module
class ServiceInjectionModule(private val service: BaseAudioService) {

    @Provides
    fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(service)

    @Provides
    fun provideRxBus(): RxBus = RxBus.getDefault()

    @Provides
    fun provideTrackingService(): TrackingService = TrackingService()

    @Provides
    fun provideGarlavoLoginRepo(sharedPreferences: SharedPreferences): GarlavoLoginRepo = GarlavoLoginRepo(sharedPreferences)
}
