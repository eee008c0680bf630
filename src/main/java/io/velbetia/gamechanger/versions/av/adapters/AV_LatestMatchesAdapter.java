/*
 * Mixes fixtures, results, a live match and league tables in one RecyclerView list. Each add
 * method appends its object to the shared mData list and records the new index in the set for that
 * kind, so list order is call order and the sets together tell which layout and view holder each
 * position uses. getItemViewType looks a position up in the sets, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the stored object back to Fixture or
 * TableData. updateFeaturedMatch depends on an earlier addLiveMatch call; without one it changes
 * nothing.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.versions.av.view_holders.latest.FixtureViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.latest.LiveMatchViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.latest.ResultViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.latest.TableViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AV_LatestMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LatestMatches";

    private static final int TYPE_FIXTURE = 0;
    private static final int TYPE_RESULT = 1;
    private static final int TYPE_LIVE_MATCH = 2;
    private static final int TYPE_TABLE = 3;

    private Context mContext;
    private ClickListener mCallback;
    private Gson gson;

    /**
     * Holds Fixture and TableData objects side by side; the kind of each entry is known only
     * through the four position sets below.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Each set holds indices into mData, and an index lands in only one set because every add
     * method records just the index it appended. Example: addFixture, addLiveMatch, addTable gives
     * FIXTURE {0}, LIVE_MATCH {1}, TABLE {2}.
     */
    private TreeSet<Integer> TYPE_FIXTURE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_RESULT_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_LIVE_MATCH_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_TABLE_SET = new TreeSet<>();

    /**
     * The fixture, result and live-match holders receive this callback; TableViewHolder is
     * constructed without it.
     */
    public interface ClickListener {
        void onMatchReportClicked(News news);
        void MatchClicked(Fixture fixture);
    }

    public AV_LatestMatchesAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
        gson = new Gson();
    }

    public void updateFeaturedMatch(Fixture fixture) {
        Log.d(TAG, "updateMatches");
        // TreeSet.first() picks the lowest live-match index, so with live matches at 1 and 4 only
        // index 1 is replaced. The index stays in TYPE_LIVE_MATCH_SET, so the row keeps the live
        // layout, and notifyItemChanged rebinds only that row.
        if (!TYPE_LIVE_MATCH_SET.isEmpty()) {
            int livePosition = TYPE_LIVE_MATCH_SET.first();
            mData.set(livePosition, fixture);
            notifyItemChanged(livePosition);
        }
    }

    // Add a fixture to be displayed by this adapter
    public void addFixture(Fixture fixture) {
        // Appending and then calling notifyDataSetChanged rebinds every visible row. The index
        // recorded is size minus one, the slot just filled.
        mData.add(fixture);
        TYPE_FIXTURE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add a match result to be displayed by this adapter
    public void addResult(Fixture fixture) {
        mData.add(fixture);
        TYPE_RESULT_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add a live match to be displayed by this adapter
    public void addLiveMatch(Fixture fixture) {
        mData.add(fixture);
        TYPE_LIVE_MATCH_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add a table to be displayed by this adapter
    public void addTable(TableData table) {
        mData.add(table);
        TYPE_TABLE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Determine the view for this type
    @Override
    public int getItemViewType(int position) {
        // The sets are checked in a fixed order, but no index is in two sets, so the order does
        // not change the result. An index in none of them yields -1.
        if (TYPE_FIXTURE_SET.contains(position)) {
            return TYPE_FIXTURE;
        } else if (TYPE_RESULT_SET.contains(position)) {
            return TYPE_RESULT;
        } else if (TYPE_LIVE_MATCH_SET.contains(position)) {
            return TYPE_LIVE_MATCH;
        } else if (TYPE_TABLE_SET.contains(position)) {
            return TYPE_TABLE;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_FIXTURE:
                view = inflater.inflate(R.layout.av_latest_matches_fixture, parent, false);
                holder = new FixtureViewHolder(mContext, view, mCallback);
                break;
            case TYPE_RESULT:
                view = inflater.inflate(R.layout.av_latest_matches_result, parent, false);
                holder = new ResultViewHolder(mContext, view, mCallback);
                break;
            case TYPE_LIVE_MATCH:
                view = inflater.inflate(R.layout.av_latest_matches_live_match, parent, false);
                holder = new LiveMatchViewHolder(mContext, view, mCallback);
                break;
            case TYPE_TABLE:
                view = inflater.inflate(R.layout.av_latest_matches_table, parent, false);
                holder = new TableViewHolder(mContext, view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type matches the set the position was recorded in, so each cast
        // matches what the corresponding add method stored: Fixture for the first three types and
        // TableData for tables.
        switch (holder.getItemViewType()) {
            case TYPE_FIXTURE:
                ((FixtureViewHolder) holder).bind((Fixture) mData.get(position));
                break;

            case TYPE_RESULT:
                ((ResultViewHolder) holder).bind((Fixture) mData.get(position));
                break;

            case TYPE_LIVE_MATCH:
                ((LiveMatchViewHolder) holder).bind((Fixture) mData.get(position));
                break;

            case TYPE_TABLE:
                ((TableViewHolder) holder).bind((TableData) mData.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
