package com.cysanix.football.di

import com.cysanix.football.data.commentary.GarlavoLiveAudioService
import dagger.Component

@Component(modules = [ServiceInjectionModule::class])
interface ServiceComponent {
    fun inject(service: GarlavoLiveAudioService)
}
