/*
 * Backs a RecyclerView list of stream fixtures, headers, a login box and empty-state rows, filled
 * by appending items one at a time. Each add method stores the item in mData and records its index
 * in a set kept for that row type. getItemViewType looks the position up in those sets,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes fixtures to their
 * holders. Fixture and login-box holders receive the ClickListener, so taps reach the adapter's
 * owner.
 */
package io.velbetia.gamechanger.streamplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.streamplay.viewholders.EmptyViewHolder;
import io.velbetia.gamechanger.streamplay.viewholders.HeaderViewHolder;
import io.velbetia.gamechanger.streamplay.viewholders.LiveFixtureViewHolder;
import io.velbetia.gamechanger.streamplay.viewholders.LoginBoxViewHolder;
import io.velbetia.gamechanger.streamplay.viewholders.UpcomingFixtureViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class StreamPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "StreamPlayAdapter";

    private Context mContext;
    /**
     * One entry per row; header, login-box and empty rows are null placeholders, and their type
     * comes only from the index sets.
     */
    private List<Object> mData = new ArrayList<>();
    private ClickListener mCallback;

    /**
     * Each set holds the mData indexes of one row type; since items are only appended, a recorded
     * index always keeps pointing at the same item.
     */
    private TreeSet<Integer> TYPE_LIVE_FIXTURE_SET = new TreeSet<>();
    public static final int TYPE_LIVE_FIXTURE = 0;

    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    public static final int TYPE_HEADER = 1;

    private TreeSet<Integer> TYPE_UPCOMING_FIXTURE_SET = new TreeSet<>();
    public static final int TYPE_UPCOMING_FIXTURE = 2;

    private TreeSet<Integer> TYPE_LOGIN_BOX_SET = new TreeSet<>();
    public static final int TYPE_LOGIN_BOX = 3;

    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    public static final int TYPE_EMPTY = 4;

    /**
     * The listener is stored here and handed to the fixture and login-box view holders when they
     * are created.
     */
    public StreamPlayAdapter(Context context, ClickListener listener) {
        this.mContext = context;
        this.mCallback = listener;
    }

    /**
     * The new item's index is mData.size() - 1 after the add; for example, after addHeader then
     * addLiveFixture(f), mData is [null, f] and index 1 goes into the live set.
     */
    public void addLiveFixture(StreamFixture streamFixture) {
        mData.add(streamFixture);
        TYPE_LIVE_FIXTURE_SET.add(mData.size() - 1);
        // Each add refreshes the whole list, so adding n rows one at a time triggers n full
        // rebinds.
        notifyDataSetChanged();
    }

    public void addHeader() {
        // The null entry only reserves a position; the header holder is never given data in
        // onBindViewHolder.
        mData.add(null);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addUpcomingFixture(StreamFixture streamFixture) {
        mData.add(streamFixture);
        TYPE_UPCOMING_FIXTURE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addLoginBox() {
        mData.add(null);
        TYPE_LOGIN_BOX_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addEmpty() {
        mData.add(null);
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        // viewType is one of the constants returned by getItemViewType below.
        switch (viewType) {
            case TYPE_LIVE_FIXTURE:
                itemView = inflater.inflate(R.layout.stream_play_live_fixture, parent, false);
                return new LiveFixtureViewHolder(mContext, itemView, mCallback);
            case TYPE_HEADER:
                itemView = inflater.inflate(R.layout.stream_play_header, parent, false);
                return new HeaderViewHolder(mContext, itemView);
            case TYPE_UPCOMING_FIXTURE:
                itemView = inflater.inflate(R.layout.stream_play_upcoming_fixture, parent, false);
                return new UpcomingFixtureViewHolder(mContext, itemView, mCallback);
            case TYPE_LOGIN_BOX:
                itemView = inflater.inflate(R.layout.stream_play_login_box, parent, false);
                return new LoginBoxViewHolder(mContext, itemView, mCallback);
            case TYPE_EMPTY:
                itemView = inflater.inflate(R.layout.stream_play_empty, parent, false);
                return new EmptyViewHolder(mContext, itemView);
        }
        // Reached only for a viewType outside the five constants above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the two fixture types are given data here; header and login-box rows fall through,
        // and the empty row is cast without being bound.
        switch (holder.getItemViewType()) {
            case TYPE_LIVE_FIXTURE:
                LiveFixtureViewHolder liveFixtureViewHolder = (LiveFixtureViewHolder) holder;
                // The cast works because only addLiveFixture records indexes in the live set, and
                // it stores a StreamFixture at each one.
                liveFixtureViewHolder.bind((StreamFixture) mData.get(position));
                break;
            case TYPE_UPCOMING_FIXTURE:
                UpcomingFixtureViewHolder upcomingFixtureViewHolder = (UpcomingFixtureViewHolder) holder;
                upcomingFixtureViewHolder.bind((StreamFixture) mData.get(position));
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                break;
        }
    }

    /**
     * Callbacks for row actions: watch and listen carry the fixture, the chosen media entry and a
     * URL, and StreamLocked takes no arguments.
     */
    public interface ClickListener {
        public void StreamFixtureWatch(StreamFixture streamFixture,
                                       MediaDatum mediaDatum,
                                       String url);
        public void StreamFixtureListen(StreamFixture streamFixture,
                                       MediaDatum mediaDatum,
                                       String url);
        public void StreamLocked();
    }

    @Override
    public int getItemViewType(int position) {
        if (TYPE_LIVE_FIXTURE_SET.contains(position)) {
            return TYPE_LIVE_FIXTURE;
        } else if (TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;
        } else if (TYPE_UPCOMING_FIXTURE_SET.contains(position)) {
            return TYPE_UPCOMING_FIXTURE;
        } else if (TYPE_LOGIN_BOX_SET.contains(position)) {
            return TYPE_LOGIN_BOX;
        } else if (TYPE_EMPTY_SET.contains(position)) {
            return TYPE_EMPTY;
        }
        // -1 is returned when no set holds the position, which does not happen for positions below
        // getItemCount.
        return -1;
    }

    @Override
    public int getItemCount() {
        // mData is set when the adapter is created and never reassigned, so this is always its
        // size.
        return mData != null ? mData.size() : 0;
    }
}
