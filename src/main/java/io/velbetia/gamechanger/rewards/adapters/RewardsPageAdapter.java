/*
 * Builds the top-level rewards page from titled sections. Each RewardsPageDatum added with addRow
 * becomes a section holding its own nested RewardsDataAdapter. A ClubCashTransactions added with
 * addTransactionsList becomes a section that lists up to three transactions through a
 * RewardsTransactionsAdapter. As in the nested adapters, the index of each appended item goes into
 * a per-type set that getItemViewType reads, and onBindViewHolder casts the stored Object to the
 * type that set implies. Button clicks in either section are forwarded to the RewardsPageListener
 * given at construction, when it is not null.
 */
package io.velbetia.gamechanger.rewards.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.rewards.club_cash.ClubCashTransactions;
import io.velbetia.gamechanger.rewards.page_model.RewardsPageDatum;
import io.velbetia.gamechanger.rewards.page_model.RowData;
import io.velbetia.gamechanger.utils.ColorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class RewardsPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RewardsPageAdapter";

    private RewardsPageListener mCallback;
    private Context mContext;
    /**
     * Holds RewardsPageDatum and ClubCashTransactions items mixed together, and the type sets are
     * the only record of which is which. Items must therefore be added through addRow or
     * addTransactionsList to keep the casts in onBindViewHolder valid.
     */
    private List<Object> mData = new ArrayList<>();
    private TreeSet<Integer> TYPE_ROW_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_TRANSACTIONS_SET = new TreeSet<>();
    private static final int TYPE_ROW = 0;
    private static final int TYPE_TRANSACTIONS = 1;

    public RewardsPageAdapter(Context context, RewardsPageListener listener) {
        this.mContext = context;
        this.mCallback = listener;
    }

    /**
     * Appends a section and records its index as a row. For example, after two rows and one
     * transactions section, the next row gets index 3.
     */
    public void addRow(RewardsPageDatum datum) {
        mData.add(datum);
        TYPE_ROW_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public  void addTransactionsList(ClubCashTransactions transactions) {
        mData.add(transactions);
        TYPE_TRANSACTIONS_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;
        switch (viewType) {
            case TYPE_TRANSACTIONS:
                // Transactions reuse the row layout, but their holder looks up only the title,
                // button and recycler and never touches the container background.
                view = inflater.inflate(R.layout.rewards_page_row, parent, false);
                return new RewardsTransactionsViewHolder(view);
            case TYPE_ROW:
                view = inflater.inflate(R.layout.rewards_page_row, parent, false);
                return new RewardsRowViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_TRANSACTIONS:
                ((RewardsTransactionsViewHolder)holder).bind((ClubCashTransactions)mData.get(position));
                break;
            case TYPE_ROW:
                ((RewardsRowViewHolder)holder).bind((RewardsPageDatum)mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (TYPE_ROW_SET.contains(position)) {
            return TYPE_ROW;
        } else if (TYPE_TRANSACTIONS_SET.contains(position)) {
            return TYPE_TRANSACTIONS;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class RewardsRowViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        AppCompatTextView title;
        AppCompatButton viewAll;
        RecyclerView recycler;

        public RewardsRowViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rewards_row_container);
            title = itemView.findViewById(R.id.rewards_row_title);
            recycler = itemView.findViewById(R.id.rewards_row_recycler);
            viewAll = itemView.findViewById(R.id.rewards_row_view_all);
        }

        public void bind(RewardsPageDatum rewardsPageDatum) {

            // A missing row style is treated as light.
            if ("dark".equals(rewardsPageDatum.getRowStyle())) {
                // Dark rows get the primary color with an alpha factor of 0.2 from ColorUtil.
                // Other rows are set transparent explicitly, so a recycled holder drops a dark
                // background left from an earlier row.
                container.setBackgroundColor(ColorUtil.getColorWithAlpha(ContextCompat.getColor(mContext,R.color.colorPrimary),0.2f));
            } else {
                container.setBackgroundColor(Color.TRANSPARENT);
            }

            title.setText(rewardsPageDatum.getRowTitle());

            // The button shows only when both the text is present and the URL is non-empty; a
            // missing URL hides the button.
            if (rewardsPageDatum.getRowMoreText() != null && rewardsPageDatum.getRowMoreURL() != null && !rewardsPageDatum.getRowMoreURL().isEmpty()) {
                viewAll.setVisibility(View.VISIBLE);
                viewAll.setText(rewardsPageDatum.getRowMoreText());
                viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is checked at click time, so a null listener makes the
                        // button do nothing.
                        if (mCallback!=null) mCallback.openMoreUrl(rewardsPageDatum.getRowMoreURL());
                    }
                });
            } else viewAll.setVisibility(View.GONE);


            // A new nested adapter on every bind means a recycled holder starts empty instead of
            // keeping the items of the row it showed before.
            RewardsDataAdapter adapter = new RewardsDataAdapter(mContext);

            // Do data binding
            recycler.setOnFlingListener(null);
            // Clearing the fling listener first matters because
            // LinearSnapHelper.attachToRecyclerView throws if the RecyclerView already has one,
            // which a recycled holder does from its previous bind.
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recycler);
            recycler.setAdapter(adapter);

            // Rows with no data, no type, or a type other than carousel or list get no items.
            // Carousel rows lay their items out horizontally and list rows vertically.
            if ((rewardsPageDatum.getRowData() != null) && (rewardsPageDatum.getRowType()!=null)) {

                if (rewardsPageDatum.getRowType().equals("carousel")) {
                    recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // Each item's index goes into the carousel set, so every position in this row
                    // uses the carousel layout.
                    for (RowData rowData : rewardsPageDatum.getRowData()) {
                        adapter.addCarouselItem(rowData);
                    }
                } else if (rewardsPageDatum.getRowType().equals("list")) {
                    recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    for (RowData rowData : rewardsPageDatum.getRowData()) {
                        adapter.addListItem(rowData);
                    }
                }
            }

        }
    }

    public class RewardsTransactionsViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView title;
        AppCompatButton viewAll;
        RecyclerView recycler;
        /**
         * Caps how many transactions the section shows; the rest are reached through the All
         * Transactions button.
         */
        int maxDisplayed = 3;

        public RewardsTransactionsViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rewards_row_title);
            recycler = itemView.findViewById(R.id.rewards_row_recycler);
            viewAll = itemView.findViewById(R.id.rewards_row_view_all);
        }

        public void bind(ClubCashTransactions transactions) {

            title.setText("Transaction History");

            viewAll.setText("All Transactions");
            viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback!=null) mCallback.viewAllTransactions();
                }
            });

            RewardsTransactionsAdapter adapter = new RewardsTransactionsAdapter(mContext);

            // Do data binding
            recycler.setOnFlingListener(null);
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recycler);
            recycler.setAdapter(adapter);
            // The one-argument LinearLayoutManager lays items out vertically.
            recycler.setLayoutManager(new LinearLayoutManager(mContext));

            // For example, with five transactions the loop adds indexes 0 to 2, and with two it
            // adds both. A null object, null list or empty list adds a single empty placeholder
            // row instead.
            if ((transactions != null) && (transactions.getPointsList()!=null) && (transactions.getPointsList().size()>0)) {
                // Show at most maxDisplayed transactions
                for (int i=0; i < maxDisplayed && i < transactions.getPointsList().size(); i++) {
                    adapter.addTransaction(transactions.getPointsList().get(i));
                }
            } else {
                adapter.addEmpty();
            }
        }
    }

    /**
     * Implemented by the page's host to react to the section buttons. openMoreUrl receives a row's
     * non-empty more URL, and viewAllTransactions is called from the transactions section.
     */
    public interface RewardsPageListener {
        void openMoreUrl(String url);
        void viewAllTransactions();
    }
}
