/*
 * Feeds a horizontal RecyclerView with PlayerNew items that all use one player layout. addPlayer
 * appends to mData and records the index in TYPE_PLAYER_SET. getItemViewType answers TYPE_PLAYER
 * for recorded positions, onCreateViewHolder builds a LatestPlayerItemViewHolder with the stored
 * context and listener, and onBindViewHolder binds the player at that position.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestPlayerItemBinding;
import io.velbetia.gamechanger.models.PlayerNew;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestPlayerItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Videos2LatestPlayerCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private static final String TAG = "Videos2LatestSpotlightA";

    public static final int TYPE_PLAYER = 0;

    private List<PlayerNew> mData = new ArrayList<>();

    /**
     * This set holds every index of mData, because addPlayer is the only add path and it records
     * each new index.
     */
    private TreeSet<Integer> TYPE_PLAYER_SET = new TreeSet<>();

    private Context mContext;
    private ClickListener mCallback;

    // Click listener
    public interface ClickListener {
        void onPlayerClicked(PlayerNew player);
    }

    public Videos2LatestPlayerCarouselAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public void addPlayer(PlayerNew player) {
        mData.add(player);
        // Read after the add, size minus one is the new item's index, so the first player gets 0.
        TYPE_PLAYER_SET.add(mData.size() - 1);
        // Each add redraws the whole list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_PLAYER:
                // The parent's context inflates the layout, while mContext and mCallback go to the
                // holder, which reports player clicks.
                return new LatestPlayerItemViewHolder(Videos2LatestPlayerItemBinding.inflate(LayoutInflater.from(context), parent, false), mContext, mCallback);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_PLAYER:
                ((LatestPlayerItemViewHolder) holder).bind(mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the set gives -1, and onCreateViewHolder's default branch returns
        // null for it.
        if (TYPE_PLAYER_SET.contains(position)) {
            return TYPE_PLAYER;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
