/*
 * Shows a list of News items in a RecyclerView, each inflated from the featured news layout and
 * bound by FeaturedNewsItemViewHolder, which also receives the click callback. Items are appended
 * one at a time through addFeaturedItem, which records each item's index in a position set.
 * getItemViewType consults that set, and onCreateViewHolder and onBindViewHolder switch on the
 * resulting type.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.versions.av.view_holders.latest.FeaturedNewsItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AV_LatestFeaturedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LatestFeatured";

    private static final int TYPE_FEATURED_ITEM = 0;

    private Context mContext;
    private ClickListener mCallback;
    private Gson gson;

    private List<Object> mData = new ArrayList<>();
    /**
     * Indices in mData that hold featured items. Items are only ever appended, so each index
     * equals the list size minus one at the moment of adding; after three calls the set is {0, 1,
     * 2}.
     */
    private TreeSet<Integer> TYPE_FEATURED_ITEM_SET = new TreeSet<>();

    public interface ClickListener {
        void onFeaturedItemClicked(View view, News news);
    }

    public AV_LatestFeaturedAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
        gson = new Gson();
    }

    // Add a featured item to the adapter
    public void addFeaturedItem(News featuredItem) {
        // Appending and then notifying the whole data set makes the RecyclerView rebind every
        // visible row, not just the new one.
        mData.add(featuredItem);
        TYPE_FEATURED_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Determine the view for this type
    @Override
    public int getItemViewType(int position) {
        // Every index added through addFeaturedItem is in the set, so each position the adapter
        // reports through getItemCount maps to TYPE_FEATURED_ITEM.
        if (TYPE_FEATURED_ITEM_SET.contains(position)) {
            return TYPE_FEATURED_ITEM;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_FEATURED_ITEM:
                view = inflater.inflate(R.layout.av_latest_featured_news_item, parent, false);
                holder = new FeaturedNewsItemViewHolder(mContext, view, mCallback);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the type the holder was created with, which RecyclerView took from
        // getItemViewType. The cast to News holds because only addFeaturedItem fills the list.
        switch (holder.getItemViewType()) {
            case TYPE_FEATURED_ITEM:
                ((FeaturedNewsItemViewHolder) holder).bind((News) mData.get(position));
                break;

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
