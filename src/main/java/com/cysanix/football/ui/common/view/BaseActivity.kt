package com.cysanix.football.ui.common.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.football.di.ActivityComponent
import com.cysanix.football.di.ActivityModule
import com.cysanix.football.di.DaggerActivityComponent

/** Base of the older version's screens: injects each screen once it is created. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun doInjections(activityComponent: ActivityComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doInjections(DaggerActivityComponent.builder().activityModule(ActivityModule(this)).build())
    }
}
