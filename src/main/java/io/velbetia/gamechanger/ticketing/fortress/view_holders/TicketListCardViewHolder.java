/*
 * Binds one AggregatedTicketInfo to a ticket list row. The row shows the title, the formatted
 * date, the ticket count, the opposing team's logo, and a marker for whether FortressGB returns
 * saved data for the ticket. bind gets that saved state from checkForDownloadedTicket, which sets
 * the indicator views and returns the flag kept in availableOffline. The click handler reads that
 * flag together with the current network state. It then either shows a not-available-offline toast
 * or passes the ticket to FortressMyTicketsAdapter's ClickListener.
 */
package io.velbetia.gamechanger.ticketing.fortress.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.ticketing.fortress.FortressGB;
import io.velbetia.gamechanger.ticketing.fortress.FortressMyTicketsAdapter;
import io.velbetia.gamechanger.ticketing.fortress.models.AggregatedTicketInfo;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.NetworkUtil;

public class TicketListCardViewHolder extends RecyclerView.ViewHolder {

    private final static String TAG = "TicketCardViewHolder";

    private View view;
    private CardView card;
    private AppCompatTextView ticketTitle;
    private AppCompatTextView ticketDateTime;
    private AppCompatTextView ticketCount;
    private AppCompatImageView ticketTeamLogo;
    private AppCompatImageView ticketDownloadCheck;
    private AppCompatTextView ticketOpenToDl;

    /**
     * Written on each bind and read when the row is clicked, so a click uses the state from the
     * most recent bind.
     */
    private boolean availableOffline;

    private Context mContext;
    private final FortressMyTicketsAdapter.ClickListener mCallback;

    public TicketListCardViewHolder(Context context, View itemView, FortressMyTicketsAdapter.ClickListener callback) {
        super(itemView);
        mContext    = context;
        mCallback   = callback;
        view        = itemView;

        card = view.findViewById(R.id.ticket_list_card);
        ticketTitle = view.findViewById(R.id.ticket_title);
        ticketDateTime = view.findViewById(R.id.ticket_date_time);
        ticketCount = view.findViewById(R.id.ticket_count);
        ticketOpenToDl = view.findViewById(R.id.ticket_open_to_dl);
        ticketDownloadCheck = view.findViewById(R.id.ticket_dl_check);
        ticketTeamLogo = view.findViewById(R.id.ticket_team_logo);
    }

    public void bind(final AggregatedTicketInfo ticketInfo) {

        if (ticketInfo != null) {
            ticketTitle.setText(ticketInfo.getMatchedProduct().getPrDTitle());
            ticketDateTime.setText(DateUtil.formatTicketTime(ticketInfo.getMatchedProduct().getPrDValidDate()));
            // The count is shown with an x prefix; for example, 3 purchased tickets display as
            // "x3".
            ticketCount.setText("x" + ticketInfo.getNumberOfTicketsPurchased().toString());
        }

        // Show the opposing team's logo: away team for home games, home team for away games
        String logoUrl = null;
        // Type "H" picks the away logo and "A" picks the home logo; any other type, a null type,
        // or a null URL for the chosen side leaves logoUrl null.
        if (ticketInfo.getMatchedProduct().getPrDType() != null && ticketInfo.getMatchedProduct().getPrDType().equals("H") && ticketInfo.getAwayTeamLogoURL() != null) {
            logoUrl = ticketInfo.getAwayTeamLogoURL();
        } else if (ticketInfo.getMatchedProduct().getPrDType() != null && ticketInfo.getMatchedProduct().getPrDType().equals("A") && ticketInfo.getHomeTeamLogoURL() != null) {
            logoUrl = ticketInfo.getHomeTeamLogoURL();
        }
        // When no URL is found, the logo's visibility is left untouched, so it keeps its layout
        // default or whatever an earlier bind set.
        if (logoUrl != null) {
            ticketTeamLogo.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously and fits it inside the view's bounds while
            // keeping its aspect ratio.
            Glide.with(mContext).load(logoUrl).fitCenter().into(ticketTeamLogo);
        }

        // Computed once here rather than on click, so saved data that appears after this bind is
        // only noticed on the next bind.
        availableOffline = checkForDownloadedTicket(ticketInfo);

        view.setOnClickListener(v -> {
            // Opening is blocked only when there is no network and no saved copy. Offline with
            // saved data still opens, and with a network connection the row always opens.
            if (!NetworkUtil.isNetworkAvailable(mContext) && !availableOffline) {
                Toast.makeText(mContext, R.string.ticket_not_available_offline, Toast.LENGTH_SHORT).show();
            } else {
                mCallback.TicketClicked(ticketInfo);
            }
        });
    }

    private boolean checkForDownloadedTicket(AggregatedTicketInfo ticketInfo) {
        boolean isDownloaded = false;
        // The key is the fixed prefix joined directly to the product code with no separator; a
        // null product code yields the prefix followed by "null".
        String key = "MATCH_TICKET_DATA" +  ticketInfo.getProductCode();
        if (FortressGB.getSavedTicketData(mContext, key) != null) {
            isDownloaded = true;
        }
        // Toggles the two indicators together so that exactly one is visible: the check mark for
        // saved data, otherwise the open-to-download hint.
        if (isDownloaded) {
            ticketDownloadCheck.setVisibility(View.VISIBLE);
            ticketOpenToDl.setVisibility(View.GONE);
        } else {
            ticketDownloadCheck.setVisibility(View.GONE);
            ticketOpenToDl.setVisibility(View.VISIBLE);
        }
        return isDownloaded;
    }
}
