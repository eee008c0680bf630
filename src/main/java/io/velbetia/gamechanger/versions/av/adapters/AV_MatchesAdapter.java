/*
 * Keeps an ordered list of Fixture objects for a RecyclerView, each tagged as a fixture, result or
 * live match. The three add methods append to mData and record the new index in the set for that
 * kind. getItemViewType reads the sets, and onBindViewHolder casts the entry to Fixture and hands
 * it to the matches view holder for that type.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.versions.av.view_holders.matches.FixtureViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.matches.LiveMatchViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.matches.ResultViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AV_MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MatchesAdapter";

    private static final int TYPE_FIXTURE = 0;
    private static final int TYPE_RESULT = 1;
    private static final int TYPE_LIVE_MATCH = 2;

    private Context mContext;
    private ClickListener mCallback;
    private Gson gson;

    /**
     * Every entry is a Fixture. Which of the three sets holds an index decides how that entry is
     * bound.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Indices are recorded in call order: addResult, addFixture, addResult gives RESULT {0, 2} and
     * FIXTURE {1}.
     */
    private TreeSet<Integer> TYPE_FIXTURE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_RESULT_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_LIVE_MATCH_SET = new TreeSet<>();

    public interface ClickListener {
        void MatchClicked(Fixture fixture);
    }

    public AV_MatchesAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
        gson = new Gson();
    }

    // Add a fixture to be displayed by this adapter
    public void addFixture(Fixture fixture) {
        // notifyDataSetChanged after each append rebinds every visible row, so adding n items in a
        // loop triggers n full refreshes.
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

    // Determine the view for this type
    @Override
    public int getItemViewType(int position) {
        // No index is in two sets, so the check order does not change the result. An index never
        // added returns -1.
        if (TYPE_FIXTURE_SET.contains(position)) {
            return TYPE_FIXTURE;
        } else if (TYPE_RESULT_SET.contains(position)) {
            return TYPE_RESULT;
        } else if (TYPE_LIVE_MATCH_SET.contains(position)) {
            return TYPE_LIVE_MATCH;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type comes from getItemViewType for this position when the holder was made, so
        // it names the same set the index was recorded in.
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
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
