/*
 * Today's Games tab. One request made when the view is created fetches a games list, and the
 * answer replaces the contents of mData, the list the inline adapter reads. The adapter and the
 * list are created with the fragment and outlive the view, so rows from an earlier load stay until
 * a new answer arrives. GameViewHolder binds each fixture through Fixture's static loaders, using
 * index 0 for home and 1 for away. There is no broadcast receiver or refresh here, so the list
 * changes only when the view is created again.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.match_centre;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.TodaysGamesItemBinding;
import io.velbetia.gamechanger.models.BodyWrapper;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The match centre's "Today's Games" tab: the other fixtures of the competition on the match's
 * day, with kick-off time or the live minute and the scores.
 */
public class TodaysGamesFragment extends Fragment {

    private static final String TAG = "TodaysGamesFragment";

    private Context mContext;
    private Fixture fixture;
    /**
     * Owned by this fragment and changed only on the main-thread callback, followed by
     * notifyDataSetChanged.
     */
    private final List<Fixture> mData = new ArrayList<>();
    /**
     * Created once per fragment and reused by every RecyclerView built in onCreateView.
     */
    private final RecyclerView.Adapter<GameViewHolder> mAdapter = new RecyclerView.Adapter<GameViewHolder>() {
        @NonNull
        @Override
        public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GameViewHolder(TodaysGamesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
            holder.bind(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fixture = (Fixture) getArguments().getSerializable("MATCH_CENTRE_FIXTURE");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Runs on every view creation, so returning to the tab reloads the list.
        loadTodaysGames();
        return recyclerView;
    }

    private void loadTodaysGames() {
        // Needs the competition and the season as well as the fixture; without them no request is
        // made and the list stays as it was.
        if (fixture == null || fixture.getCompetitionID() == null || fixture.getSeasonID() == null) return;
        // The team sent is picked the same way as in the commentary tab, from the fixture's
        // home-or-away field.
        String teamID = "Home".equals(fixture.getHomeOrAway()) ? fixture.getHomeTeamID() : fixture.getAwayTeamID();
        RetrofitApiManager.INSTANCE.getGamechangerApi().todaysGamesUrl(GcApiUrlsJvm.TODAYS_GAMES_URL, fixture.getMatchID(),
                fixture.getCompetitionID(), fixture.getSeasonID(), teamID).enqueue(new Callback<BodyWrapper<List<Fixture>>>() {
            @Override
            public void onResponse(Call<BodyWrapper<List<Fixture>>> call, Response<BodyWrapper<List<Fixture>>> response) {
                // A detached fragment or an empty body leaves the current rows untouched rather
                // than clearing them.
                if (!isAdded() || response.body() == null || response.body().getBody() == null) return;
                // Cleared and refilled rather than reassigned, because the adapter reads this same
                // final list.
                mData.clear();
                mData.addAll(response.body().getBody());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BodyWrapper<List<Fixture>>> call, Throwable t) {
                // Failures are only logged; the list keeps what it held, which is empty on the
                // first load, and no empty row is shown.
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    static class GameViewHolder extends RecyclerView.ViewHolder {
        private final TodaysGamesItemBinding binding;

        GameViewHolder(TodaysGamesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Fixture game) {
            // Index 0 is read as the home side and 1 as the away side for the name, crest and
            // score.
            Fixture.loadTeamNames(binding.todaysGameItemHomeTeam, game, 0);
            Fixture.loadTeamNames(binding.todaysGameItemAwayTeam, game, 1);
            Fixture.loadTeamCrest(binding.todaysGameItemHomeCrest, game, 0);
            Fixture.loadTeamCrest(binding.todaysGameItemAwayCrest, game, 1);
            Fixture.loadTeamScores(binding.todaysGameItemHomeScore, game, 0);
            Fixture.loadTeamScores(binding.todaysGameItemAwayScore, game, 1);
            // Kick-off time is written with the 24-hour pattern "HH:mm".
            Fixture.loadKickoffTime(binding.todaysGameItemKoTime, game, "HH:mm");
            // Cleared when the game is not live, so a recycled row never keeps the minute of an
            // earlier game.
            binding.todaysGameItemTime.setText(game.isLive() ? game.getMatchMinute() : "");
        }
    }
}
