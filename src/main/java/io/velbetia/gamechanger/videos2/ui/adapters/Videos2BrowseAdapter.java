/*
 * Shows a mixed, append-only list in a RecyclerView: large and small video cards, several kinds of
 * header, a result counter and a no-results row. Each add method appends one object to mData,
 * records its index in the TreeSet for that row type, then refreshes the whole list.
 * getItemViewType finds the set holding a position, onCreateViewHolder builds the matching
 * view-binding holder, and onBindViewHolder casts the stored object to what that holder expects.
 * Rows appear in the order the add calls are made, and nothing is ever removed, so recorded
 * indices stay valid.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2BrowseCategoryHeaderBinding;
import io.velbetia.gamechanger.databinding.Videos2BrowseFixtureHeaderBinding;
import io.velbetia.gamechanger.databinding.Videos2BrowseHeaderBinding;
import io.velbetia.gamechanger.databinding.Videos2BrowseItemBinding;
import io.velbetia.gamechanger.databinding.Videos2BrowseItemSmallBinding;
import io.velbetia.gamechanger.databinding.Videos2BrowsePlayerHeaderBinding;
import io.velbetia.gamechanger.databinding.Videos2BrowseResultCounterRecyclerItemBinding;
import io.velbetia.gamechanger.databinding.Videos2NoResultRecyclerItemBinding;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.BrowseHeaderViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.BrowseItemSmallViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.BrowseItemViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.CategoryHeaderViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.MatchHeaderViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.NoResultViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.PlayerHeaderViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.ResultCounterViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Adapter used to display browsable videos together with their headers
 */
public class Videos2BrowseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Videos2BrowseAdapter";

    /**
     * Row types; each has a matching index set below, and getItemViewType returns these values for
     * onCreateViewHolder and onBindViewHolder to switch on.
     */
    public static final int TYPE_VIDEO_LARGE = 0;
    public static final int TYPE_VIDEO_SMALL = 1;
    public static final int TYPE_PLAYER_HEADER = 2;
    public static final int TYPE_MATCH_HEADER = 3;
    public static final int TYPE_RESULT_COUNTER = 4;
    public static final int TYPE_CATEGORY_HEADER = 5;
    public static final int TYPE_NO_RESULTS = 6;
    public static final int TYPE_HEADER = 7;


    /**
     * Holds Videos2Data, String, Player, Fixture and Integer objects side by side; a row's type
     * comes from which set holds its index, not from the object's class, so a String can be either
     * a plain header or a category header.
     */
    private List<Object> mData;
    /**
     * Each set holds list indices; every append puts its new index into exactly one set, so a
     * position in range belongs to one set only.
     */
    private TreeSet<Integer> TYPE_VIDEO_LARGE_SET;
    private TreeSet<Integer> TYPE_VIDEO_SMALL_SET;
    private TreeSet<Integer> TYPE_PLAYER_HEADER_SET;
    private TreeSet<Integer> TYPE_MATCH_HEADER_SET;
    private TreeSet<Integer> TYPE_RESULT_COUNTER_SET;
    private TreeSet<Integer> TYPE_CATEGORY_HEADER_SET;
    private TreeSet<Integer> TYPE_NO_RESULTS_SET;
    private TreeSet<Integer> TYPE_HEADER_SET;

    /**
     * Passed to both video holders; the header, counter and no-results holders get no callback.
     */
    private ClickListener mCallback;
    private Context mContext;

    /**
     * Passed to every small video row on bind; it stays null when the two-argument constructor is
     * used.
     */
    private String currentlyPlayingId;

    /**
     * Adapter constructor
     *
     * @param context the context
     */
    public Videos2BrowseAdapter(Context context, ClickListener callback) {

        // Starts with an empty list and empty sets; this constructor leaves currentlyPlayingId
        // null.
        this.mData = new ArrayList<>();
        this.TYPE_VIDEO_LARGE_SET = new TreeSet<>();
        this.TYPE_VIDEO_SMALL_SET = new TreeSet<>();
        this.TYPE_PLAYER_HEADER_SET = new TreeSet<>();
        this.TYPE_MATCH_HEADER_SET = new TreeSet<>();
        this.TYPE_RESULT_COUNTER_SET = new TreeSet<>();
        this.TYPE_CATEGORY_HEADER_SET = new TreeSet<>();
        this.TYPE_NO_RESULTS_SET = new TreeSet<>();
        this.TYPE_HEADER_SET = new TreeSet<>();
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Adapter constructor
     *
     * @param context the context
     */
    public Videos2BrowseAdapter(Context context, ClickListener callback, String currentlyPlayingId) {

        this.mData = new ArrayList<>();
        this.TYPE_VIDEO_LARGE_SET = new TreeSet<>();
        this.TYPE_VIDEO_SMALL_SET = new TreeSet<>();
        this.TYPE_PLAYER_HEADER_SET = new TreeSet<>();
        this.TYPE_MATCH_HEADER_SET = new TreeSet<>();
        this.TYPE_RESULT_COUNTER_SET = new TreeSet<>();
        this.TYPE_CATEGORY_HEADER_SET = new TreeSet<>();
        this.TYPE_NO_RESULTS_SET = new TreeSet<>();
        this.TYPE_HEADER_SET = new TreeSet<>();
        this.mContext = context;
        this.mCallback = callback;
        this.currentlyPlayingId = currentlyPlayingId;
    }

    /**
     * Adds a large video item to the list
     *
     * @param videoData the video data object item
     */
    public void addVideoLarge(Videos2Data videoData) {
        // After the add the new item's index is size - 1, so the third item appended lands at
        // index 2; every add refreshes the whole list, not just the new row.
        mData.add(videoData);
        // save the position of the added item.
        TYPE_VIDEO_LARGE_SET.add(mData.size() - 1);
        // refresh the list
        notifyDataSetChanged();
    }

    /**
     * Same as addVideoLarge but recorded as a small row, which is bound together with
     * currentlyPlayingId.
     */
    public void addVideoSmall(Videos2Data videoData) {
        mData.add(videoData);
        TYPE_VIDEO_SMALL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * @param header the header text
     */
    public void addHeader(String header) {
        // Recorded in the plain header set, so it is bound by BrowseHeaderViewHolder even though
        // addCategoryHeader also stores a String.
        mData.add(header);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addPlayerHeader(Player player) {
        mData.add(player);
        TYPE_PLAYER_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addMatchHeader(Fixture fixture) {
        mData.add(fixture);
        TYPE_MATCH_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Adds result counter and ensures that there is not available more than 1
     *
     * @param count the count
     */
    public void addResultCounter(Integer count) {
        // Only the first counter is kept: after addResultCounter(12), a later addResultCounter(5)
        // is ignored and the row still shows 12.
        if (TYPE_RESULT_COUNTER_SET.isEmpty()) {
            mData.add(count);
            TYPE_RESULT_COUNTER_SET.add(mData.size() - 1);
            notifyDataSetChanged();
        }

    }

    /**
     * Adds category header and ensures only 1 category will be available
     *
     * @param category the category
     */
    public void addCategoryHeader(String category) {
        // Once a category header exists, later calls are ignored whatever text they pass.
        if (TYPE_CATEGORY_HEADER_SET.isEmpty()) {
            mData.add(category);
            TYPE_CATEGORY_HEADER_SET.add(mData.size() - 1);
            notifyDataSetChanged();
        }
    }

    public void addNoResult() {
        // Added only when no no-results row and no large or small video has been appended yet;
        // headers and the counter do not block it.
        if (TYPE_NO_RESULTS_SET.isEmpty() && TYPE_VIDEO_SMALL_SET.isEmpty() && TYPE_VIDEO_LARGE_SET.isEmpty())

        {
            // onBindViewHolder never reads this entry; the Integer only fills the index, and it
            // lands in the no-results set, not the counter set.
            mData.add(1);
            TYPE_NO_RESULTS_SET.add(mData.size() - 1);
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // This local shadows the field: the parent's context inflates the layouts, while the
        // constructor's context goes to the video holders.
        Context mContext = parent.getContext();
        Log.d(TAG, "onCreateViewHolder: " + viewType);
        // A viewType with no case, such as -1, leaves viewHolder null.
        switch (viewType) {
            case TYPE_VIDEO_LARGE:
                viewHolder = new BrowseItemViewHolder(Videos2BrowseItemBinding.inflate(LayoutInflater.from(mContext), parent, false), this.mContext, mCallback);
                break;
            case TYPE_VIDEO_SMALL:
                viewHolder = new BrowseItemSmallViewHolder(Videos2BrowseItemSmallBinding.inflate(LayoutInflater.from(mContext), parent, false), this.mContext, mCallback);
                break;
            case TYPE_PLAYER_HEADER:
                viewHolder = new PlayerHeaderViewHolder(Videos2BrowsePlayerHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            case TYPE_MATCH_HEADER:
                viewHolder = new MatchHeaderViewHolder(Videos2BrowseFixtureHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            case TYPE_RESULT_COUNTER:
                viewHolder = new ResultCounterViewHolder(Videos2BrowseResultCounterRecyclerItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            case TYPE_CATEGORY_HEADER:
                viewHolder = new CategoryHeaderViewHolder(Videos2BrowseCategoryHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            case TYPE_NO_RESULTS:
                viewHolder = new NoResultViewHolder(Videos2NoResultRecyclerItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
            case TYPE_HEADER:
                viewHolder = new BrowseHeaderViewHolder(Videos2BrowseHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's type, which RecyclerView took from getItemViewType when the
        // holder was created; each cast relies on the add method having stored the matching object
        // class at that position.
        switch (holder.getItemViewType()) {
            case TYPE_VIDEO_LARGE:
                ((BrowseItemViewHolder) holder).bind(
                        (Videos2Data) mData.get(position));
                break;
            case TYPE_VIDEO_SMALL:
                ((BrowseItemSmallViewHolder) holder).bind(
                        (Videos2Data) mData.get(position), currentlyPlayingId);
                break;
            case TYPE_PLAYER_HEADER:
                ((PlayerHeaderViewHolder) holder).bind(
                        (Player) mData.get(position));
                break;
            case TYPE_MATCH_HEADER:
                ((MatchHeaderViewHolder) holder).bind(
                        (Fixture) mData.get(position));
                break;
            case TYPE_RESULT_COUNTER:
                ((ResultCounterViewHolder) holder).bind(
                        (Integer) mData.get(position));
                break;
            case TYPE_CATEGORY_HEADER:
                ((CategoryHeaderViewHolder) holder).bind(
                        (String) mData.get(position));
                break;
            case TYPE_NO_RESULTS:
                ((NoResultViewHolder) holder).bind();
                break;
            case TYPE_HEADER:
                ((BrowseHeaderViewHolder) holder).bind(
                        (String) mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Sets are checked in a fixed order and the first match wins; since each index sits in one
        // set, the order does not change the result.
        if (TYPE_VIDEO_LARGE_SET.contains(position)) {
            return TYPE_VIDEO_LARGE;
        }
        if (TYPE_VIDEO_SMALL_SET.contains(position)) {
            return TYPE_VIDEO_SMALL;
        }
        if (TYPE_PLAYER_HEADER_SET.contains(position)) {
            return TYPE_PLAYER_HEADER;
        }
        if (TYPE_MATCH_HEADER_SET.contains(position)) {
            return TYPE_MATCH_HEADER;
        }
        if (TYPE_RESULT_COUNTER_SET.contains(position)) {
            return TYPE_RESULT_COUNTER;
        }
        if (TYPE_CATEGORY_HEADER_SET.contains(position)) {
            return TYPE_CATEGORY_HEADER;
        }
        if (TYPE_NO_RESULTS_SET.contains(position)) {
            return TYPE_NO_RESULTS;
        }
        if (TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;
        }
        // Reached only for a position that no add method recorded, which cannot be in range while
        // every append updates both the list and one set.
        return -1;
    }

    @Override
    public int getItemCount() {
        // Counts every row, headers, counter and no-results row included.
        return mData.size();
    }

    /**
     * Passed to the large and small video holders in onCreateViewHolder; those holders decide when
     * onVideoClicked is called.
     */
    public interface ClickListener {
        void onVideoClicked(Videos2Data video);
    }
}
