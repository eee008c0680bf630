/*
 * Builds a RecyclerView match list from headers, fixtures, results, live matches and splitter
 * rows, shown in the order the add methods are called. Each add appends to mData and records the
 * new index in the set for its kind. getItemViewType looks the position up in those sets,
 * onCreateViewHolder picks the layout and holder, and onBindViewHolder passes the stored object to
 * that holder's bind. The fixture, result and live holders receive the context and the
 * ClickListener when they are created, so clicks go from them to the listener.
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
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.versions.av.view_holders.matches.FixtureViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.matches.LiveMatchViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.matches.MatchesHeaderViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.matches.ResultViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.matches.SplitterViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class AV_FixtureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FixturesAdapter";

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FIXTURE = 1;
    private static final int TYPE_RESULT = 2;
    private static final int TYPE_LIVE_MATCH = 3;
    private static final int TYPE_SPLITTER = 4;

    /**
     * Holds HashMap headers, Fixture objects and null splitter placeholders in display order. The
     * view type, not the object, decides the cast in onBindViewHolder.
     */
    private List<Object> mData = new ArrayList<>();


    private Context mContext;
    private ClickListener mCallback;


    private Gson gson;


    // Positions in mData holding each view type
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_FIXTURE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_RESULT_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_LIVE_MATCH_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SPLITTER_SET = new TreeSet<>();


    public AV_FixtureAdapter(Context context, ClickListener listener) {
        this.mContext = context;
        this.mCallback = listener;
        this.gson = new Gson();
    }


    /**
     * A header row's data is a string-to-string map handed unchanged to MatchesHeaderViewHolder.
     * Example: addHeader followed by two addFixture calls gives TYPE_HEADER_SET as {0} and
     * TYPE_FIXTURE_SET as {1, 2}.
     */
    public void addHeader(HashMap<String, String> header) {
        mData.add(header);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    public void addFixture(Fixture fixtureItem) {
        mData.add(fixtureItem);
        TYPE_FIXTURE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    /**
     * Results and live matches store the same Fixture type as fixtures; only the add method chosen
     * decides which layout shows them.
     */
    public void addResult(Fixture resultItem) {
        mData.add(resultItem);
        TYPE_RESULT_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    public void addLiveMatch(Fixture liveMatch) {
        mData.add(liveMatch);
        TYPE_LIVE_MATCH_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Counts the entries in TYPE_FIXTURE_SET by walking it, which equals the number of addFixture
     * calls. Results and live matches are not counted. With the example above it returns 2.
     */
    public int getFixtureCount() {
        int counter = 0;
        Iterator iterator = TYPE_FIXTURE_SET.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            counter++;
        }
        return counter;
    }

    // Splitter rows carry no data, so a null placeholder is stored
    public void addSplitter() {
        mData.add(null);
        Log.d(TAG, "addSplitter - " + (mData.size() - 1));
        TYPE_SPLITTER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.av_matches_header, parent, false);
                return new MatchesHeaderViewHolder(view);

            case TYPE_FIXTURE:
                view = inflater.inflate(R.layout.av_matches_fixture, parent, false);
                return new FixtureViewHolder(mContext, view, mCallback);

            case TYPE_RESULT:
                view = inflater.inflate(R.layout.av_matches_result, parent, false);
                return new ResultViewHolder(mContext, view, mCallback);

            case TYPE_LIVE_MATCH:
                view = inflater.inflate(R.layout.av_matches_live_match, parent, false);
                return new LiveMatchViewHolder(mContext, view, mCallback);

            case TYPE_SPLITTER:
                view = inflater.inflate(R.layout.av_matches_splitter, parent, false);
                return new SplitterViewHolder(mContext, view);
        }

        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Splitter rows are only inflated; no bind is called for them, so the null stored at their
        // position is never read.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                ((MatchesHeaderViewHolder) holder).bind((HashMap<String, String>) mData.get(position));
                break;
            case TYPE_FIXTURE:
                ((FixtureViewHolder) holder).bind((Fixture) mData.get(position));
                break;
            case TYPE_RESULT:
                ((ResultViewHolder) holder).bind((Fixture) mData.get(position));
                break;
            case TYPE_LIVE_MATCH:
                ((LiveMatchViewHolder) holder).bind((Fixture) mData.get(position));
                break;
            case TYPE_SPLITTER:
                break;


        }
    }


    @Override
    public int getItemViewType(int position) {

        // Each add records its index in exactly one set, so every position below getItemCount maps
        // to a single type.
        if (TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;
        } else if (TYPE_FIXTURE_SET.contains(position)) {
            return TYPE_FIXTURE;
        } else if (TYPE_RESULT_SET.contains(position)) {
            return TYPE_RESULT;
        } else if (TYPE_LIVE_MATCH_SET.contains(position)) {
            return TYPE_LIVE_MATCH;
        } else if (TYPE_SPLITTER_SET.contains(position)) {
            return TYPE_SPLITTER;
        }

        return -1;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Passed to the fixture, result and live holders when they are created; its one method
     * receives the Fixture of a match.
     */
    public interface ClickListener {
        void MatchClicked(Fixture match);
    }

}
