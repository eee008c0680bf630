/*
 * Shows a titled horizontal carousel of up to six matches for the team named in a widget's JSON
 * data. bind reads the title and teamID, finds the team's first season among the saved teams, and
 * only then creates a MatchesViewModel whose LiveData feeds fixturesObserver, which pushes matches
 * into a fresh carousel adapter. Taps on a match or on the all button go up to the list's
 * ClickListener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.velbetia.gamechanger.databinding.Videos2LatestMatchCarouselBinding;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestMatchesCarouselAdapter;
import io.velbetia.gamechanger.viewmodels.MatchesResponse;
import io.velbetia.gamechanger.viewmodels.MatchesResponseData;
import io.velbetia.gamechanger.viewmodels.MatchesViewModel;

import java.util.List;

import org.json.JSONException;

public class LatestMatchCarouselViewHolder extends RecyclerView.ViewHolder implements Videos2LatestMatchesCarouselAdapter.ClickListener {

    private static final String TAG = "LatestMatchCarouselView";

    private Videos2LatestMatchCarouselBinding binding;
    private FragmentActivity activity;
    private Videos2LatestAdapter.ClickListener callback;

    private Videos2LatestMatchesCarouselAdapter mAdapter;
    private MatchesViewModel matchesViewModel;

    private String title;
    private Team selectedTeam;

    /**
     * Upper bound on how many fixtures fixturesObserver hands to the carousel.
     */
    private int max = 6;

    public LatestMatchCarouselViewHolder(Videos2LatestMatchCarouselBinding binding, FragmentActivity activity, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.activity = activity;
        this.callback = callback;
    }

    public void bind(WidgetContent widgetContent)
    {
        // Holders are rebound as the list scrolls, and the observer writes to whatever the
        // mAdapter field holds. Without detaching it, an older view model's updates would land in
        // the adapter built below.
        if (matchesViewModel != null) {
            matchesViewModel.getMatchesResponse().removeObserver(fixturesObserver);
            matchesViewModel = null;
        }
        // Setup RV
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(mLinearLayoutManager);

        mAdapter = new Videos2LatestMatchesCarouselAdapter(activity.getApplicationContext(), this);
        binding.recycler.setAdapter(mAdapter);

        SnapHelper snapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, and the
        // snap helper from an earlier bind leaves one, so it is cleared first.
        binding.recycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recycler);

        if (widgetContent != null) {
            // Get data from content
            try {
                // getString throws JSONException for a missing key, which skips the rest of this
                // block, including the all button listener.
                title = widgetContent.getRowData().getWidgetDataObject().getString("title");
                binding.title.setText(title);

                String teamID = widgetContent.getRowData().getWidgetDataObject().getString("teamID");

                String seasonID = getSeasonID(teamID);

                // With no matching team or no seasons, no view model is created and the carousel
                // stays empty.
                if(seasonID != null)
                {
                    matchesViewModel = new MatchesViewModel(activity.getApplication(), teamID, seasonID, null);
                    matchesViewModel.getMatchesResponse().observe(activity, fixturesObserver);
                }

                binding.allButton.setOnClickListener(view -> callback.onAllMatchesClicked(selectedTeam));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the matching team in selectedTeam and returns the ID of its first season, or null
     * when no saved team matches or the matching team has no seasons.
     */
    private String getSeasonID(String teamID)
    {
        List<Team> teams = StorageUtil.getInstance(activity.getApplicationContext()).getSavedTeamsListDataV2();

        // The loop does not stop at a match that has no seasons, so a later team with the same ID
        // can still supply the season.
        for (Team t : teams) {
            if(t.getId().equals(teamID)) {
                selectedTeam = t;

                if (t.getAttributes().seasons != null && !t.getAttributes().seasons.isEmpty()) {
                    return t.getAttributes().seasons.get(0).getSeasonID().toString();
                }
            }
        }

        return null;
    }

    final Observer<MatchesResponse> fixturesObserver = matchesResponse -> {

        int listSize = matchesResponse.getData().size();

        // Example: 10 fixtures give listSize 6 and the first six are shown, while 4 fixtures are
        // all shown.
        if(listSize <= max) listSize = matchesResponse.getData().size();
        else listSize = max;

        List<MatchesResponseData> fixtures = matchesResponse.getData().subList(0, listSize);

        for ( MatchesResponseData f: fixtures) {
            // Each emission appends to the current adapter; nothing here clears it first.
            mAdapter.addMatch(f.getAttributes());
        }
    };

    @Override
    public void onMatchClicked(Fixture fixture) {
        callback.onMatchClicked(fixture);
    }
}
