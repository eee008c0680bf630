/*
 * Subclasses override these calls. In the base, each data request answers at once, on the calling
 * thread, through the callback's error method, and opening a portal does nothing.
 */
package io.velbetia.gamechanger.ticketing;

import android.app.Activity;
import android.content.Context;

import io.velbetia.gamechanger.models.TicketingLink;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the ticketing providers. On its own it is the provider of a build without ticketing:
 * there are no links, the user has no season or match tickets and nothing can be added to a
 * wallet, so each request answers through its error callback.
 */
public class TicketingMethod {
    private static final String TAG = "TicketingMethod";
    /**
     * The context given at construction; each request method also takes its own context argument.
     */
    protected Context context;

    public TicketingMethod(Context context) {
        this.context = context;
    }

    public interface TicketingLinksCallback {
        void ticketingLinksData(List<TicketingLink> list);
        void ticketingLinksError(Throwable error);
    }

    public interface SeasonTicketsCallback {
        void seasonTicketsData(String seasonTickets);
        void seasonTicketsError();
    }

    public interface UserMatchTicketsCallback {
        void userMatchTicketsData(String aggregatedTicketInfoJson);
        void userMatchTicketsError();
    }

    public interface AddToWalletCallback {
        void ticketAddedToWalletSuccess(String barcodeValue, String ticketId);
        void ticketAddedToWalletError();
    }

    public void getTicketingLinks(Context context, TicketingLinksCallback callback) {
        // The links callback is the only one that receives a cause, here an
        // UnsupportedOperationException.
        callback.ticketingLinksError(new UnsupportedOperationException("No ticketing provider"));
    }

    /**
     * The details map is not read; the error callback runs before this method returns.
     */
    public void getSeasonTickets(Context context, SeasonTicketsCallback callback, HashMap<String, String> details) {
        callback.seasonTicketsError();
    }

    public void getUserMatchTickets(Context context, UserMatchTicketsCallback callback, HashMap<String, String> details) {
        callback.userMatchTicketsError();
    }

    /**
     * Nothing is opened here, and the url is not checked.
     */
    public void openPortalUrl(Activity activity, String url) {}

    public void addSeasonTicketToWallet(Context context, AddToWalletCallback callback, HashMap<String, String> params) {
        // The wallet error callback carries no barcode or ticket id.
        callback.ticketAddedToWalletError();
    }
}
