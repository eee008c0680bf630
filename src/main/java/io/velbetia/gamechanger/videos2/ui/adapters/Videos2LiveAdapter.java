/*
 * Builds a vertical list of live-event rows in six layouts: large and small heroes, plain items,
 * horizontal items, a header and an empty-state row. Each add method appends one entry to mData
 * and records its index in that layout's set, so the order of add calls is the row order.
 * getItemViewType finds a position's set, and onCreateViewHolder inflates the binding for that
 * layout. Hero holders come from the videos provider that Videos2Manager holds, while other
 * holders are built directly. onBindViewHolder passes the stored Videos2Data to the holders that
 * take data.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LiveEmptyBinding;
import io.velbetia.gamechanger.databinding.Videos2LiveHeaderBinding;
import io.velbetia.gamechanger.databinding.Videos2LiveHeroLargeBinding;
import io.velbetia.gamechanger.databinding.Videos2LiveHeroSmallBinding;
import io.velbetia.gamechanger.databinding.Videos2LiveItemBinding;
import io.velbetia.gamechanger.databinding.Videos2LiveItemHorizontalBinding;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.view_holders.live.LiveEmptyViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.live.LiveHeaderViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.live.LiveHeroViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.live.LiveItemHorizontalViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.live.LiveItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;

public class Videos2LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private static final String TAG = "Videos2LiveAdapter";

    /**
     * Each value keys one position set and one case in the create and bind switches; -1 means a
     * position that is in no set.
     */
    public static final int TYPE_HERO_LARGE = 0;
    public static final int TYPE_HERO_SMALL = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_EMPTY = 4;
    public static final int TYPE_HORIZONTAL = 5;

    private List<Videos2Data> mData = new ArrayList<>();

    /**
     * The index sets never overlap, because every add records only the index it just appended. For
     * example, addHeader, addHeroLarge, addItem gives header {0}, hero large {1} and item {2}.
     */
    private TreeSet<Integer> TYPE_HERO_LARGE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HERO_SMALL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HORIZONTAL_SET = new TreeSet<>();

    private Context mContext;
    private ClickListener mCallback;
    /**
     * eventsCallback is set only by the EventsListener constructor and goes to horizontal items.
     * mCallback is set only by the ClickListener constructor and goes to hero holders. Whichever
     * constructor is used, the other listener stays null.
     */
    private EventsListener eventsCallback;

    // Click listener
    public interface ClickListener {
        void showLogin();
        void onWatch(Videos2Data liveEvent, String linkType, String playAction);
        void onListen(Videos2Data liveEvent, String linkType, String playAction);
        void onError(Videos2Data liveEvent, JSONObject error);
    }


    public interface EventsListener {
        void onClick();
    }

    /**
     * With this constructor, eventsCallback stays null, so horizontal holders are built with a
     * null listener.
     */
    public Videos2LiveAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * With this constructor, mCallback stays null, so hero holders get a null ClickListener.
     */
    public Videos2LiveAdapter(Context context, EventsListener callback) {
        this.mContext = context;
        this.eventsCallback = callback;
    }

    public void addHeroLarge(Videos2Data liveEvent) {
        mData.add(liveEvent);
        TYPE_HERO_LARGE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addHeroSmall(Videos2Data liveEvent) {
        mData.add(liveEvent);
        TYPE_HERO_SMALL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addItem(Videos2Data liveEvent) {
        mData.add(liveEvent);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addHeader() {
        // Header rows carry no data. The null placeholder keeps mData aligned with adapter
        // positions, and onBindViewHolder has no header case, so the null is never read.
        mData.add(null);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addEmpty() {
        // Empty rows also store null only to hold a position, and they are never bound.
        mData.add(null);
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addHorizontalItem(Videos2Data liveEvent) {
        mData.add(liveEvent);
        TYPE_HORIZONTAL_SET.add(mData.size() - 1);
        // Like every add here, this redraws the whole list.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_HERO_LARGE:
                // Large and small heroes both get their holder from the provider, differing only
                // in the binding passed. onBindViewHolder casts both to LiveHeroViewHolder, so the
                // provider must return that type.
                return Videos2Manager.getInstance(mContext).getVideosProvider().getLiveEventViewHolder(Videos2LiveHeroLargeBinding.inflate(LayoutInflater.from(context), parent, false), mCallback);
            case TYPE_HERO_SMALL:
                return Videos2Manager.getInstance(mContext).getVideosProvider().getLiveEventViewHolder(Videos2LiveHeroSmallBinding.inflate(LayoutInflater.from(context), parent, false), mCallback);
            case TYPE_ITEM:
                // Plain items receive only the context, not either listener.
                return new LiveItemViewHolder(Videos2LiveItemBinding.inflate(LayoutInflater.from(context), parent, false), mContext);
            case TYPE_HORIZONTAL:
                return new LiveItemHorizontalViewHolder(Videos2LiveItemHorizontalBinding.inflate(LayoutInflater.from(context), parent, false), mContext, eventsCallback);
            case TYPE_HEADER:
                return new LiveHeaderViewHolder(Videos2LiveHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
            case TYPE_EMPTY:
                return new LiveEmptyViewHolder(Videos2LiveEmptyBinding.inflate(LayoutInflater.from(context), parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and empty rows match no case here, so they are shown without binding.
        switch (holder.getItemViewType()) {
            case TYPE_HERO_LARGE:
                ((LiveHeroViewHolder) holder).bind(mData.get(position));
                break;
            case TYPE_HERO_SMALL:
                ((LiveHeroViewHolder) holder).bind(mData.get(position));
                break;
            case TYPE_ITEM:
                ((LiveItemViewHolder) holder).bind(mData.get(position));
                break;
            case TYPE_HORIZONTAL:
                ((LiveItemHorizontalViewHolder) holder).bind(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Because the sets are disjoint, the order of these checks does not change the answer.
        if (TYPE_HERO_LARGE_SET.contains(position)) {
            return TYPE_HERO_LARGE;
        } else if (TYPE_HERO_SMALL_SET.contains(position)) {
            return TYPE_HERO_SMALL;
        } else if (TYPE_ITEM_SET.contains(position)) {
            return TYPE_ITEM;
        } else if (TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;
        } else if (TYPE_EMPTY_SET.contains(position)) {
            return TYPE_EMPTY;
        } else if (TYPE_HORIZONTAL_SET.contains(position)) {
            return TYPE_HORIZONTAL;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
