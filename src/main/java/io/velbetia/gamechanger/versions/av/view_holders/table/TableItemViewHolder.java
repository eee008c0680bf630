/*
 * Binds one team's standing into a row and resets every view it touches on each bind, because
 * holders are reused for other teams. The public bind adds the last-row rule on top of the
 * package-private bind that subclasses extend. showingForm is false unless a subclass sets it, and
 * it picks between the form dots and the points columns.
 */
package io.velbetia.gamechanger.versions.av.view_holders.table;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.TeamStanding;

/**
 * A table row (basic or mini layout): position and its change since the start of the day, crest,
 * team, played, goal difference and points, or the form dots. The club's own row is highlighted.
 */
public class TableItemViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;
    protected final String teamID;
    protected boolean showingForm;
    ViewGroup container;
    ViewGroup pointsContainer;
    ViewGroup formContainer;
    TextView position;
    TextView team;
    TextView gamesPlayed;
    TextView goalDifference;
    TextView points;
    ImageView crest;
    ImageView positionChange;

    public TableItemViewHolder(Context context, View itemView, String teamID) {
        super(itemView);
        mContext = context;
        this.teamID = teamID;
        container = itemView.findViewById(R.id.table_item_container);
        pointsContainer = itemView.findViewById(R.id.table_points_container);
        formContainer = itemView.findViewById(R.id.table_form_container);
        position = itemView.findViewById(R.id.table_item_position);
        team = itemView.findViewById(R.id.table_item_team);
        gamesPlayed = itemView.findViewById(R.id.table_item_games_played);
        goalDifference = itemView.findViewById(R.id.table_item_goal_difference);
        points = itemView.findViewById(R.id.table_item_points);
        crest = itemView.findViewById(R.id.table_item_crest);
        positionChange = itemView.findViewById(R.id.table_item_position_change);
    }

    /**
     * The last row (position itemCount - 1) gets no bottom border.
     */
    public void bind(TeamStanding standing, int position, int itemCount) {
        // The inner bind always sets a border first, so the border is only removed by clearing it
        // afterwards. A recycled holder that was last before gets its border back on the next
        // bind. With 20 rows, only position 19 loses it.
        bind(standing);
        if (position == itemCount - 1) {
            container.setBackground(null);
        }
    }

    void bind(TeamStanding standing) {
        position.setText(String.valueOf(standing.getPosition()));
        team.setText(standing.getShortTeamName() != null ? standing.getShortTeamName() : standing.getTeamName());
        gamesPlayed.setText(String.valueOf(standing.getPlayed()));
        // Derived, not read: 30 for and 12 against shows "18"; 10 for and 15 against shows "-5".
        goalDifference.setText(String.valueOf(standing.getGoalsFor() - standing.getGoalsAgainst()));
        points.setText(String.valueOf(standing.getPoints()));
        container.setBackgroundResource(standing.isLineAfterData() ? R.drawable.border_bottom_table_zone : R.drawable.border_bottom_grey);

        // A lower number is a higher place, so a smaller position than at the start of the day is
        // a rise.
        Integer start = standing.getStartDayPosition();
        // INVISIBLE rather than GONE keeps the arrow's space, so rows without a change stay
        // aligned with rows that have one. Going from 5th at the start of the day to 3rd now shows
        // the up arrow.
        if (start == null || start.equals(standing.getPosition())) {
            positionChange.setVisibility(View.INVISIBLE);
        } else {
            positionChange.setVisibility(View.VISIBLE);
            positionChange.setImageResource(standing.getPosition() < start ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        }

        boolean club = standing.getTeamID().equals(teamID);
        if (club) {
            // getIdentifier returns 0 when no drawable has that name. So the alternative crest is
            // used only when the flag is on and the drawable exists; otherwise the plain club
            // crest is looked up by name.
            int altCrest = mContext.getResources().getIdentifier("club_crest_vector_colour", "drawable", mContext.getPackageName());
            boolean useAlt = mContext.getResources().getBoolean(R.bool.table_use_alt_crest) && altCrest > 0;
            crest.setImageResource(useAlt ? altCrest : mContext.getResources().getIdentifier("club_crest_vector", "drawable", mContext.getPackageName()));
        } else {
            Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + standing.getTeamCrest()).fitCenter().into(crest);
        }
        // Colours are set for both cases on every bind, so a reused club row does not keep the
        // highlight when it shows another team.
        itemView.setBackgroundColor(ContextCompat.getColor(mContext, club ? R.color.table_club_highlighted : R.color.white));
        int textColor = ContextCompat.getColor(mContext, club ? R.color.table_item_text_color_highlighted : R.color.table_item_text_color);
        for (TextView text : new TextView[]{position, team, gamesPlayed, goalDifference, points}) {
            text.setTextColor(textColor);
        }

        // Clearing first stops dots from earlier binds piling up. Each dot is inflated against the
        // container to get its layout params, but it is attached by addView.
        formContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (String result : standing.getForm()) {
            View dot = inflater.inflate(R.layout.table_form_item, formContainer, false);
            AppCompatImageView image = dot.findViewById(R.id.table_form_view);
            // A result other than these three keeps the dot layout's own image.
            switch (result) {
                case "draw": image.setImageResource(R.drawable.background_stat_circle_draw); break;
                case "win": image.setImageResource(R.drawable.background_stat_circle_win); break;
                case "loss": image.setImageResource(R.drawable.background_stat_circle_loss); break;
                default: break;
            }
            formContainer.addView(dot);
        }
        formContainer.setVisibility(showingForm ? View.VISIBLE : View.GONE);
        pointsContainer.setVisibility(showingForm ? View.GONE : View.VISIBLE);
    }
}
