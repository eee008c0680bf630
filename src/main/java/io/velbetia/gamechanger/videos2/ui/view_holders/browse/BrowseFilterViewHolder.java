/*
 * Binds one filter category row. It shows the category label and the value chosen for it, read
 * from activeFilters by label, or All when nothing is chosen. A tap hands the category to the
 * adapter's listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowseFilterAdapter;

import java.util.HashMap;

public class BrowseFilterViewHolder extends RecyclerView.ViewHolder {
    View view;
    HashMap<String, Videos2Filter> activeFilters;
    Context mContext;
    AppCompatTextView filterName;
    AppCompatTextView selectedFilter;
    Videos2BrowseFilterAdapter.ClickListener mCallback;

    public BrowseFilterViewHolder(Context context, View view, HashMap<String, Videos2Filter> activeFilters, Videos2BrowseFilterAdapter.ClickListener callback) {
        super(view);
        this.mContext = context;
        this.view = view;
        this.mCallback = callback;
        this.activeFilters = activeFilters;
        this.filterName = view.findViewById(R.id.videos2_filter_item_name);
        this.selectedFilter = view.findViewById(R.id.videos2_selected_filter);
    }

    public void bind(Videos2Filter filter) {
        filterName.setText(filter.getLabel());

        // The listener is replaced on every bind, so it always refers to the filter this row now
        // shows.
        view.setOnClickListener((view) -> {
            mCallback.onFilterCategorySelected(filter);
        });

        // The map is keyed by the filter's label. A null map, a missing entry or an entry with no
        // selected item all fall back to All.
        if (activeFilters != null && activeFilters.get(filter.getLabel()) != null &&
                activeFilters.get(filter.getLabel()).getSelectedItem() != null) {
            // The chosen item is shown through its toString value.
            selectedFilter.setText(activeFilters.get(filter.getLabel()).getSelectedItem().toString());
        } else {
            selectedFilter.setText("All");
        }
    }
}
