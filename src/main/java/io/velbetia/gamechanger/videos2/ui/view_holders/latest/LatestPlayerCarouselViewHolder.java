/*
 * Shows a titled horizontal carousel of chosen players from one team, in the order the widget's
 * JSON lists them. bind reads the title, team ID and player IDs, finds the team among the saved
 * teams, and observes that team's squad LiveData. squadsDataObserver then picks the listed players
 * out of the squad, and addPlayersToWidget rebuilds the carousel. The carousel snaps to one item
 * and gives the snapped item a selected background colour, tracked in previousCenteredView so it
 * can be reset when scrolling starts.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2LatestPlayerCarouselBinding;
import io.velbetia.gamechanger.models.PlayerNew;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestPlayerCarouselAdapter;
import io.velbetia.gamechanger.viewmodels.SquadV2ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LatestPlayerCarouselViewHolder extends RecyclerView.ViewHolder implements Videos2LatestPlayerCarouselAdapter.ClickListener {

    private static final String TAG = "LatestPlayerCarouselVie";

    private Videos2LatestAdapter.ClickListener callback;

    private Videos2LatestPlayerCarouselBinding binding;
    private FragmentActivity activity;

    private String title;
    /**
     * Player IDs from the widget data, whose order sets the carousel order. It is filled in bind
     * before any squad observer is registered, since the observer reads it.
     */
    private List<String> playerIdArray;
    /**
     * The item currently painted with the selected colour, or null when none is.
     */
    private View previousCenteredView;

    private Team selectedTeam;

    /**
     * Kept so a later bind can detach squadsDataObserver from it.
     */
    private LiveData<SquadV2ViewModel.SquadsGroups> squadsLiveData;


    public LatestPlayerCarouselViewHolder(Videos2LatestPlayerCarouselBinding binding, FragmentActivity activity, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.activity = activity;
        this.callback = callback;
    }

    public void bind(WidgetContent widgetContent)
    {
        // Without this, squad updates for a team from a previous bind would still rebuild this
        // carousel.
        if (squadsLiveData != null) {
            squadsLiveData.removeObserver(squadsDataObserver);
            squadsLiveData = null;
        }

        if (widgetContent != null) {

            // Get data from content
            try {
                title = widgetContent.getRowData().getWidgetDataObject().getString("title");
                binding.title.setText(title);

                // This widget stores its team under "team", not "teamID" as the match carousel
                // does.
                String teamID = widgetContent.getRowData().getWidgetDataObject().getString("team");

                // A missing key or a non-array value throws JSONException. The team lookup is then
                // skipped, and since the old observer is already detached, the carousel keeps
                // whatever it showed before.
                JSONArray playerIds = widgetContent.getRowData().getWidgetDataObject().getJSONArray("players");

                playerIdArray = new ArrayList<>();

                for (int i = 0; i < playerIds.length(); i++) {
                    Log.d(TAG, "bind: " + playerIds.getString(i));
                    playerIdArray.add(playerIds.getString(i));
                }

                List<Team> teams = StorageUtil.getInstance(activity.getApplicationContext()).getSavedTeamsListDataV2();

                for (int j = 0; j < teams.size(); j++) {

                    Team t = teams.get(j);

                    // Each matching team replaces the earlier observer, so duplicate team IDs in
                    // saved data leave only the last match observed.
                    if(t.getId().equals(teamID)) {

                        selectedTeam = t;
                        SquadV2ViewModel squadV2ViewModel = new SquadV2ViewModel(activity.getApplication(), teamID, false);
                        if (squadsLiveData != null) {
                            squadsLiveData.removeObserver(squadsDataObserver);
                        }
                        squadsLiveData = squadV2ViewModel.getSquads();
                        squadsLiveData.observe(activity, squadsDataObserver);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Set outside the try so the button works even when parsing fails. selectedTeam is null if
        // no team ever matched, and it keeps an earlier bind's team if this bind finds none.
        binding.allButton.setOnClickListener(view -> callback.onAllPlayersClicked(selectedTeam));

    }

    final Observer<SquadV2ViewModel.SquadsGroups> squadsDataObserver = new Observer<SquadV2ViewModel.SquadsGroups>() {
        @Override
        public void onChanged(SquadV2ViewModel.SquadsGroups squadsGroups) {

            Log.d(TAG, "squadsDataObserver: " + (squadsGroups != null && squadsGroups.getPlayers() != null ? squadsGroups.getPlayers().size() : 0));

            List<PlayerNew> players = new ArrayList<>();

            // Output follows the widget's ID order, not the squad's: IDs ["7","3"] against squad
            // players 3, 7 and 9 give 7 then 3. IDs with no squad player are dropped, and a
            // repeated ID adds the same player twice.
            for (String id : playerIdArray)
            {
                Log.d(TAG, "loop 1: " + id);

                //loop through team players
                if(squadsGroups != null && squadsGroups.getPlayers() !=null)
                {
                    for (PlayerNew p : squadsGroups.getPlayers()) {

                        Log.d(TAG, "loop 2: " + p.getId());

                        if(p.getId().equals(id)) {
                            Log.d(TAG, "loop 3: " + p.getId() + " | " + id);
                            players.add(p);
                            // Stops at the first squad player with this ID.
                            break;
                        }
                    }
                }
            }

            addPlayersToWidget(players);

        }
    };

    private void addPlayersToWidget(List<PlayerNew> playerList)
    {
        Log.d(TAG, "addPlayersToWidget: " + playerList.size());

        // Each squad update builds a new layout manager and adapter, so the carousel is replaced
        // rather than appended to.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(mLinearLayoutManager);

        Videos2LatestPlayerCarouselAdapter adapter = new Videos2LatestPlayerCarouselAdapter(activity.getApplicationContext(), this);

        if(playerList != null) {
            for (PlayerNew p : playerList) {
                adapter.addPlayer(p);
            }
        }

        binding.recycler.setAdapter(adapter);

        SnapHelper snapHelper = new LinearSnapHelper();

        RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.d(TAG, "onScrollStateChanged: " + newState);

                // On idle the snap helper reports the view it snapped to, which gets the selected
                // colour and is remembered. As soon as a drag or settle starts, that view is reset
                // to the unselected colour.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View currentCenteredView = snapHelper.findSnapView(mLinearLayoutManager);
                    previousCenteredView = currentCenteredView;
                    //do something with your currently centred View
                    if (currentCenteredView != null) {
                        currentCenteredView.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.videos2_player_selected_background, null));
                    }
                } else {

                    if(previousCenteredView != null) {
                        previousCenteredView.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.videos2_player_unselected_background, null));
                        previousCenteredView = null;
                    }
                }
            }
        };

        // Drops the listener from an earlier call so only one listener changes the item colours.
        binding.recycler.clearOnScrollListeners();

        // attachToRecyclerView throws if a fling listener is already set, and the previous snap
        // helper leaves one.
        binding.recycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recycler);

        binding.recycler.addOnScrollListener(mScrollListener);

        // Queued on the current thread's looper so it runs after this call returns. If the first
        // item is not laid out by then, findViewByPosition returns null and nothing is highlighted
        // until the first scroll stops.
        Handler handler = new Handler();
        handler.postDelayed(() -> {

            View firstViewInRecycler = mLinearLayoutManager.findViewByPosition(0);
            previousCenteredView = firstViewInRecycler;

            //Put the first one in selcted background colour
            if (firstViewInRecycler != null) {
                firstViewInRecycler.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.videos2_player_selected_background, null));
            }

        }, 0);
    }

    @Override
    public void onPlayerClicked(PlayerNew player) {
        callback.onPlayerClicked(player);
    }
}
