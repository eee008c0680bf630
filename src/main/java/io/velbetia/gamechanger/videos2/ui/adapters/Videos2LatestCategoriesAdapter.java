/*
 * Feeds a RecyclerView with Videos2Category items that all use one category layout. addCategory
 * appends to mData and records the index in TYPE_CATEGORY_SET. getItemViewType answers
 * TYPE_CATEGORY for recorded positions, onCreateViewHolder builds a LatestCategoryItemViewHolder
 * with the stored context and listener, and onBindViewHolder binds the category at that position.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestCategoryItemBinding;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestCategoryItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Videos2LatestCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "Videos2LatestCategories";

    public static final int TYPE_CATEGORY = 0;

    private List<Videos2Category> mData = new ArrayList<>();

    /**
     * This set holds every index of mData, because addCategory is the only add path and it always
     * records the new index.
     */
    private TreeSet<Integer> TYPE_CATEGORY_SET = new TreeSet<>();

    private Context mContext;
    private ClickListener mCallback;

    // Click listener
    public interface ClickListener {
        void onCategoryClicked(Videos2Category category);
    }

    public Videos2LatestCategoriesAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public void addCategory(Videos2Category category) {
        mData.add(category);
        // After the add, the new item's index is size minus one, so the first category gets 0.
        TYPE_CATEGORY_SET.add(mData.size() - 1);
        // Each add rebinds the whole list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_CATEGORY:
                // Inflation uses the parent's context, while mContext and mCallback go to the
                // holder, which reports clicks through the listener.
                return new LatestCategoryItemViewHolder(Videos2LatestCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false), mContext, mCallback);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_CATEGORY:
                ((LatestCategoryItemViewHolder) holder).bind(mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (TYPE_CATEGORY_SET.contains(position)) {
            return TYPE_CATEGORY;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
