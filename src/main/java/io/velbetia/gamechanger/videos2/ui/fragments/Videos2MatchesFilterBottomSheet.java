/*
 * Keeps a working copy of the matches filters, keyed by label, and edits it in one sheet that
 * switches between two views: rows for team, season and competition, and an options list for one
 * of them. Options come from the saved teams. Seasons come from the chosen team and competitions
 * from the chosen season, both matched by id, so each level depends on the one above. A pick
 * returns through onFilterSelected, which resets the lower levels and redraws the rows.
 * setActiveFilters must run before the view is created for the caller's choice to be shown instead
 * of the defaults.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.velbetia.gamechanger.databinding.Videos2BrowseMatchesFilterBinding;
import io.velbetia.gamechanger.databinding.Videos2FilterItemBinding;
import io.velbetia.gamechanger.models.retrofitresponses.Competition;
import io.velbetia.gamechanger.models.retrofitresponses.Season;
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
 * Team, season and competition for the matches tab, from the saved teams. A team and a season are
 * always chosen (the first saved team and its first season by default); the competition may be
 * "All". Changing the team resets the season, and changing either clears the competition. The
 * choices only reach the callback through the filter button.
 */
public class Videos2MatchesFilterBottomSheet extends BasePromptDialogFragment implements Videos2FilterOptionsAdapter.ClickListener {
    private static final String TAG = "Videos2MatchesFilterBot";

    /**
     * Same labels and handlers as Videos2TabbedBrowseFragment.goToMatchesWithTeam; the matches tab
     * reads the labels.
     */
    private static final String TEAM = "Team";
    private static final String SEASON = "Season";
    private static final String COMPETITION = "Competition";

    // UI
    private Videos2BrowseMatchesFilterBinding binding;
    private View view;
    private Context mContext;

    private FilterSelectedCallback callback;
    /**
     * Keyed by TEAM, SEASON and COMPETITION, and only the selected item of each value is read; a
     * missing key means nothing is chosen.
     */
    private HashMap<String, Videos2Filter> activeFilters = new HashMap<>();
    private List<Team> teams;
    /**
     * A single shared instance: onFilterSelected recognises All by identity, so it must be this
     * object that comes back from the options list.
     */
    private final FilterItem allItem = new FilterItem("All", null);

    public interface FilterSelectedCallback {
        /**
         * isDefault is true when the choice is the first saved team and its first season with no
         * competition.
         */
        void onFilterSelected(HashMap<String, Videos2Filter> selectedFilters, boolean isDefault);
    }

    public static Videos2MatchesFilterBottomSheet newInstance() {
        Videos2MatchesFilterBottomSheet fragment = new Videos2MatchesFilterBottomSheet();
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
        binding = Videos2BrowseMatchesFilterBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // Read once per view; every option list and every default below comes from this list.
        teams = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
        if (teams == null) {
            teams = new ArrayList<>();
        }

        // Without a chosen team the defaults are filled in, as the matches tab loads them.
        if (activeFilters.get(TEAM) == null || activeFilters.get(TEAM).getSelectedItem() == null) {
            setDefaults();
        }

        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.backButton.setOnClickListener(v -> showFilterList());

        binding.resetButton.setOnClickListener(v -> {
            setDefaults();
            showFilterList();
        });

        // Hands over the working map itself, with the default flag computed at the moment of the
        // tap.
        binding.filterButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onFilterSelected(activeFilters, isDefault());
            }
            dismiss();
        });

        binding.teamFilter.getRoot().setOnClickListener(v -> showOptions(TEAM, "t", teamItems(), false));
        binding.seasonFilter.getRoot().setOnClickListener(v -> showOptions(SEASON, "s", seasonItems(), false));
        binding.competitionFilter.getRoot().setOnClickListener(v -> showOptions(COMPETITION, "c", competitionItems(), true));
        binding.filterOptionsRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        showFilterList();
    }

    private void setDefaults() {
        // Clearing first means no competition survives a reset; with no saved teams the map stays
        // empty and every row reads All.
        activeFilters.clear();
        if (!teams.isEmpty()) {
            Team team = teams.get(0);
            select(TEAM, "t", new FilterItem(team.getAttributes().teamName, team.getId()));
            selectFirstSeason(team);
        }
    }

    private void selectFirstSeason(Team team) {
        // Removed before choosing, so a team without seasons ends with no season rather than
        // keeping the previous team's season.
        activeFilters.remove(SEASON);
        if (team != null && team.getAttributes().seasons != null && !team.getAttributes().seasons.isEmpty()) {
            Season season = team.getAttributes().seasons.get(0);
            select(SEASON, "s", new FilterItem(season.getSeasonName(), season.getSeasonID()));
        }
    }

    private void select(String label, String searchHandler, FilterItem item) {
        // The options list is null because only the selected item of these entries is ever read.
        Videos2Filter filter = new Videos2Filter(label, searchHandler, null);
        filter.setSelectedItem(item);
        activeFilters.put(label, filter);
    }

    private boolean isDefault() {
        // Any competition makes the choice non-default. Example: first team A has seasons S1 and
        // S2; A with S1 gives true, A with S2 gives false, and a first team without seasons always
        // gives false because seasonId is null.
        if (teams.isEmpty() || activeFilters.get(COMPETITION) != null) {
            return false;
        }
        Team team = teams.get(0);
        List<Season> seasons = team.getAttributes().seasons;
        String seasonId = seasons != null && !seasons.isEmpty() ? seasons.get(0).getSeasonID() : null;
        return team.getId().equals(selectedId(TEAM)) && seasonId != null && seasonId.equals(selectedId(SEASON));
    }

    private String selectedId(String label) {
        Videos2Filter filter = activeFilters.get(label);
        // Null when the label has no entry or no selection, so callers compare with equals on the
        // non-null side.
        return filter != null && filter.getSelectedItem() != null ? filter.getSelectedItem().getId() : null;
    }

    private Team selectedTeam() {
        String teamId = selectedId(TEAM);
        for (Team team : teams) {
            // A null teamId matches nothing, so the method returns null when no team is chosen.
            if (team.getId().equals(teamId)) {
                return team;
            }
        }
        return null;
    }

    private Season selectedSeason() {
        Team team = selectedTeam();
        String seasonId = selectedId(SEASON);
        if (team != null && team.getAttributes().seasons != null) {
            for (Season season : team.getAttributes().seasons) {
                // Only the chosen team's seasons are searched, so a season id left over from
                // another team finds nothing.
                if (season.getSeasonID().equals(seasonId)) {
                    return season;
                }
            }
        }
        return null;
    }

    private List<FilterItem> teamItems() {
        List<FilterItem> items = new ArrayList<>();
        for (Team team : teams) {
            items.add(new FilterItem(team.getAttributes().teamName, team.getId()));
        }
        return items;
    }

    private List<FilterItem> seasonItems() {
        List<FilterItem> items = new ArrayList<>();
        // With no chosen team the season options are empty.
        Team team = selectedTeam();
        if (team != null && team.getAttributes().seasons != null) {
            for (Season season : team.getAttributes().seasons) {
                items.add(new FilterItem(season.getSeasonName(), season.getSeasonID()));
            }
        }
        return items;
    }

    private List<FilterItem> competitionItems() {
        List<FilterItem> items = new ArrayList<>();
        // Empty without a chosen season or when it has no competitions, so the sheet then offers
        // only All.
        Season season = selectedSeason();
        if (season != null && season.getCompetitions() != null) {
            for (Competition competition : season.getCompetitions()) {
                items.add(new FilterItem(competition.getCompetitionName(), competition.getCompetitionID()));
            }
        }
        return items;
    }

    private void showFilterList() {
        setRow(binding.teamFilter, TEAM);
        setRow(binding.seasonFilter, SEASON);
        setRow(binding.competitionFilter, COMPETITION);
        binding.filtersList.setVisibility(View.VISIBLE);
        binding.filterOptionsRecycler.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.GONE);
    }

    private void setRow(Videos2FilterItemBinding row, String label) {
        row.videos2FilterItemName.setText(label);
        Videos2Filter filter = activeFilters.get(label);
        // A missing entry shows All; otherwise the row shows the selected item's toString.
        row.videos2SelectedFilter.setText(filter != null && filter.getSelectedItem() != null ? filter.getSelectedItem().toString() : "All");
    }

    private void showOptions(String label, String searchHandler, List<FilterItem> items, boolean withAll) {
        // The pick comes back through onFilterSelected in a Videos2Filter whose label is this one.
        Videos2Filter filter = new Videos2Filter(label, searchHandler, items);
        Videos2FilterOptionsAdapter optionsAdapter = new Videos2FilterOptionsAdapter(this, filter, activeFilters);
        // Only the competition list offers All, and it comes first; team and season always need a
        // real choice.
        if (withAll) {
            optionsAdapter.addFilterItem(allItem);
        }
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
        String label = filter.getLabel();
        // The id before the change decides whether the lower levels must reset.
        String previousId = selectedId(label);
        if (filter.getSelectedItem() == allItem) {
            activeFilters.remove(label);
        } else {
            activeFilters.put(label, filter);
        }
        String newId = selectedId(label);
        // This is a null-safe comparison by id. Example: team A to B counts as a change, so B's
        // first season is chosen and the competition is cleared. Picking A again keeps both. All
        // with no competition chosen is no change.
        boolean changed = newId == null ? previousId != null : !newId.equals(previousId);
        if (changed && TEAM.equals(label)) {
            selectFirstSeason(selectedTeam());
            // The old competition belonged to the old season, so it is dropped on any team or
            // season change.
            activeFilters.remove(COMPETITION);
        } else if (changed && SEASON.equals(label)) {
            activeFilters.remove(COMPETITION);
        }
        // Every pick returns the sheet to the rows view.
        showFilterList();
    }
}
