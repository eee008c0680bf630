/*
 * Shows one ticket of an event wallet and lets the user activate, share or add it to a calendar.
 * onCreate reads the event, ticket and position from the arguments, builds TicketViewModel,
 * requests the client and starts loadTicket. onViewCreated then binds the view model observers,
 * sends device tracking events and draws the screen. drawTicket turns the ticket's status into one
 * of several panels and can run several times. Activation results come back through updatedTicket,
 * which saves the new barcode and redraws. The dialog field holds the latest dialog, and each show
 * method dismisses it before replacing it.
 */
package com.cysanix.ticketing.ui.ticket

import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.os.BatteryManager
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.cysanix.ticketing.R
import com.cysanix.ticketing.TicketingSdk
import com.cysanix.ticketing.data.model.TicketActivation
import com.cysanix.ticketing.data.model.TicketWalletEventData
import com.cysanix.ticketing.data.model.TicketWalletSingleTicketData
import com.cysanix.ticketing.data.model.TicketWalletTicketDatabase
import com.cysanix.ticketing.data.model.TicketsClient
import com.journeyapps.barcodescanner.BarcodeEncoder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TicketFragment : Fragment() {

    /**
     * Argument keys for the event, the ticket and the ticket's zero-based index within the event.
     */
    companion object {
        const val EVENT = "EVENT"
        const val TICKET = "TICKET"
        const val POSITION = "POSITION"
    }

    /**
     * The ticket's status string is mapped onto these names with valueOf. BARCODE_HIDDEN and ERROR
     * are also set locally: hidden for an activated barcode still outside its time window, and
     * error for a string that matches no constant.
     */
    enum class TicketStatus {
        CANCELLED,
        BARCODE_PENDING,
        BARCODE_ACTIVATABLE,
        BARCODE_ACTIVATED,
        BARCODE_STOLEN,
        BARCODE_HIDDEN,
        EXPIRED,
        ERROR
    }

    /**
     * Read from arguments in onCreate. event.tickets drives the index text and is where
     * updateTicket writes activation results.
     */
    lateinit var event: TicketWalletEventData
    lateinit var ticket: TicketWalletSingleTicketData
    /**
     * Zero-based index of this ticket in event.tickets; it is shown one-based.
     */
    var position: Int = 0
    lateinit var viewModel: TicketViewModel
    /**
     * Latest dialog shown; dialog buttons and the next dialog dismiss it.
     */
    var dialog: AlertDialog? = null
    /**
     * Assigned when TicketingSdk.getClient succeeds.
     */
    var client: TicketsClient? = null
    /**
     * Null until onCreateOptionsMenu runs; drawTicket shows it only when ticket.transferable is
     * true.
     */
    var shareActionButton: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EVENT and TICKET are cast straight from the arguments; when a key is absent, the host
        // activity is asked to finish.
        if (this.arguments != null && this.arguments?.containsKey(EVENT) == true) {
            this.event = this.arguments?.get(EVENT) as TicketWalletEventData
        } else {
            activity?.finish()
        }

        if (this.arguments != null && this.arguments?.containsKey(TICKET) == true) {
            this.ticket = this.arguments?.get(TICKET) as TicketWalletSingleTicketData
        } else {
            activity?.finish()
        }

        // POSITION is optional; without it, position stays 0.
        if (this.arguments != null && this.arguments?.containsKey(POSITION) == true) {
            this.position = arguments?.getInt(POSITION) ?: 0
        }

        // Only three statuses get a screen-view label; every other status sends null.
        val status = when(ticket.status) {
            TicketStatus.EXPIRED.name -> "Expired"
            TicketStatus.BARCODE_ACTIVATED.name -> "Available"
            TicketStatus.BARCODE_PENDING.name -> "Pending"
            else -> null
        }
        TicketingSdk.sendScreenView("Tickets - Ticket", requireActivity(), ticket.id, status)

        // The view model must exist before loadTicket below and before the observers bound in
        // onViewCreated. The client callback redraws only while the fragment is added.
        initViewModel()
        TicketingSdk.getClient(requireContext())
            .subscribe({ c -> client = c; if (isAdded) drawTicket() }, { ClientErrorLogger.logError(it) })
        viewModel.loadTicket()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tickets_wallet_ticket, container, false)
    }

    /**
     * Observers use viewLifecycleOwner, so they are bound again each time the view is recreated
     * and stop when it is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        trackTicket()
        drawTicket()
    }

    /**
     * Redraws so the share item found above gets its visibility from ticket.transferable.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_ticket, menu)
        shareActionButton = menu.findItem(R.id.ticket_ticket_share_action)

        drawTicket()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.ticket_ticket_share_action -> {
                shareTicket()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The options menu, and so the share action, is enabled only while this fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()
        setHasOptionsMenu(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Scoped to this fragment through ViewModelProviders, so the same view model survives
     * configuration changes; the factory gets the wallet repository plus io and main-thread
     * schedulers.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, TicketViewModelFactory(TicketingSdk.ticketsWalletRepo, Schedulers.io(), AndroidSchedulers.mainThread()))
            .get(TicketViewModel::class.java)
    }

    private fun observeViewModel() {
        // A null result counts as a failed activation. A value is a pair of ticket id and
        // activation, and it is written into the stored ticket before the success dialog appears.
        viewModel.updatedTicket.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                showActivateErrorDialog()
            } else {
                updateTicket(it)
                showActivateSuccessDialog()
            }
        })
        // HTTP 409 (Conflict) means the ticket was already activated; a null error or any other
        // code shows the generic error dialog.
        viewModel.activateError.observe(viewLifecycleOwner, Observer {
            if (it != null && it.code() == 409) {
                showAlreadyActivatedErrorDialog()
            } else {
                showActivateErrorDialog()
            }
        })
        viewModel.shareCode.observe(this.viewLifecycleOwner, Observer { it?.run {
            showShareTicketDialog(this)
        }})
        // The snackbar appears only for a true flag and only while the fragment still has a view.
        viewModel.shareError.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                view?.let {
                    Snackbar.make(it, R.string.ticket_ticket_share_error, Snackbar.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * This runs from the client callback, onViewCreated, onCreateOptionsMenu and updateTicket. It
     * first resets the panel visibilities to the no-barcode default, then lets the status branch
     * change only what differs.
     */
    private fun drawTicket() {
        shareActionButton?.isVisible = ticket.transferable ?: false

        // The barcode is only shown from three hours before the start
        val calendar = Calendar.getInstance()
        ticket.startDate?.let { calendar.time = it }
        // The three-hour shift only happens in this calendar copy; ticket.startDate itself is
        // untouched. If startDate is null, the calendar keeps the current time, which the shift
        // puts three hours back, so an activated barcode is shown.
        calendar.add(Calendar.HOUR, -3)

        // The index text gets position + 1 and the ticket count: position 1 of 3 tickets gives 2
        // and 3. It is hidden for a single-ticket event.
        if (event.tickets.size > 1) {
            requireView().findViewById<TextView>(R.id.ticket_indexing_text).text = getString(
                R.string.tickets_wallet_ticket_indexing_text, position + 1, event.tickets.size)
            requireView().findViewById<TextView>(R.id.ticket_indexing_text).visibility = View.VISIBLE
        } else
            requireView().findViewById<TextView>(R.id.ticket_indexing_text).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.ticket_header_ticket_type).text = ticket.priceClass
            ?: getString(R.string.tickets_wallet_default_title)
        requireView().findViewById<TextView>(R.id.ticket_event).text = ticket.eventName
        requireView().findViewById<TextView>(R.id.ticket_venue).text = ticket.sourceSystemVenueName
        // The suffix is quoted into the pattern so its letters aren't read as pattern letters. For
        // example, Saturday 2 March 2024 becomes "Saturday 02nd March 2024" in an English default
        // locale.
        requireView().findViewById<TextView>(R.id.ticket_date).text = ticket.startDate?.let {
            SimpleDateFormat("EEEE dd'${daySuffix(it)}' MMMM yyyy").format(it)
        } ?: ""
        // For example, 19:05 becomes "7:05PM"; aa is the AM/PM marker.
        requireView().findViewById<TextView>(R.id.ticket_time).text = ticket.startDate?.let {
            SimpleDateFormat("h:mmaa").format(it)
        } ?: ""
        // Missing seat details show as "-".
        requireView().findViewById<TextView>(R.id.ticket_area).text = ticket.areaName ?: "-"
        requireView().findViewById<TextView>(R.id.ticket_block).text = ticket.blockReference ?: "-"
        requireView().findViewById<TextView>(R.id.ticket_row).text = ticket.seatRow ?: "-"
        requireView().findViewById<TextView>(R.id.ticket_seat).text = ticket.seatNumber ?: "-"
        requireView().findViewById<LinearLayout>(R.id.tickets_wallet_no_barcode).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.tickets_wallet_barcode_container).visibility = View.GONE
        requireView().findViewById<Button>(R.id.tickets_wallet_activate_ticket_button).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_title).visibility = View.VISIBLE

        // valueOf throws IllegalArgumentException on an unknown name, which is caught and turned
        // into ERROR.
        var status: TicketStatus = try { TicketStatus.valueOf(ticket.status) } catch (e: IllegalArgumentException) { TicketStatus.ERROR }
        // For example, with a start of 20:00 the calendar holds 17:00. At 16:30, or at exactly
        // 17:00, the barcode is hidden; at 17:30 it is shown.
        if (status == TicketStatus.BARCODE_ACTIVATED && !calendar.time.before(Date())) {
            status = TicketStatus.BARCODE_HIDDEN
        }

        when (status) {
            TicketStatus.CANCELLED -> {
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_title).text =
                    getString(R.string.tickets_wallet_status_cancelled_title)
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_subtitle).text =
                    getString(R.string.tickets_wallet_status_cancelled_subtitle)
            }
            TicketStatus.BARCODE_PENDING -> {
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_title).text =
                    getString(R.string.tickets_wallet_status_barcode_pending_title)
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_subtitle).text =
                    getString(R.string.tickets_wallet_status_barcode_pending_subtitle)
            }
            // The title is hidden and the activate button shown; its click handler is set after
            // this block.
            TicketStatus.BARCODE_ACTIVATABLE -> {
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_title).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_subtitle).text =
                    getString(R.string.tickets_wallet_status_barcode_inactive_subtitle)
                requireView().findViewById<Button>(R.id.tickets_wallet_activate_ticket_button).visibility =
                    View.VISIBLE
            }
            // Encoded as CODE_128 at the pixel size of the dimension resources. With a null
            // barcode, the image and text stay unset, but the container still replaces the
            // no-barcode panel.
            TicketStatus.BARCODE_ACTIVATED -> {
                ticket.barcode?.run {
                    val bitmap = BarcodeEncoder().encodeBitmap(this, BarcodeFormat.CODE_128,
                        resources.getDimensionPixelSize(R.dimen.tickets_wallet_ticket_barcode_width),
                        resources.getDimensionPixelSize(R.dimen.tickets_wallet_ticket_barcode_height))
                    requireView().findViewById<ImageView>(R.id.tickets_wallet_barcode).setImageDrawable(
                        BitmapDrawable(resources, bitmap))
                    requireView().findViewById<TextView>(R.id.tickets_wallet_barcode_text).text = this
                }

                requireView().findViewById<LinearLayout>(R.id.tickets_wallet_no_barcode).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.tickets_wallet_barcode_container).visibility =
                    View.VISIBLE
            }
            // The subtitle string is formatted with ticket.barcodeVisibilityWindow.
            TicketStatus.BARCODE_HIDDEN -> {
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_title).text =
                    getString(R.string.tickets_wallet_status_barcode_hidden_title)
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_subtitle).text =
                    getString(R.string.tickets_wallet_status_barcode_hidden_subtitle, ticket.barcodeVisibilityWindow)
            }
            TicketStatus.BARCODE_STOLEN -> {
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_title).text =
                    getString(R.string.tickets_wallet_status_stolen_title)
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_subtitle).text =
                    getString(R.string.tickets_wallet_status_stolen_subtitle)
            }
            TicketStatus.EXPIRED -> {
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_title).text =
                    getString(R.string.tickets_wallet_status_expired_title)
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_subtitle).text =
                    getString(R.string.tickets_wallet_status_expired_subtitle)
            }
            TicketStatus.ERROR -> {
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_title).text =
                    getString(R.string.tickets_wallet_status_error_title)
                requireView().findViewById<TextView>(R.id.tickets_wallet_no_barcode_subtitle).text =
                    getString(R.string.tickets_wallet_status_error_subtitle)
            }
        }

        // Set on every draw, replacing the previous listener. The warning line shows only when the
        // ticket has pending transfers. The result of activateTicket arrives through the
        // updatedTicket or activateError observers, whose dialogs dismiss this one.
        requireView().findViewById<Button>(R.id.tickets_wallet_activate_ticket_button).setOnClickListener {
            val dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_tickets_activate_ticket_dialog, null, false)

            dialogView.findViewById<TextView>(R.id.ticketing_activate_dialog_warning)?.let {
                it.visibility = if (ticket.pendingTransfers == true) View.VISIBLE else View.GONE
            }

            dialogView.findViewById<Button>(R.id.tickets_activate_ticket_dialog_cancel_button)?.let {
                it.setOnClickListener { dialog?.dismiss() }
            }

            dialogView.findViewById<Button>(R.id.tickets_activate_ticket_dialog_activate_button)?.let {
                it.setOnClickListener {
                    viewModel.activateTicket(ticket.id)
                }
            }

            // Stored so that the cancel button and the result dialogs can dismiss it.
            dialog = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .show()
        }

        // Without a startDate, only the title goes into the insert intent.
        requireView().findViewById<TextView>(R.id.ticket_add_to_calendar).setOnClickListener {
            val intent = Intent(Intent.ACTION_INSERT)
            intent.data = CalendarContract.Events.CONTENT_URI
            intent.putExtra(CalendarContract.Events.TITLE, ticket.eventName)
            ticket.startDate?.run {
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, this.time)
                val end = ticket.endDate
                if (end != null) {
                    // endDate is passed as a millisecond value, like the begin time.
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.time)
                } else {
                    // With no endDate, the end is 2 * 60 * 60 * 1000 = 7,200,000 ms after the
                    // begin time, so a 19:30 start gives 21:30; the sum is a Long because
                    // this.time is a Long.
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, this.time + 2 * 60 * 60 * 1000)
                }
            }
            startActivity(Intent.createChooser(intent, getString(R.string.ticket_calendar_chooser_title)))
        }
    }

    /**
     * Sends one battery event and one brightness event for this ticket on each view creation; the
     * battery event is skipped when no battery intent is returned.
     */
    private fun trackTicket() {
        getBatteryLife()?.run {
            val batteryLife = this.toDouble()
            TicketingSdk.sendTrackingEvent("ticket", "device_battery", ticket.id, "", batteryLife)
        }
        getScreenBrightness().run {
            // The label is "manual" or "automatic" by brightness mode; the value is the raw system
            // brightness setting.
            TicketingSdk.sendTrackingEvent("ticket", "device_brightness", ticket.id, if (this.second) "manual" else "automatic", this.first.toDouble())
        }
    }

    /**
     * Applies an activation to the matching entry of event.tickets, stores it and redraws;
     * drawTicket itself reads this.ticket.
     */
    private fun updateTicket(ticketActivation: Pair<String, TicketActivation?>) {
        // Without a database instance, the method returns before storing or redrawing.
        val db: TicketWalletTicketDatabase = TicketWalletTicketDatabase.getInstance(requireContext()) ?: return

        val oldTicketIndex = event.tickets
            .indexOfFirst { it.id == ticketActivation.first }
        // An id that is not in event.tickets leaves editTicket null, so nothing is stored, but the
        // screen is still redrawn.
        val editTicket = if (oldTicketIndex > -1) event.tickets[oldTicketIndex] else null

        editTicket?.run {
            // A null activation clears both barcode fields.
            this.barcode = ticketActivation.second?.barcode
            this.linearBarcodeType = ticketActivation.second?.linearBarcodeType
        }

        editTicket?.run {
            // Blocks the calling thread until the insert on the IO dispatcher has finished, so the
            // stored ticket is current before drawTicket runs.
            runBlocking(Dispatchers.IO) { db.ticketWalletTicketDao().insert(this@run) }
        }

        if (isAdded) {
            drawTicket()
        }
    }

    /**
     * The first value is the raw SCREEN_BRIGHTNESS; the second is true when the brightness mode is
     * manual.
     */
    private fun getScreenBrightness(): Pair<Int, Boolean> {
        return Pair(Settings.System.getInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS),
            Settings.System.getInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
    }

    private fun getBatteryLife(): Double? {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns the last battery
        // intent without subscribing.
        val batteryStatus: Intent? = requireContext().registerReceiver(null, ifilter)

        return batteryStatus?.run {
            val level: Int = this.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = this.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            // The percentage is level / scale * 100: level 45 of scale 100 gives 45.0, and level
            // 150 of scale 200 gives 75.0.
            level / scale.toDouble() * 100
        }
    }

    /**
     * Dismisses any open dialog, such as the activate dialog, before showing the error.
     */
    private fun showActivateErrorDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.tickets_wallet_activate_ticket_error_dialog_title)
            .setMessage(R.string.tickets_wallet_activate_ticket_error_dialog_subtitle)
            .show()
    }

    private fun showAlreadyActivatedErrorDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.tickets_wallet_already_activated_ticket_error_dialog_title)
            .setMessage(R.string.tickets_wallet_already_activated_ticket_error_dialog_subtitle)
            .show()
    }

    /**
     * Replaces the activate dialog; the button only closes it.
     */
    private fun showActivateSuccessDialog() {
        dialog?.dismiss()
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_tickets_activate_ticket_success_dialog, null, false)

        dialogView.findViewById<Button>(R.id.tickets_activate_ticket_success_dialog_button)?.let {
            it.setOnClickListener { dialog?.dismiss() }
        }

        dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .show()
    }

    /**
     * The result comes back through the shareCode or shareError observers.
     */
    private fun shareTicket() {
        viewModel.shareTicket(ticket.id)
    }

    /**
     * Cancel only closes the dialog; the share button closes it and then opens the send chooser
     * with the code.
     */
    private fun showShareTicketDialog(code: String) {
        dialog?.dismiss()

        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_tickets_share_ticket_dialog, null, false)

        dialogView.findViewById<TextView>(R.id.tickets_share_ticket_code)?.let {
            it.text = code
        }

        dialogView.findViewById<Button>(R.id.tickets_share_ticket_cancel_dialog_button)?.let {
            it.setOnClickListener { dialog?.dismiss() }
        }

        dialogView.findViewById<Button>(R.id.tickets_share_ticket_success_dialog_button)?.let {
            it.setOnClickListener {
                dialog?.dismiss()
                shareTicketIntent(code)
            }
        }

        dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .show()
    }

    private fun shareTicketIntent(code: String) {
        // Uses the same date pattern as the ticket screen and falls back to the eventStart text
        // when startDate is null.
        val date = ticket.startDate?.let {
            SimpleDateFormat("EEEE dd'${daySuffix(it)}' MMMM yyyy").format(it)
        } ?: ticket.eventStart

        // Full name from the view model's user profile, used in the subject line.
        val userName = "${viewModel.userProfile.value?.firstName} ${viewModel.userProfile.value?.lastName}".trim()

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            this.type = "text/plain"
            this.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ticket_ticket_share_subject, userName))
            this.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.ticket_ticket_share_message, code, getString(R.string.app_name), ticket.eventName, date))
        }

        // The forward code is sent as the tracking label before the chooser opens.
        TicketingSdk.sendTrackingEvent("ticket", "create_forward_code", ticket.id, code)

        requireActivity().startActivity(Intent.createChooser(shareIntent, getString(R.string.ticket_ticket_share_chooser_title)))
    }

    /**
     * Returns the English ordinal suffix for the day of the month. Days 11 to 13 are checked first
     * because their last digit would otherwise give "st", "nd" or "rd". For example, 1 and 21 give
     * "st", 22 gives "nd", 23 gives "rd", and 12 gives "th".
     */
    private fun daySuffix(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayNo = calendar.get(Calendar.DAY_OF_MONTH)
        if (11 <= dayNo && 13 >= dayNo)
            return "th"
        return when(dayNo.rem(10)) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}
