/*
 * Runs a two-page sheet in one layout. onViewCreated fills the filter list from the videos
 * provider; a tap on a filter swaps in a new options list, and picking an option updates the
 * working map and swaps back. Both adapters are given the same activeFilters map, which the sheet
 * itself also writes, so a choice shows on the list page once it is redrawn.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.velbetia.gamechanger.databinding.Videos2BrowseFilterBinding;
import io.velbetia.gamechanger.versions.shared.fragments.BasePromptDialogFragment;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.FilterItem;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowseFilterAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2FilterOptionsAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Video search filters from the provider's config. The list shows each filter with its current
 * choice; tapping one opens its options, headed by "All", which clears it. The choices are made
 * on a copy of the active filters and only reach the callback through the filter button.
 */
public class Videos2FilterBottomSheet extends BasePromptDialogFragment
        implements Videos2BrowseFilterAdapter.ClickListener, Videos2FilterOptionsAdapter.ClickListener {
    private static final String TAG = "Videos2FilterBottomShee";

    // UI
    private Videos2BrowseFilterBinding binding;
    private View view;
    private Context mContext;
    private Videos2BrowseFilterAdapter filterAdapter;

    /**
     * When no callback is set, the filter button only dismisses the sheet.
     */
    private FilterSelectedCallback callback;
    /**
     * Keyed by filter label, as the filter rows and option rows read it.
     */
    private HashMap<String, Videos2Filter> activeFilters = new HashMap<>();
    /**
     * Compared by identity in onFilterSelected, so only this exact instance clears a filter. An
     * item from the config that is also labelled "All" would be stored like any other choice. The
     * one instance heads the options list of every filter.
     */
    private final FilterItem allItem = new FilterItem("All", null);

    public interface FilterSelectedCallback {
        void onFilterSelected(HashMap<String, Videos2Filter> selectedFilters);
    }

    /**
     * The Bundle is empty; the filters and callback are given through the setters, not as
     * arguments.
     */
    public static Videos2FilterBottomSheet newInstance() {
        Videos2FilterBottomSheet fragment = new Videos2FilterBottomSheet();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnFilterSelectedCallback(FilterSelectedCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies the map, so closing the sheet without applying leaves the caller's filters as they
     * were. Must be called before the view is created, as the adapters hold this map.
     */
    public void setActiveFilters(HashMap<String, Videos2Filter> activeFilters) {
        // A null map becomes an empty one, so the later clear, put and remove calls always have a
        // map to work on.
        this.activeFilters = activeFilters != null ? new HashMap<>(activeFilters) : new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = Videos2BrowseFilterBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        binding.closeButton.setOnClickListener(v -> dismiss());
        // Going back only switches pages; any choice already made stays in the working map.
        binding.backButton.setOnClickListener(v -> showFilterList());

        binding.resetButton.setOnClickListener(v -> {
            // Clears only this sheet's copy; the caller sees the cleared map only if the filter
            // button is pressed afterwards.
            activeFilters.clear();
            showFilterList();
        });

        // The result is always a non-null map, empty when nothing is chosen.
        binding.filterButton.setOnClickListener(v -> {
            if (callback != null) {
                // Hands over this sheet's own copy, not a further copy, with each label mapped to
                // the filter chosen for it.
                callback.onFilterSelected(activeFilters);
            }
            dismiss();
        });

        filterAdapter = new Videos2BrowseFilterAdapter(mContext, this, activeFilters);
        // A null list from the provider leaves the filter list empty; otherwise the filters appear
        // in the provider's order.
        List<Videos2Filter> filters = Videos2Manager.getInstance(mContext).getVideosProvider().getVideoFilters();
        if (filters != null) {
            for (Videos2Filter filter : filters) {
                filterAdapter.addFilter(filter);
            }
        }
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.setAdapter(filterAdapter);
        // This recycler gets its adapter only when a filter is tapped.
        binding.filterOptionsRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        showFilterList();
    }

    /**
     * Redraws every row so that each one reads its current choice from activeFilters after a
     * selection or a reset.
     */
    private void showFilterList() {
        binding.recycler.setVisibility(View.VISIBLE);
        binding.filterOptionsRecycler.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.GONE);
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * The filter rows ignore the returned listener, so the options are opened here.
     */
    @Override
    public View.OnClickListener onFilterCategorySelected(Videos2Filter filter) {
        // A new adapter is built on each tap, so the options of a filter tapped earlier never
        // carry over.
        Videos2FilterOptionsAdapter optionsAdapter = new Videos2FilterOptionsAdapter(this, filter, activeFilters);
        optionsAdapter.addFilterItem(allItem);
        if (filter.getFilterItemList() != null) {
            for (FilterItem item : filter.getFilterItemList()) {
                optionsAdapter.addFilterItem(item);
            }
        }
        binding.filterOptionsRecycler.setAdapter(optionsAdapter);
        binding.recycler.setVisibility(View.GONE);
        binding.filterOptionsRecycler.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.VISIBLE);
        return null;
    }

    @Override
    public void onFilterSelected(Videos2Filter filter) {
        // For example, choosing an option under the label "Type" stores that filter under "Type";
        // choosing "All" afterwards removes the "Type" key, so the filter is no longer applied.
        if (filter.getSelectedItem() == allItem) {
            activeFilters.remove(filter.getLabel());
        } else {
            activeFilters.put(filter.getLabel(), filter);
        }
        showFilterList();
    }
}
