/*
 * Extends the standard row with five more stat columns. Unlike the base holder, it takes the form
 * or points mode as a constructor argument.
 */
package io.velbetia.gamechanger.versions.av.view_holders.table;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.TeamStanding;

/**
 * The full-screen table row: the basic row plus wins, draws, losses and goals for and against.
 */
public class TableItemFullViewHolder extends TableItemViewHolder {

    TextView wins;
    TextView draws;
    TextView losses;
    TextView goalsFor;
    TextView goalsAgainst;

    public TableItemFullViewHolder(Context context, View itemView, String teamID, boolean showingForm) {
        super(context, itemView, teamID);
        // The base constructor leaves showingForm false; setting it here, before any bind, makes
        // the first bind show the right columns.
        this.showingForm = showingForm;
        wins = itemView.findViewById(R.id.table_item_wins);
        draws = itemView.findViewById(R.id.table_item_draws);
        losses = itemView.findViewById(R.id.table_item_losses);
        goalsFor = itemView.findViewById(R.id.table_item_goals_for);
        goalsAgainst = itemView.findViewById(R.id.table_item_goals_against);
    }

    @Override
    public void bind(TeamStanding standing) {
        super.bind(standing);
        wins.setText(String.valueOf(standing.getWon()));
        draws.setText(String.valueOf(standing.getDrawn()));
        losses.setText(String.valueOf(standing.getLost()));
        goalsFor.setText(String.valueOf(standing.getGoalsFor()));
        goalsAgainst.setText(String.valueOf(standing.getGoalsAgainst()));
        // Runs after super.bind, so the position text already has the highlighted or normal colour
        // for the extra columns to copy.
        for (TextView text : new TextView[]{wins, draws, losses, goalsFor, goalsAgainst}) {
            text.setTextColor(position.getCurrentTextColor());
        }
    }
}
