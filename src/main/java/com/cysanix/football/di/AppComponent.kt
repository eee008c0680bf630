/*
 * Injects the application object from the app, service and data modules.
 */
package com.cysanix.football.di

import com.cysanix.football.BaseContext
import dagger.Component

@Component(modules = [AppModule::class, ServiceModule::class, DataModule::class])
interface AppComponent {
    fun inject(app: BaseContext)
}
