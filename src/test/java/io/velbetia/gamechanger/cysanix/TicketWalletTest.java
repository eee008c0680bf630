/*
 * Drives the ticket wallet's ticket screen and the tickets tab under Robolectric, with a local
 * HTTP server answering the wallet's user and ticket calls. Before each test, startServer binds
 * the server to a free port and hands its address and a device id to TicketingSdk.init, so the
 * SDK's requests reach it. The two TicketActivity tests build an event with the ticket helper and
 * activate its first ticket through two dialogs. They then read the Room database on a background
 * thread to see what was stored. The stop method shuts the server and releases the database
 * singleton, and the last test follows the tickets tab into the match-ticket activity it starts.
 */
package io.velbetia.gamechanger.cysanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.cysanix.ticketing.TicketingSdk;
import com.cysanix.ticketing.data.model.TicketWalletEventData;
import com.cysanix.ticketing.data.model.TicketWalletEventMetaData;
import com.cysanix.ticketing.data.model.TicketWalletSingleTicketData;
import com.cysanix.ticketing.data.model.TicketWalletTicketDatabase;
import com.cysanix.ticketing.ui.ticket.TicketActivity;
import com.sun.net.httpserver.HttpServer;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.ticketing.fortress.FortressMatchTicketActivity;
import io.velbetia.gamechanger.ticketing.fortress.FortressTicketingMainFragment;
import io.velbetia.gamechanger.ticketing.fortress.models.AggregatedTicketInfo;
import io.velbetia.gamechanger.ticketing.fortress.models.FortressProduct;
import io.velbetia.gamechanger.versions.gamechanger.activities.FortressTicketingActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ticket wallet's ticket screen shows a ticket of an event; activating it gets its barcode from the
 * wallet server (a stand-in in this test; TicketingSdk.init's server setting points at it) and stores
 * the ticket in the wallet's Room database, which lists it. A match ticket opened from the tickets tab shows its pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketWalletTest {
    /**
     * Created in startServer and stopped in stop, so every test gets its own server on its own
     * port.
     */
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the base URL is built; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/wallet/user", ex -> TestBackend.answer(ex, 200, "{\"firstName\":\"Sam\",\"lastName\":\"Fan\"}"));
        // One handler serves every path under this prefix and routes on the ticket id, the
        // "/activate" suffix and the device header.
        server.createContext("/v1/wallet/tickets/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Splitting "/v1/wallet/tickets/t1/activate" on "/" gives "", "v1", "wallet",
            // "tickets", "t1", "activate", so index 4 is the ticket id; a path that stops at the
            // prefix has no index 4 and throws here.
            String id = path.split("/")[4];
            // The "taken" check comes first, so that id is refused with 409 whatever device header
            // the request carries.
            if (path.endsWith("/activate") && "taken".equals(id)) {
                // already activated on another device
                ex.sendResponseHeaders(409, -1);
                ex.close();
            } else if (path.endsWith("/activate") && "device-1".equals(ex.getRequestHeaders().getFirst("X-Device-Id"))) {
                // The barcode is "BC-" plus the ticket id, so activating t1 returns "BC-t1", which
                // the first test expects to find stored.
                TestBackend.answer(ex, 200, "{\"barcode\":\"BC-" + id + "\",\"linearBarcodeType\":\"CODE128\"}");
            } else {
                // Any other path or device gets a bodyless 404.
                ex.sendResponseHeaders(404, -1);
                ex.close();
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // The second argument is the device id the handler matches in the X-Device-Id header; the
        // fifth is the server's base URL with its trailing slash, built from the port actually
        // bound.
        TicketingSdk.INSTANCE.init(app, "device-1", app.getString(R.string.buy_tickets_url),
                app.getString(R.string.buy_tickets_phone_number), "http://127.0.0.1:" + server.getAddress().getPort() + "/", true);
        // the device's display settings, which the ticket screen reports
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        // Automatic mode is set together with the brightness value so the screen reads both
        // settings from the content resolver.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
        // The database is closed before destroyInstance drops the held instance, so the next
        // test's getInstance opens a new one.
        TicketWalletTicketDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).close();
        TicketWalletTicketDatabase.Companion.destroyInstance();
    }

    /**
     * Builds an activatable ticket in which only the id and seat vary; the metadata carries match
     * id 987, and the positional arguments must follow the data class constructor's order exactly.
     */
    private static TicketWalletSingleTicketData ticket(String id, String seat) {
        TicketWalletEventMetaData meta = new TicketWalletEventMetaData();
        meta.setMatchId(987);
        return new TicketWalletSingleTicketData(id, "Town v Rovers", null, null, null, "Toptix", 5, 5,
                false, false, false, null, "2030-08-01T15:00:00", null, seat, "C", "N4", "North Stand", null, "Adult",
                24.5, null, null, null, null, null, "Town Stadium", null, null, null, meta, "BARCODE_ACTIVATABLE",
                true, false, 180);
    }

    @Test
    public void showsATicketAndStoresItWithItsBarcodeOnceActivated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two tickets make the screen show "Ticket 1 of 2" and open on the first ticket, t1, which
        // is the one activated below.
        TicketWalletEventData event = new TicketWalletEventData(Arrays.asList(ticket("t1", "12"), ticket("t2", "13")));
        Intent intent = new Intent(app, TicketActivity.class).putExtra(TicketActivity.TICKET_EVENT, event);
        // setup runs the activity through create, start, resume and visible, and idling the main
        // looper then runs the work it posted, so the views are filled before they are read.
        TicketActivity activity = Robolectric.buildActivity(TicketActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Town v Rovers", ((TextView) activity.findViewById(R.id.ticket_event)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.ticket_seat)).getText().toString());
        assertEquals("Ticket 1 of 2", ((TextView) activity.findViewById(R.id.ticket_indexing_text)).getText().toString());
        View activate = activity.findViewById(R.id.tickets_wallet_activate_ticket_button);
        assertEquals(View.VISIBLE, activate.getVisibility());
        StartTest.assertShown(activity.findViewById(R.id.ticket_event));

        // The first click opens the confirmation dialog; clicking its activate button sends the
        // request to the "/activate" path.
        activate.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tickets_activate_ticket_dialog_activate_button).performClick();
        // The request finishes off the main thread, so the test polls until the latest dialog is
        // the success dialog, that is, until it contains the success button.
        TestBackend.waitFor("the activation", () ->
                ShadowDialog.getLatestDialog().findViewById(R.id.tickets_activate_ticket_success_dialog_button) != null);

        // The DAO query runs on another thread, because Room refuses queries on the main thread by
        // default; get blocks until it returns.
        List<TicketWalletSingleTicketData> stored = Executors.newSingleThreadExecutor().submit(() ->
                TicketWalletTicketDatabase.Companion.getInstance(app).ticketWalletTicketDao().getTickets()).get();
        // Only t1 was activated, so exactly one row is stored, holding the barcode and barcode
        // type from the server's answer.
        assertEquals(1, stored.size());
        assertEquals("t1", stored.get(0).getId());
        assertEquals("BC-t1", stored.get(0).getBarcode());
        assertEquals("CODE128", stored.get(0).getLinearBarcodeType());
    }

    @Test
    public void aTicketActivatedElsewhereIsRefusedAndNotStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The id "taken" makes the server answer 409 on activation.
        TicketWalletEventData event = new TicketWalletEventData(Arrays.asList(ticket("taken", "14")));
        TicketActivity activity = Robolectric.buildActivity(TicketActivity.class,
                new Intent(app, TicketActivity.class).putExtra(TicketActivity.TICKET_EVENT, event)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With only one ticket in the event, the indexing text is hidden rather than showing "1 of
        // 1".
        assertEquals(View.GONE, activity.findViewById(R.id.ticket_indexing_text).getVisibility());

        activity.findViewById(R.id.tickets_wallet_activate_ticket_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tickets_activate_ticket_dialog_activate_button).performClick();
        String alreadyActivated = app.getString(R.string.tickets_wallet_already_activated_ticket_error_dialog_title);
        // The refusal arrives asynchronously; before the alert exists the latest dialog may be
        // null, and the title is a CharSequence, so contentEquals compares it with the resource
        // string.
        TestBackend.waitFor("the refusal", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            CharSequence title = dialog == null ? null : shadowOf(dialog).getTitle();
            return title != null && alreadyActivated.contentEquals(title);
        });

        List<TicketWalletSingleTicketData> stored = Executors.newSingleThreadExecutor().submit(() ->
                TicketWalletTicketDatabase.Companion.getInstance(app).ticketWalletTicketDao().getTickets()).get();
        // A refused activation leaves the wallet database empty.
        assertTrue(stored.isEmpty());
    }

    @Test
    public void theTicketsTabOpensAMatchTicketOnItsPager() {
        FortressTicketingActivity tab = Robolectric.buildActivity(FortressTicketingActivity.class).setup().get();
        // The fragment is found by this tag, which must match the tag the activity adds it under.
        FortressTicketingMainFragment tickets = (FortressTicketingMainFragment) tab.getSupportFragmentManager().findFragmentByTag("FortressTicketingMainFragment");
        // Only a title, a valid date and a count of 2 purchased tickets are set; TicketClicked
        // works from this aggregated info alone.
        FortressProduct match = new FortressProduct();
        match.setPrDTitle("Town v Rovers");
        match.setPrDValidDate("2030-08-01T15:00:00");
        AggregatedTicketInfo info = new AggregatedTicketInfo();
        info.setMatchedProduct(match);
        info.setNumberOfTicketsPurchased(2);
        tickets.TicketClicked(info);

        // getNextStartedActivity takes the intent that TicketClicked started, and the match-ticket
        // activity is built from it, so the extras it receives are the ones the fragment put in.
        FortressMatchTicketActivity ticket = Robolectric.buildActivity(FortressMatchTicketActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the pager lay out its pages before its visibility is checked.
        StartTest.assertShown(ticket.findViewById(R.id.match_ticket_view_pager));
    }
}
