/*
 * Feeds a horizontal RecyclerView with Videos2Data items that all use one spotlight layout.
 * addVideo appends to mData and records the index in TYPE_VIDEO_SET. getItemViewType answers
 * TYPE_VIDEO for recorded positions, onCreateViewHolder builds a LatestSpotlightItemViewHolder
 * with the stored context and listener, and onBindViewHolder binds the video at that position.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestSpotlightItemBinding;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestSpotlightItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Videos2LatestSpotlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private static final String TAG = "Videos2LatestSpotlightA";

    public static final int TYPE_VIDEO = 0;

    private List<Videos2Data> mData = new ArrayList<>();

    /**
     * This set holds every index of mData, because addVideo is the only add path and it records
     * each new index.
     */
    private TreeSet<Integer> TYPE_VIDEO_SET = new TreeSet<>();

    private Context mContext;
    private ClickListener mCallback;

    // Click listener
    public interface ClickListener {
        void onVideoClicked(Videos2Data video);
    }

    public Videos2LatestSpotlightAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public void addVideo(Videos2Data video) {
        mData.add(video);
        // Read after the add, size minus one is the video's own index, so the first video gets 0.
        TYPE_VIDEO_SET.add(mData.size() - 1);
        // Every add triggers a full rebind of the list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_VIDEO:
                // The parent's context inflates the layout, while mContext and mCallback go to the
                // holder, which reports video clicks.
                return new LatestSpotlightItemViewHolder(Videos2LatestSpotlightItemBinding.inflate(LayoutInflater.from(context), parent, false), mContext, mCallback);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_VIDEO:
                ((LatestSpotlightItemViewHolder) holder).bind(mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the set gives -1, and onCreateViewHolder's default branch returns
        // null for it.
        if (TYPE_VIDEO_SET.contains(position)) {
            return TYPE_VIDEO;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
