/*
 * Configures and holds the ticket wallet, and init must run first. It stores the NFC flag and the
 * buy-tickets client, then builds a Retrofit service with Gson and RxJava2 adapters for
 * TicketsWalletRepo. The screen-view and event helpers send through the default
 * ChannelPublishPointManager.
 */
package com.cysanix.ticketing

import android.app.Activity
import android.app.Application
import android.content.Context
import com.cysanix.ticketing.data.TicketsWalletRepo
import com.cysanix.ticketing.data.TicketsWalletService
import com.cysanix.ticketing.data.model.TicketsClient
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.tracker.core.models.BroadcastEvent
import com.cysanix.tracker.core.models.BroadcastScreenView
import com.cysanix.tracker.core.models.Screen
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The ticket wallet: set up once by the app (BaseContext), then used by the ticket screens.
 */
object TicketingSdk {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ticketsWalletRepo: TicketsWalletRepo
        private set

    /** When on, a ticket is only shown with NFC off (TicketActivity asks the user to turn it off). */
    var disableNfcWhileDisplayingTickets: Boolean = false
        private set

    private lateinit var client: TicketsClient

    /**
     * [serverUrl] is the wallet server; null takes the app's `ticketing_server_url`.
     */
    fun init(
        app: Application,
        uuid: String,
        buyTicketsUrl: String,
        buyTicketsPhoneNumber: String,
        serverUrl: String?,
        disableNfcWhileDisplayingTickets: Boolean
    ) {
        this.disableNfcWhileDisplayingTickets = disableNfcWhileDisplayingTickets
        // getClient hands this same object to every caller.
        client = TicketsClient(buyTicketsUrl, buyTicketsPhoneNumber)
        // Retrofit requires the base URL, from either source, to end with a slash, or build throws
        // IllegalArgumentException.
        val service = Retrofit.Builder()
            .baseUrl(serverUrl ?: app.getString(R.string.ticketing_server_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TicketsWalletService::class.java)
        // Calling init again replaces the repository and the client; holders of the old repository
        // keep using it.
        ticketsWalletRepo = TicketsWalletRepo(service, uuid)
    }

    /** Answers on the main thread, as the ticket screen draws with it. */
    @Suppress("UNUSED_PARAMETER")
    fun getClient(context: Context): Single<TicketsClient> = Single.just(client).observeOn(AndroidSchedulers.mainThread())

    /** The ticket's id and status go with the screen view as a "screen" event. */
    fun sendScreenView(screenName: String, activity: Activity, id: String?, status: String?) {
        // Each call makes two broadcasts: a screen view, then a "screen" event whose action is
        // screenName.
        ChannelPublishPointManager.getDefault().broadcast(BroadcastScreenView(Screen(screenName), null, activity))
        // A null id or status is sent as an empty string, since the event takes non-null labels.
        sendTrackingEvent("screen", screenName, id ?: "", status ?: "")
    }

    fun sendTrackingEvent(category: String, action: String, label: String, property: String, value: Double = 0.0) {
        // value defaults to 0.0 when the caller has no number to attach.
        ChannelPublishPointManager.getDefault().broadcast(BroadcastEvent(category, action, label, property, value))
    }
}
