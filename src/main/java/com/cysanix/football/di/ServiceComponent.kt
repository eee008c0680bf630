/*
 * Declares the injectors for the two audio services, both served by ServiceInjectionModule; the
 * overload follows the argument's static type.
 */
package com.cysanix.football.di

import com.cysanix.football.data.commentary.GarlavoLiveAudioService
import com.cysanix.football.data.commentary.LiveAudioService
import dagger.Component

@Component(modules = [ServiceInjectionModule::class])
interface ServiceComponent {
    fun inject(service: GarlavoLiveAudioService)

    fun inject(service: LiveAudioService)
}
