/*
 * Draws the membership card row and forwards taps on it to FortressSeasonPassAdapter's
 * ClickListener. The name and customer number come from the current LoginManager auth method, not
 * from a model object. The constructor looks up the child views once. bind is then called for each
 * display and sets the text, the visibility of the details container, the logo and the click
 * handler.
 */
package io.velbetia.gamechanger.ticketing.fortress.view_holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.ticketing.fortress.FortressSeasonPassAdapter;

public class MembershipCardViewHolder extends RecyclerView.ViewHolder {

    private final static String TAG = "MembershipCardViewHolder";

    private View view;
    private LinearLayout detailsContainer;
    private AppCompatImageView membershipLogo;
    private AppCompatTextView customerName;
    private AppCompatTextView customerNumber;

    private Context mContext;
    private final FortressSeasonPassAdapter.ClickListener mCallback;

    public MembershipCardViewHolder(ViewGroup parent, Context context, View itemView, FortressSeasonPassAdapter.ClickListener callback) {
        super(itemView);
        mContext = context;
        mCallback = callback;
        view = itemView;

        detailsContainer = itemView.findViewById(R.id.membership_card_details_container);

        customerName = itemView.findViewById(R.id.membership_card_name);
        customerNumber = itemView.findViewById(R.id.membership_card_number);
        membershipLogo = view.findViewById(R.id.membership_card_logo);
    }

    public void bind(boolean hideDetails) {

        // Text is set only when a value exists, so a null name or number leaves the view showing
        // its current text.
        String name = LoginManager.INSTANCE.getAuthMethod(mContext).getUsername();
        if (name != null) {
            customerName.setText(name);
        }
        String number = LoginManager.INSTANCE.getAuthMethod(mContext).getCustomerNumber(mContext);
        if (number != null) {
            customerNumber.setText(number);
        }
        if (hideDetails) {
            detailsContainer.setVisibility(View.GONE);
        } else {
            detailsContainer.setVisibility(View.VISIBLE);
        }

        // The drawable is looked up by name at runtime; getIdentifier returns 0 when no such
        // drawable exists, and the logo then keeps whatever image it already has.
        int resId = mContext.getResources().getIdentifier("ic_officialmembership_white", "drawable", mContext.getPackageName());
        if (resId > 0) {
            membershipLogo.setImageResource(resId);
        }

        // Replaced on every bind, so only the most recent listener is attached.
        view.setOnClickListener(v -> mCallback.MembershipCardClicked());

    }
}
