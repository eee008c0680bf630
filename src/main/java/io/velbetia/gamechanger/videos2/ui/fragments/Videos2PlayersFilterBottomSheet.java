/*
 * Keeps a working copy of the players filter, a single TEAM entry, and edits it in a sheet that
 * switches between one row and a list of the saved teams. The saved teams supply both the default,
 * which is the first team, and the options. A pick returns through onFilterSelected, which stores
 * it and shows the row again. setActiveFilters must run before the view is created for the
 * caller's team to be shown instead of the default. Nothing reaches the caller until the filter
 * button, which also reports whether the choice is the default.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.velbetia.gamechanger.databinding.Videos2BrowsePlayersFilterBinding;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.shared.fragments.BasePromptDialogFragment;
import io.velbetia.gamechanger.videos2.models.FilterItem;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2FilterOptionsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The team whose squad the players tab lists, from the saved teams; the first saved team is the
 * default. The choice only reaches the callback through the filter button.
 */
public class Videos2PlayersFilterBottomSheet extends BasePromptDialogFragment implements Videos2FilterOptionsAdapter.ClickListener {
    private static final String TAG = "Videos2PlayersFilterBot";

    /**
     * Same label and handler as Videos2TabbedBrowseFragment.goToPlayersWithTeam; the players tab
     * reads the label.
     */
    private static final String TEAM = "Team";

    // UI
    private Videos2BrowsePlayersFilterBinding binding;
    private View view;
    private Context mContext;

    private FilterSelectedCallback callback;
    /**
     * Holds at most the TEAM entry, and only its selected item is read.
     */
    private HashMap<String, Videos2Filter> activeFilters = new HashMap<>();
    private List<Team> teams;

    public interface FilterSelectedCallback {
        /**
         * isDefault is true when the chosen team is the first saved team.
         */
        void onFilterSelected(HashMap<String, Videos2Filter> selectedFilters, boolean isDefault);
    }

    public static Videos2PlayersFilterBottomSheet newInstance() {
        Videos2PlayersFilterBottomSheet fragment = new Videos2PlayersFilterBottomSheet();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnFilterSelectedCallback(FilterSelectedCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies the map, so closing the sheet without applying leaves the caller's filters as they
     * were.
     */
    public void setActiveFilters(HashMap<String, Videos2Filter> activeFilters) {
        this.activeFilters = activeFilters != null ? new HashMap<>(activeFilters) : new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = Videos2BrowsePlayersFilterBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // Read once per view; both the default and the options come from this list.
        teams = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
        if (teams == null) {
            teams = new ArrayList<>();
        }

        // Without a chosen team the default is filled in, as the players tab loads it.
        if (activeFilters.get(TEAM) == null || activeFilters.get(TEAM).getSelectedItem() == null) {
            setDefaults();
        }

        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.backButton.setOnClickListener(v -> showFilterList());

        binding.resetButton.setOnClickListener(v -> {
            setDefaults();
            showFilterList();
        });

        binding.filterButton.setOnClickListener(v -> {
            // Hands over the working map itself, with the default flag computed at the moment of
            // the tap.
            if (callback != null) {
                callback.onFilterSelected(activeFilters, isDefault());
            }
            dismiss();
        });

        binding.teamFilter.getRoot().setOnClickListener(v -> showOptions());
        binding.filterOptionsRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        showFilterList();
    }

    private void setDefaults() {
        // With no saved teams the map stays empty and the row reads All.
        activeFilters.clear();
        if (!teams.isEmpty()) {
            Team team = teams.get(0);
            // No options list is needed because only the selected item is read.
            Videos2Filter filter = new Videos2Filter(TEAM, "t", null);
            filter.setSelectedItem(new FilterItem(team.getAttributes().teamName, team.getId()));
            activeFilters.put(TEAM, filter);
        }
    }

    private boolean isDefault() {
        Videos2Filter filter = activeFilters.get(TEAM);
        // Compared by id. Example: with saved teams A then B, choosing A gives true and B gives
        // false, while an empty team list or no choice gives false.
        return !teams.isEmpty() && filter != null && filter.getSelectedItem() != null
                && teams.get(0).getId().equals(filter.getSelectedItem().getId());
    }

    private void showFilterList() {
        binding.teamFilter.videos2FilterItemName.setText(TEAM);
        Videos2Filter filter = activeFilters.get(TEAM);
        // The list offers no All entry, so this text appears only when no team is saved or chosen.
        binding.teamFilter.videos2SelectedFilter.setText(filter != null && filter.getSelectedItem() != null ? filter.getSelectedItem().toString() : "All");
        binding.filtersList.setVisibility(View.VISIBLE);
        binding.filterOptionsRecycler.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.GONE);
    }

    private void showOptions() {
        // Rebuilt from teams each time the list opens, with no All entry, so once a team exists
        // every pick names a real team.
        List<FilterItem> items = new ArrayList<>();
        for (Team team : teams) {
            items.add(new FilterItem(team.getAttributes().teamName, team.getId()));
        }
        Videos2Filter filter = new Videos2Filter(TEAM, "t", items);
        Videos2FilterOptionsAdapter optionsAdapter = new Videos2FilterOptionsAdapter(this, filter, activeFilters);
        for (FilterItem item : items) {
            optionsAdapter.addFilterItem(item);
        }
        binding.filterOptionsRecycler.setAdapter(optionsAdapter);
        binding.filtersList.setVisibility(View.GONE);
        binding.filterOptionsRecycler.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFilterSelected(Videos2Filter filter) {
        // The pick replaces the entry under its label; with a single level there is nothing below
        // to reset.
        activeFilters.put(filter.getLabel(), filter);
        showFilterList();
    }
}
