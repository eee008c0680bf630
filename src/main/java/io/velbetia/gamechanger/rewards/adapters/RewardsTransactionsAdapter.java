/*
 * Lists club cash transactions inside the rewards page's transactions section, or shows a single
 * placeholder when there are none. addTransaction and addEmpty append to one list and store the
 * new index in a per-type set. getItemViewType reads those sets to choose between the transaction
 * item layout and the empty layout. Transaction holders show an icon chosen by source system, the
 * product name, a formatted purchase date and points text from the rewards provider, while the
 * empty holder binds nothing.
 */
package io.velbetia.gamechanger.rewards.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rewards.club_cash.TransactionPoints;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class RewardsTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RewardsTransactionsAdapter";

    private Context mContext;
    /**
     * Empty placeholders are stored as null entries. This works only because onBindViewHolder
     * never reads the item for the empty type.
     */
    private List<TransactionPoints> mData = new ArrayList<>();

    private TreeSet<Integer> TYPE_ROW_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    private static final int TYPE_ROW = 0;
    private static final int TYPE_EMPTY = 1;

    public RewardsTransactionsAdapter(Context context) {
        this.mContext = context;
    }

    public void addTransaction(TransactionPoints transactionPoints) {
        mData.add(transactionPoints);
        TYPE_ROW_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * Adds a null item at the new last index and marks it as empty; on a fresh adapter that is
     * index 0, the only row shown.
     */
    public void addEmpty() {
        mData.add(null);
        TYPE_EMPTY_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;
        switch (viewType) {
            case TYPE_ROW:
                view = inflater.inflate(R.layout.rewards_transaction_item, parent, false);
                return new RewardsTransactionViewHolder(view);
            case TYPE_EMPTY:
                view = inflater.inflate(R.layout.rewards_transaction_empty, parent, false);
                return new EmptyViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ROW:
                ((RewardsTransactionViewHolder)holder).bind(mData.get(position));
                break;
            // The empty layout has no data to bind, so the null entry is never touched.
            case TYPE_EMPTY:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (TYPE_ROW_SET.contains(position)) {
            return TYPE_ROW;
        } else if (TYPE_EMPTY_SET.contains(position)) {
            return TYPE_EMPTY;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class RewardsTransactionViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        AppCompatImageView icon;
        AppCompatTextView title;
        AppCompatTextView date;
        AppCompatTextView points;

        public RewardsTransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rewards_transaction_item_container);
            icon = itemView.findViewById(R.id.rewards_transaction_item_icon);
            title = itemView.findViewById(R.id.rewards_transaction_item_title);
            date = itemView.findViewById(R.id.rewards_transaction_item_date);
            points = itemView.findViewById(R.id.rewards_transaction_item_points);
        }

        public void bind(TransactionPoints point) {
            // The source system name must be non-null, since a switch on a null String throws
            // NullPointerException. One named system gets the ticket icon, and every other name
            // gets the bag icon.
            switch (point.getSourcesystemname()) {
                case "TopTix":
                    icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ticket));
                    break;
                default:
                    icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bag));
                    break;
            }

            title.setText(point.getProductname());
            date.setText(DateUtil.formatRewardsDate(mContext, point.getPurchasedate()));
            // The points text comes from the rewards provider obtained through
            // RewardsManager.getInstance, which formats the paid-by-club-cash value.
            this.points.setText(RewardsManager.getInstance(mContext).getRewardsProvider().getDisplayPoints(point.getPaidbyclubcash()));

            // Transactions with a positive club cash payment get the highlight background, and
            // zero or negative values count as unpaid. The else branch clears the background so a
            // recycled view does not keep a highlight from an earlier transaction.
            if (point.getPaidbyclubcash() > 0) {
                container.setBackgroundResource(R.drawable.background_rewards_transaction);
            } else {
                container.setBackground(null);
            }
        }
    }

    /**
     * Holds only the empty-state layout; there are no views to look up and no data to bind.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
