/*
 * Declares how FanScore screens open a web URL and expose a stream of navigation events.
 */
package com.cysanix.fs.navigator

import io.reactivex.Observable

/**
 * Where FanScore screens ask to go: web pages by URL, and navigation events for the host.
 */
interface Navigator {

    fun navigateTo(url: String)

    fun getNavigationEvents(): Observable<NavigationEvent>
}
