/*
 * The host appends tickets one at a time, and each insert is notified so that only the new row is
 * laid out. Rows bind through TicketListCardViewHolder, which also receives the click listener.
 * The slide-in is gated by a count the host supplies after measuring.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.ticketing.fortress.models.AggregatedTicketInfo;
import io.velbetia.gamechanger.ticketing.fortress.view_holders.TicketListCardViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the user's match tickets. Rows beyond the first screenful slide in as they are bound.
 */
public class FortressMyTicketsAdapter extends RecyclerView.Adapter<TicketListCardViewHolder> {

    private final Context mContext;
    private final ClickListener mCallback;
    private final List<AggregatedTicketInfo> tickets = new ArrayList<>();
    private int visibleItemCount;

    public interface ClickListener {
        void TicketClicked(AggregatedTicketInfo aggregatedTicketInfo);
    }

    public FortressMyTicketsAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public void addTicket(AggregatedTicketInfo aggregatedTicketInfo) {
        tickets.add(aggregatedTicketInfo);
        // The new row is last, at size minus one: the third ticket added goes in at position 2.
        notifyItemInserted(tickets.size() - 1);
    }

    /**
     * The number of rows laid out on the first pass; 0 until the host has measured it.
     */
    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }

    @NonNull
    @Override
    public TicketListCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticketing_ticket_list_card, parent, false);
        // The adapter's stored context is passed, not the parent's.
        return new TicketListCardViewHolder(mContext, v, mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketListCardViewHolder holder, int position) {
        holder.bind(tickets.get(position));
        // With a count of 5, rows 0 to 4 appear still and rows from 5 onward slide in; while the
        // count is 0, no row animates. Rebinding a row scrolled back into view plays the animation
        // again.
        if (visibleItemCount > 0 && position >= visibleItemCount) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_from_right));
        }
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
}
