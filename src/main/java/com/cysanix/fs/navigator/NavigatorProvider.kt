/*
 * Builds the single FanScore navigator when init is given the Application. navigateTo opens the
 * URL in whatever app handles ACTION_VIEW. Every caller of getNavigationEvents shares the one
 * PublishSubject made at init.
 */
package com.cysanix.fs.navigator

import android.app.Application
import android.content.Intent
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Hands out the FanScore navigator: web pages open in the browser; events go to the host screen. */
object NavigatorProvider {

    private lateinit var navigator: Navigator

    fun init(app: Application) {
        val events = PublishSubject.create<NavigationEvent>()
        navigator = object : Navigator {
            override fun navigateTo(url: String) {
                app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            override fun getNavigationEvents(): Observable<NavigationEvent> = events
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if init has not run yet.
     */
    fun navigator(): Navigator = navigator
}
