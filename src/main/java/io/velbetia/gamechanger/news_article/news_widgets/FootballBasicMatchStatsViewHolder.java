/*
 * Shows a basic match statistics widget. bind reads the two crests, the isHome flag and each
 * team's stats from the widget's "content" object, and addMatchStatsToAdapter turns them into rows
 * of a MatchStatsAdapter on a vertical list. A line stat is added only when both teams have that
 * value, and the card values form one combined row. When nothing qualifies, the header is hidden
 * and an empty section is shown instead. The crest header starts hidden and is revealed only once
 * stats are being added.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.match_centre.CardStats;
import io.velbetia.gamechanger.models.match_centre.MatchLineStat;
import io.velbetia.gamechanger.models.match_centre.TeamStats;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.versions.gamechanger.adapters.MatchStatsAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class FootballBasicMatchStatsViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private View view;
    private LinearLayout headerContainer;
    private AppCompatImageView home_crest;
    private AppCompatImageView away_crest;
    private RecyclerView mRecyclerView;
    private MatchStatsAdapter mAdapter;

    public FootballBasicMatchStatsViewHolder(Context context, View itemView) {
        super(itemView);
        this.view = itemView;
        this.mContext = context;

        headerContainer = itemView.findViewById(R.id.match_stats_header_container);
        home_crest = view.findViewById(R.id.match_stats_home_crest);
        away_crest = view.findViewById(R.id.match_stats_away_crest);
        // Hidden until addMatchStatsToAdapter runs with data, so a row whose bind fails shows no
        // bare crest header.
        headerContainer.setVisibility(View.GONE);

        mRecyclerView = view.findViewById(R.id.match_stats_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void bind(NewsContent content) {
        try {
            JSONObject widgetData = content.getRowData().getWidgetDataObject();
            // getJSONObject, getString and getBoolean each throw JSONException for a missing key,
            // so any missing field skips the whole widget through the catch below. The two stats
            // values are JSON strings that Gson decodes separately.
            JSONObject statsData = widgetData.getJSONObject("content");
            if (statsData != null) {
                String homeCrest = statsData.getString("homeTeamCrest");
                String awayCrest = statsData.getString("awayTeamCrest");
                boolean isHome = statsData.getBoolean("isHome");
                Gson gson = new Gson();
                TeamStats home = gson.fromJson(statsData.getString("homeTeamStats"), TeamStats.class);
                TeamStats away = gson.fromJson(statsData.getString("awayTeamStats"), TeamStats.class);

                // All four values must be present for any rows to be built.
                if (homeCrest != null && home != null && away != null && awayCrest != null) {
                    addMatchStatsToAdapter(homeCrest, home, awayCrest, away, isHome);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void addMatchStatsToAdapter(String homeCrest, TeamStats home, String awayCrest, TeamStats away, boolean isHome) {

        // A new adapter on each call discards the rows from an earlier bind of this recycled
        // holder.
        mAdapter = new MatchStatsAdapter(mContext, isHome);
        mRecyclerView.setAdapter(mAdapter);
        int valid = 0;

        if (home == null || away == null) {
            headerContainer.setVisibility(View.GONE);
            mAdapter.addEmptySection();
            return;
        }

        headerContainer.setVisibility(View.VISIBLE);

        // With the alt crest flag set, the club's own side (home when isHome is true, away
        // otherwise) shows the bundled vector crest instead of a fetched image; the opponent's
        // crest is always loaded from the image handler URL.
        boolean alt = mContext.getResources().getBoolean(R.bool.match_list_use_alt_crest);
        if (isHome) {
            if (alt) {
                home_crest.setImageResource(R.drawable.club_crest_vector_colour);
            } else {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + homeCrest)
                        .fitCenter()
                        .into(home_crest);
            }
            Glide.with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + awayCrest)
                    .fitCenter()
                    .into(away_crest);
        } else {
            if (alt) {
                away_crest.setImageResource(R.drawable.club_crest_vector_colour);
            } else {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + awayCrest)
                        .fitCenter()
                        .into(away_crest);
            }
            Glide.with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + homeCrest)
                    .fitCenter()
                    .into(home_crest);
        }

        // The line stats are added in this fixed order, each only when both teams report it, and
        // each one added raises valid by one. Only possession passes true as the last constructor
        // argument.
        if (home.getPossessionPercentage() != null && away.getPossessionPercentage() != null) {
            MatchLineStat stat = new MatchLineStat("Possession", home.getPossessionPercentage(), away.getPossessionPercentage(), true);
            mAdapter.addLineStat(stat);
            valid += 1;
        }

        if (home.getTotalScoringAtt() != null && away.getTotalScoringAtt() != null) {
            MatchLineStat stat = new MatchLineStat("Shots", home.getTotalScoringAtt(), away.getTotalScoringAtt(), false);
            mAdapter.addLineStat(stat);
            valid += 1;
        }

        if (home.getOntargetScoringAtt() != null && away.getOntargetScoringAtt() != null) {
            MatchLineStat stat = new MatchLineStat("Shots On Target", home.getOntargetScoringAtt(), away.getOntargetScoringAtt(), false);
            mAdapter.addLineStat(stat);
            valid += 1;
        }

        if (home.getWonCorners() != null && away.getWonCorners() != null) {
            MatchLineStat stat = new MatchLineStat("Corners", home.getWonCorners(), away.getWonCorners(), false);
            mAdapter.addLineStat(stat);
            valid += 1;
        }

        if (home.getFkFoulLost() != null && away.getFkFoulLost() != null) {
            MatchLineStat stat = new MatchLineStat("Fouls", home.getFkFoulLost(), away.getFkFoulLost(), false);
            mAdapter.addLineStat(stat);
            valid += 1;
        }

        // Card counts are set separately per team and colour, and i counts how many of the four
        // were present. Example: with only the home yellow count present, i is 1, so the card row
        // is still added with just that value set and counts once toward valid.
        CardStats cards = new CardStats();
        int i = 0;

        if (home.getTotalYelCard() != null) {
            cards.setHomeYellows(home.getTotalYelCard());
            i += 1;
        }

        if (away.getTotalYelCard() != null) {
            cards.setAwayYellows(away.getTotalYelCard());
            i += 1;
        }

        if (home.getTotalRedCard() != null) {
            cards.setHomeReds(home.getTotalRedCard());
            i += 1;
        }

        if (away.getTotalRedCard() != null) {
            cards.setAwayReds(away.getTotalRedCard());
            i += 1;
        }

        if (i > 0) { //only add cards to data source if at least one value valid
            mAdapter.addCards(cards);
            valid += 1;
        }

        // valid is zero only when no line stat and no card value was present; the header shown
        // above is hidden again and the adapter gets its empty section.
        if (valid == 0) {
            headerContainer.setVisibility(View.GONE);
            mAdapter.addEmptySection();
        }

    }
}
