/*
 * Lists the FilterItem options of one Videos2Filter. Each FilterItemViewHolder is built with the
 * click callback, that filter, the activeFilters map and the parent's context, and bind passes it
 * the FilterItem at its position. addFilterItem appends without notifying, so items should be
 * added before the list is attached.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.videos2.models.FilterItem;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.FilterItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class Videos2FilterOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FilterItem> mData;
    private ClickListener mCallback;
    private Videos2Filter filter;
    private HashMap<String, Videos2Filter> activeFilters;

    public Videos2FilterOptionsAdapter(ClickListener callback, Videos2Filter filter, HashMap<String, Videos2Filter> activeFilters) {
        this.mData = new ArrayList<>();
        this.mCallback = callback;
        this.filter = filter;
        this.activeFilters = activeFilters;
    }

    /**
     * Passed to every option holder; onFilterSelected takes a Videos2Filter, not the single
     * FilterItem.
     */
    public interface ClickListener {
        void onFilterSelected(Videos2Filter filter);
    }

    public void addFilterItem(FilterItem item) {
        this.mData.add(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.videos2_filter_option, parent, false);
        // All holders share one filter and one activeFilters map, both held by reference from the
        // constructor.
        viewHolder = new FilterItemViewHolder(view, mCallback, filter, activeFilters, parent.getContext());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FilterItemViewHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
