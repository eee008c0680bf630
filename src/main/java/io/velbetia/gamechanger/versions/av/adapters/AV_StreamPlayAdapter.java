/*
 * Builds the streaming screen's RecyclerView from rows appended in display order: live fixtures, a
 * header, upcoming fixtures, a login box and an empty-state row. mData holds the row objects, and
 * one TreeSet per type records which indices carry that type; getItemViewType checks those sets.
 * Fixture rows carry a StreamFixture, while header, login box and empty rows store null and are
 * defined only by their index. Holders from the streaming view_holders package are created with
 * the context, and the live fixture, upcoming fixture and login box holders also receive the
 * ClickListener.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.versions.av.view_holders.streaming.EmptyViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.streaming.HeaderViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.streaming.LiveFixtureViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.streaming.LoginBoxViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.streaming.UpcomingFixtureViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AV_StreamPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "StreamPlayAdapter";

    private ClickListener mCallback;
    private Context mContext;

    public static final int TYPE_LIVE_FIXTURE = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_UPCOMING_FIXTURE = 2;
    public static final int TYPE_LOGIN_BOX = 3;
    public static final int TYPE_EMPTY = 4;

    /**
     * Passed unchanged to the live fixture, upcoming fixture and login box holders; this adapter
     * calls none of its methods itself.
     */
    public interface ClickListener {
        void StreamFixtureListen(StreamFixture fixture, MediaDatum media, String streamType);
        void StreamFixtureWatch(StreamFixture fixture, MediaDatum media, String streamType);
        void StreamLocked();
    }

    /**
     * Rows are only appended; the index of a row is its key into the type sets, so removing or
     * reordering entries here would break the mapping.
     */
    private List<Object> mData = new ArrayList<>();
    private TreeSet<Integer> TYPE_LIVE_FIXTURE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_UPCOMING_FIXTURE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_LOGIN_BOX_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();

    // AV_StreamPlayAdapter constructor
    public AV_StreamPlayAdapter(Context context, ClickListener clickListener) {
        this.mContext = context;
        this.mCallback = clickListener;
    }

    // Add a live fixture to the recycler view
    public void addLiveFixture(StreamFixture liveFixture) {
        mData.add(liveFixture);
        TYPE_LIVE_FIXTURE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add a header row to the recycler view
    public void addHeader() {
        // A null is stored only to reserve the index, because the header is identified by its
        // entry in TYPE_HEADER_SET and never reads its row object.
        mData.add(null);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add an upcoming fixture to the recycler view
    public void addUpcomingFixture(StreamFixture streamFixture) {
        mData.add(streamFixture);
        TYPE_UPCOMING_FIXTURE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add login box
    public void addLoginBox() {
        // As with the header, the null only reserves an index; the login box is recognised through
        // TYPE_LOGIN_BOX_SET.
        mData.add(null);
        TYPE_LOGIN_BOX_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add empty state
    public void addEmpty() {
        mData.add(null);
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Build recycler view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType)
        {
            case TYPE_LIVE_FIXTURE:
                view = li.inflate(R.layout.av_streaming_live_fixture, parent, false);
                // Fixture and login box holders get the callback at creation, not at bind time, so
                // one listener serves every recycled holder.
                return new LiveFixtureViewHolder(mContext, view, mCallback);
            case TYPE_HEADER:
                view = li.inflate(R.layout.av_streaming_header, parent, false);
                return new HeaderViewHolder(mContext, view);
            case TYPE_UPCOMING_FIXTURE:
                view = li.inflate(R.layout.av_streaming_upcoming_fixture, parent, false);
                return new UpcomingFixtureViewHolder(mContext, view, mCallback);
            case TYPE_LOGIN_BOX:
                view = li.inflate(R.layout.av_streaming_login_box, parent, false);
                return new LoginBoxViewHolder(mContext, view, mCallback);
            case TYPE_EMPTY:
                view = li.inflate(R.layout.av_streaming_empty, parent, false);
                return new EmptyViewHolder(mContext, view);
            default:
                // A viewType of -1, from an index in no set, reaches this branch.
                return null;
        }
    }

    // Bind data onto views
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StreamFixture fixture;

        // Only the two fixture types read their row object; header, login box and empty rows are
        // left as created.
        switch (holder.getItemViewType()) {
            case TYPE_LIVE_FIXTURE:
                fixture = (StreamFixture) mData.get(position);
                LiveFixtureViewHolder liveHolder = (LiveFixtureViewHolder) holder;
                liveHolder.bind(fixture);
                break;
            case TYPE_UPCOMING_FIXTURE:
                fixture = (StreamFixture) mData.get(position);
                UpcomingFixtureViewHolder upcomingHolder = (UpcomingFixtureViewHolder) holder;
                upcomingHolder.bind(fixture);
                break;
            case TYPE_HEADER:
                // DO NOTHING
                break;
            case TYPE_LOGIN_BOX:
                // DO NOTHING
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each appended index is recorded in exactly one set, so the order of these checks does
        // not affect the result.
        if (TYPE_LIVE_FIXTURE_SET.contains(position)) {return TYPE_LIVE_FIXTURE; }
        if (TYPE_HEADER_SET.contains(position)) {return TYPE_HEADER; }
        if (TYPE_UPCOMING_FIXTURE_SET.contains(position)) { return TYPE_UPCOMING_FIXTURE;}
        if (TYPE_LOGIN_BOX_SET.contains(position)) { return TYPE_LOGIN_BOX;}
        if (TYPE_EMPTY_SET.contains(position)) { return TYPE_EMPTY;}
        return -1;
    }

    @Override
    public int getItemCount() {
        // The count is the number of appended rows, including the null placeholder rows.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }
}
