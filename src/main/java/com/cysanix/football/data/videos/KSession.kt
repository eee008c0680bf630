/*
 * Keeps at most one request in flight: startSession ends any earlier one first, so only the latest
 * request's callbacks can fire. The stored player_jwt preference is sent when present, and a null
 * entry id is sent as an empty string. fetchSession adds the subscription check on top of
 * startSession, and dispose does the same as endSession.
 */
package com.cysanix.football.data.videos

import android.content.SharedPreferences
import com.cysanix.football.data.rx.schedulers.Schedulers
import com.cysanix.football.data.videos.stream.StreamService
import rx.Subscription

/** Fetches the Kaltura session a player needs for an entry, with the player token when there is one. */
class KSession(
    private val streamService: StreamService,
    private val sharedPreferences: SharedPreferences,
    private val schedulers: Schedulers
) {

    private var subscription: Subscription? = null

    /** Hands the session's ks, izsession and entitlement to [callback] on the main thread, or calls [onError]. */
    fun startSession(entryId: String?, callback: (String?, String?, Boolean?) -> Unit, onError: () -> Unit) {
        endSession()
        // Work runs on schedulers.io and callbacks on the main thread, so callback and onError may
        // touch views.
        subscription = streamService.kSession(entryId ?: "", sharedPreferences.getString("player_jwt", null))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ callback(it.ksession, it.izsession, it.entitled) }, { onError() })
    }

    /**
     * As [startSession], for a stream that needs a subscription: where [entitlementChecked] (the provider reports
     * entitlement), a session the user is not entitled to goes to [onNoSubscription] instead of [callback].
     */
    fun fetchSession(entryId: String?, callback: (String?, String?, Boolean?) -> Unit, onError: () -> Unit,
                     onNoSubscription: () -> Unit, entitlementChecked: Boolean) {
        // With entitlementChecked, a null entitlement counts as not entitled: (ks, iz, null) goes
        // to onNoSubscription.
        startSession(entryId, { ks, iz, entitled ->
            if (entitlementChecked && entitled != true) onNoSubscription() else callback(ks, iz, entitled)
        }, onError)
    }

    fun dispose() = endSession()

    fun endSession() {
        subscription?.unsubscribe()
        subscription = null
    }
}
