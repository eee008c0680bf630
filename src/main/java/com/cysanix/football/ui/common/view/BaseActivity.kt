/*
 * Injects every subclass in onCreate: after super.onCreate, a new ActivityComponent is built
 * around this activity and handed to doInjections, which the subclass implements. The lateinit
 * fields throw UninitializedPropertyAccessException if read earlier. ensureLinkedInTokenIsValid
 * must therefore not be called before onCreate.
 */
package com.cysanix.football.ui.common.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.football.data.rx.schedulers.Rx2Schedulers
import com.cysanix.football.di.ActivityComponent
import com.cysanix.football.di.ActivityModule
import com.cysanix.football.di.DaggerActivityComponent
import com.cysanix.football.ui.common.LinkedInTokenHandler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Base of the older version's screens: injects each screen once it is created. */
abstract class BaseActivity : AppCompatActivity() {

    @Inject lateinit var linkedInTokenHandler: LinkedInTokenHandler
    @Inject lateinit var rx2Schedulers: Rx2Schedulers

    /** The screen's subscriptions, disposed of with it. */
    val compositeDisposable = CompositeDisposable()

    abstract fun doInjections(activityComponent: ActivityComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doInjections(DaggerActivityComponent.builder().activityModule(ActivityModule(this)).build())
    }

    /** Emits the LinkedIn player token once it is valid (see [LinkedInTokenHandler]). */
    fun ensureLinkedInTokenIsValid(): Single<String> = linkedInTokenHandler.ensureTokenIsValid()

    override fun onDestroy() {
        // clear disposes every subscription but leaves the container usable, and it runs before
        // super.onDestroy so subscriptions end first.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
