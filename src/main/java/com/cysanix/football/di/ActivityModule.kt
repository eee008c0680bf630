package com.cysanix.football.di

import com.cysanix.football.ui.common.view.BaseActivity
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: BaseActivity) {

    @Provides
    fun provideActivity(): BaseActivity = activity
}
