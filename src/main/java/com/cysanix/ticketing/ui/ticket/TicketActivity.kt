/*
 * Shows one event's ticket full screen. It reads the event from the launching intent and gives it,
 * along with the event's first ticket, to a TicketFragment. A looping background animation runs
 * only while the screen is resumed. Screenshots are blocked with the secure window flag. On each
 * resume, if the SDK asks for NFC to be off while tickets are shown and NFC is on, a dialog points
 * the user to NFC settings. Cancelling that dialog closes the screen.
 */
package com.cysanix.ticketing.ui.ticket

import android.app.AlertDialog
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.cysanix.ticketing.R
import com.cysanix.ticketing.TicketingSdk
import com.cysanix.ticketing.data.model.TicketWalletEventData

class TicketActivity : AppCompatActivity() {

    private lateinit var event: TicketWalletEventData

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Keeps the ticket out of screenshots and screen recordings for as long as this window is
        // shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_tickets_event_item)

        setSupportActionBar(findViewById<Toolbar>(R.id.ticketing_ticket_toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setTitle(null as CharSequence?)
        }

        // Without the extra, event would stay uninitialised, so the activity closes before any
        // later code can read it.
        if (intent?.hasExtra(TICKET_EVENT) == true) {
            event = intent?.getParcelableExtra<Parcelable>(TICKET_EVENT) as TicketWalletEventData
        } else {
            finish()
            return
        }

        // Create the detail fragment and add it to the activity
        // using a fragment transaction.
        val ticketFragment = TicketFragment()
        // The fragment reads the event under the key "EVENT", not TICKET_EVENT, and the ticket it
        // shows under "TICKET": the event's first one.
        ticketFragment.arguments = Bundle()
        ticketFragment.arguments?.apply {
            putParcelable("EVENT", event)
            putSerializable("TICKET", event.tickets.first())
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.ticket_activity_fullscreen_content, ticketFragment)
            .commit()
    }

    override fun onResume() {
        super.onResume()

        findViewById<LottieAnimationView>(R.id.ticket_background_lottie)?.let {
            // Each loop restarts from the first frame and repeats until onPause pauses it.
            it.loop(true)
            it.repeatMode = LottieDrawable.RESTART
            it.repeatCount = LottieDrawable.INFINITE
            it.playAnimation()
        }

        // This check runs on every resume, so coming back from NFC settings with NFC turned off
        // dismisses the earlier dialog.
        showNfcDialogIfRequired()
    }

    override fun onPause() {
        super.onPause()
        findViewById<LottieAnimationView>(R.id.ticket_background_lottie)?.pauseAnimation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                finish()
        }
        // Finishing does not consume the event; the item still goes on to the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun showNfcDialogIfRequired() {
        if (TicketingSdk.disableNfcWhileDisplayingTickets) {
            // The null check covers devices without NFC hardware, where there is no default
            // adapter.
            if (NfcAdapter.getDefaultAdapter(this) != null &&
                NfcAdapter.getDefaultAdapter(this).isEnabled) {
                dialog = AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(R.string.ticketing_nfc_dialog_title)
                    .setMessage(R.string.ticketing_nfc_dialog_message)
                    .setOnCancelListener { finish() }
                    .setPositiveButton(R.string.ticketing_nfc_dialog_positive_button) { _, _ ->
                        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                    }.show()
            } else {
                dialog?.dismiss()
            }
        }
    }

    companion object {
        const val TICKET_EVENT = "ticketEvent"
    }
}
