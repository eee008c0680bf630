/*
 * Feeds a horizontal RecyclerView with an optional membership card at position 0, followed by one
 * card per Pass in the order the passes were added. The hasMembershipCard flag shifts every pass
 * position up by one, so getItemViewType, onBindViewHolder and getItemCount all read it to turn an
 * adapter position into a list index. Both view holders get the same ClickListener. The collapsed
 * flag fixed at construction goes into every bind. Items are only ever added, and each add sends a
 * single insert notification instead of a full refresh.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.ticketing.fortress.models.Pass;
import io.velbetia.gamechanger.ticketing.fortress.view_holders.MembershipCardViewHolder;
import io.velbetia.gamechanger.ticketing.fortress.view_holders.SeasonPassViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of the membership card (when added, always first) followed by the season passes.
 * The collapsed variant shows the same cards without their details.
 */
public class FortressSeasonPassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that onCreateViewHolder uses to choose the layout and the holder class.
     */
    private static final int TYPE_MEMBERSHIP_CARD = 0;
    private static final int TYPE_SEASON_PASS = 1;

    private final Context mContext;
    private final ClickListener mCallback;
    private final boolean collapsed;
    /**
     * Starts false and stays true once addMembershipCard has run. From then on every pass sits one
     * position higher than its index in passes.
     */
    private boolean hasMembershipCard;
    private final List<Pass> passes = new ArrayList<>();

    public interface ClickListener {
        void MembershipCardClicked();
        void SeasonPassClicked(int position);
    }

    public FortressSeasonPassAdapter(Context context, ClickListener callback, boolean collapsed) {
        this.mContext = context;
        this.mCallback = callback;
        this.collapsed = collapsed;
    }

    public void addMembershipCard() {
        // The guard stops a second call from announcing another insert at 0, which the count would
        // not match.
        if (!hasMembershipCard) {
            hasMembershipCard = true;
            notifyItemInserted(0);
        }
    }

    public void addSeasonPass(Pass pass) {
        passes.add(pass);
        // Runs after the add, so getItemCount() - 1 is the new last position. With the card shown
        // and two passes already present, the third pass is inserted at 3.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the card, and only while the flag is set; every other position is
        // a season pass.
        return hasMembershipCard && position == 0 ? TYPE_MEMBERSHIP_CARD : TYPE_SEASON_PASS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MEMBERSHIP_CARD) {
            View v = inflater.inflate(R.layout.ticketing_membership_card, parent, false);
            return new MembershipCardViewHolder(parent, mContext, v, mCallback);
        }
        View v = inflater.inflate(R.layout.ticketing_season_pass_card, parent, false);
        return new SeasonPassViewHolder(parent, mContext, v, mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not view type. With the card shown, position 2 reads
        // passes.get(1) but still hands 2 to bind.
        if (holder instanceof MembershipCardViewHolder) {
            ((MembershipCardViewHolder) holder).bind(collapsed);
        } else {
            // The position passed on is the adapter position, which counts the membership card,
            // as the season ticket pager does.
            int passIndex = hasMembershipCard ? position - 1 : position;
            ((SeasonPassViewHolder) holder).bind(passes.get(passIndex), position, collapsed);
        }
    }

    @Override
    public int getItemCount() {
        // The card counts as one extra item, so three passes plus the card give 4.
        return passes.size() + (hasMembershipCard ? 1 : 0);
    }
}
