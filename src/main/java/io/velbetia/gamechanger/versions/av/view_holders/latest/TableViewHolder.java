/*
 * Shows a mini league table card: a competition logo and a slice of standings around the team
 * named by tableData.getTeamID(), drawn by a nested RecyclerView. The constructor finds the views;
 * bind computes the slice and gives it to a new AV_TableAdapter each time, with the header added
 * before the rows.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.CompetitionIcons;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.TeamStanding;
import io.velbetia.gamechanger.versions.av.adapters.AV_TableAdapter;

import java.util.List;

public class TableViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "TableViewHolder";

    private Context mContext;
    private View view;
    private CardView card;
    AppCompatImageView competitionLogo;
    RecyclerView tableRecycler;
    AppCompatButton viewFullTableButton;
    AV_TableAdapter mAdapter;

    public TableViewHolder(final Context context, View itemView) {
        super(itemView);
        mContext = context;
        view = itemView;

        card = itemView.findViewById(R.id.table_card);
        competitionLogo = itemView.findViewById(R.id.mini_table_competition_logo);
        viewFullTableButton = itemView.findViewById(R.id.mini_table_view_full_button);
        tableRecycler = itemView.findViewById(R.id.mini_table_recycler);
    }

    /**
     * tableData must not be null; it is dereferenced without a check.
     */
    public void bind(final TableData tableData) {
        if (!mContext.getResources().getBoolean(R.bool.is_tablet)) {
            card.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        List<TeamStanding> teamStandings;

        CompetitionIcons icons = tableData.getCompetitionIcons();
        // When icons are null, visibility and image are left untouched, so a recycled card keeps
        // its previous logo state.
        if (icons != null) {
            competitionLogo.setVisibility(View.VISIBLE);
            String iconUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL + tableData.getCompetitionIcons().getPillFullColour();
            Glide.with(mContext).
                    load(iconUrl)
                    .fitCenter()
                    .into(competitionLogo);
        }

        if ((tableData.getLeagueTable() != null) && (tableData.getLeagueTable().getTeamStandings() != null)) {
            // The loop keeps the last matching index; with no match teamIndex stays 0, and the
            // first rows are shown. A standing with a null team ID throws NullPointerException in
            // equals.
            int teamIndex = 0;
            for (int i=0; i < tableData.getLeagueTable().getTeamStandings().size(); i++) {
                if (tableData.getLeagueTable().getTeamStandings().get(i).getTeamID().equals(tableData.getTeamID()) ) {
                    teamIndex = i;
                }
            }

            // Show a window of six rows around the team's position
            int tableSize = tableData.getLeagueTable().getTeamStandings().size();
            int listSize = 6;
            int startPos = 0;
            int endPos = tableSize;

            // With 20 teams: teamIndex 4 gives rows 0 to 5; teamIndex 10 gives subList(8, 13),
            // rows 8 to 12 with the team in the middle; teamIndex 18 gives rows 14 to 19. Tables
            // shorter than six always land in the first branch, because teamIndex is then below
            // six.
            if (teamIndex < listSize) {
                endPos = Math.min(listSize, tableSize);
            } else if ((teamIndex + 3) < tableSize ) {
                startPos = teamIndex - 2;
                endPos = teamIndex + 3;
            } else {
                startPos = tableSize - listSize;
            }

            // subList returns a view backed by the standings list, not a copy.
            teamStandings = tableData.getLeagueTable().getTeamStandings().subList(startPos, endPos);
            tableRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            // A new adapter is made on each bind so rows from a previous table are not kept; if
            // the standings are null, the recycler keeps its earlier adapter.
            mAdapter = new AV_TableAdapter(mContext, tableData.getTeamID(), AV_TableAdapter.VIEW_MINI);
            tableRecycler.setAdapter(mAdapter);
            mAdapter.addHeaderMini(tableData);
            mAdapter.addData(teamStandings);
        }

        viewFullTableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
