/*
 * Binds one Pass to a season pass card. It shows the holder's full name and card number, hides or
 * shows the details section, and reports taps by position to FortressSeasonPassAdapter's
 * ClickListener. The constructor looks up the child views once and applies a resource flag that
 * can hide the pass number for the holder's lifetime. bind runs for each display and overwrites
 * only the fields it has values for.
 */
package io.velbetia.gamechanger.ticketing.fortress.view_holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.ticketing.fortress.FortressSeasonPassAdapter;
import io.velbetia.gamechanger.ticketing.fortress.models.Pass;

public class SeasonPassViewHolder extends RecyclerView.ViewHolder {

    private final static String TAG = "SeasonPassViewHolder";

    private ViewGroup parent;
    private View view;
    private CardView card;
    private LinearLayout cardContainer;
    private LinearLayout detailsContainer;
    private AppCompatTextView customerName;
    private AppCompatTextView seasonPassNumber;

    private Context mContext;
    private final FortressSeasonPassAdapter.ClickListener mCallback;

    public SeasonPassViewHolder(ViewGroup parent, Context context, View itemView, FortressSeasonPassAdapter.ClickListener callback) {
        super(itemView);
        mContext = context;
        mCallback = callback;
        view = itemView;
        this.parent = parent;

        card = view.findViewById(R.id.season_pass_card);
        cardContainer = view.findViewById(R.id.season_card_container);
        detailsContainer = view.findViewById(R.id.season_pass_details_container);
        customerName = view.findViewById(R.id.season_pass_card_name);
        seasonPassNumber = view.findViewById(R.id.season_pass_card_number);

        // Checked once per holder, so when the flag is false the number stays INVISIBLE, still
        // taking up its layout space, for as long as the holder exists; bind still sets its text.
        if (!mContext.getResources().getBoolean(R.bool.fortress_show_season_ticket_details)) {
            seasonPassNumber.setVisibility(View.INVISIBLE);
        }
    }

    public void bind(final Pass pass, final int position, boolean hideDetails) {

        // Both parts must be present. For example, a first name of "A" with a null last name
        // leaves the name view unchanged rather than showing "A null".
        if (pass.getFirstName() != null && pass.getLastName() != null) {
            String name = pass.getFirstName() + " " + pass.getLastName();
            customerName.setText(name);
        }
        if (pass.getCardNumber() != null) {
            seasonPassNumber.setText(pass.getCardNumber());
        }

        // GONE removes the details from layout so the card shrinks, while VISIBLE restores them;
        // both branches are set because the same holder can be bound again with the opposite flag.
        if (hideDetails) {
            detailsContainer.setVisibility(View.GONE);
        } else {
            detailsContainer.setVisibility(View.VISIBLE);
        }

        // The listener captures the position passed to this bind and reports that value until the
        // next bind replaces the listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.SeasonPassClicked(position);
            }
        });
    }
}
