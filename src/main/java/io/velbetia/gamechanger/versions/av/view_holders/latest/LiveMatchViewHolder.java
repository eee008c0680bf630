/*
 * Renders one fixture as a match card in a RecyclerView. The constructor finds every card view
 * once. bind hands the fixture to presentData, which fills in team names, scores, kick-off text,
 * the period status banner, the venue or penalty result, the competition logo and the crests. It
 * then wires a tap on the card to the adapter's ClickListener. displayPenalties runs only for
 * full-time fixtures, after the venue line is set, so its sentence replaces that line.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.TeamDatum;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestMatchesAdapter;

/**
 * Holds the views of one match card, which are found once and refilled on every bind as the holder
 * is recycled across fixtures.
 */
public class LiveMatchViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LiveMatchViewHolder";

    private Context mContext;
    private View view;
    /**
     * Receives MatchClicked with the bound fixture when the card is tapped.
     */
    private AV_LatestMatchesAdapter.ClickListener mCallback;

    private CardView card;
    private AppCompatImageView cardBackground;
    private AppCompatImageView compLogo;
    private AppCompatImageView crestHome;
    private AppCompatImageView crestAway;

    private AppCompatTextView clubHome;
    private AppCompatTextView clubAway;
    private AppCompatTextView scoreHome;
    private AppCompatTextView scoreAway;
    private AppCompatTextView scoreSplit;
    private AppCompatTextView dateTime;
    private AppCompatTextView extraInfo;
    private AppCompatTextView status;

    /**
     * The view must come from the live match card layout, since every lookup below uses its ids;
     * an id missing from the view leaves that field null.
     */
    public LiveMatchViewHolder(Context context, View v, AV_LatestMatchesAdapter.ClickListener callback){
        super(v);
        mContext = context;
        mCallback = callback;
        view = v;

        card = v.findViewById(R.id.live_match_card);

        cardBackground = v.findViewById(R.id.live_match_card_background);
        compLogo = v.findViewById(R.id.live_match_card_competition_logo);
        crestHome = v.findViewById(R.id.live_match_card_club_crest_home);
        crestAway = v.findViewById(R.id.live_match_card_club_crest_away);

        clubHome = v.findViewById(R.id.live_match_card_club_name_home);
        clubAway = v.findViewById(R.id.live_match_card_club_name_away);
        scoreHome = v.findViewById(R.id.live_match_card_score_home);
        scoreAway = v.findViewById(R.id.live_match_card_score_away);
        scoreSplit = v.findViewById(R.id.live_match_card_score_split);
        dateTime = v.findViewById(R.id.live_match_card_date_time);
        extraInfo = v.findViewById(R.id.live_match_card_location);
        status = v.findViewById(R.id.live_match_card_status);
    }

    /**
     * Called by the adapter for each position; all the work happens in presentData.
     */
    public void bind(Fixture fixture){
        Log.d(TAG, "bind: ");

        presentData(fixture);
    }

    private void presentData(final Fixture fixture){
        Log.d(TAG, "presentData: ");
        // A null fixture returns early, so the card keeps whatever it showed before.
        if(fixture == null){
            return;
        }

        // On phones the card is stretched to the full row width; on tablets the layout's own width
        // is kept.
        if(!mContext.getResources().getBoolean(R.bool.is_tablet)){
            card.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Team data index 0 is the home side and index 1 the away side, so the list needs at least
        // two entries. Initials are preferred when present, e.g. "ABC" instead of the full name,
        // and these same strings are reused in the penalty sentence.
        String homeClub;
        String awayClub;
        if(fixture.getTeamData().get(0).getTeamNameInitials() != null){
            homeClub = fixture.getTeamData().get(0).getTeamNameInitials();
        }else {
            homeClub = fixture.getTeamData().get(0).getTeamName();
        }

        if(fixture.getTeamData().get(1).getTeamNameInitials() != null){
            awayClub = fixture.getTeamData().get(1).getTeamNameInitials();
        }else {
            awayClub = fixture.getTeamData().get(1).getTeamName();
        }

        clubHome.setText(homeClub);
        clubAway.setText(awayClub);
        // Scores are set here for every period and then overwritten below for pre-match, postponed
        // and abandoned fixtures.
        scoreHome.setText(fixture.getTeamData().get(0).getScore());
        scoreAway.setText(fixture.getTeamData().get(1).getScore());

        // The background is changed only when ImageUtil returns a positive resource id.
        int backgroundResource = ImageUtil.getFixtureBackgroundResource(mContext, fixture.getCompetitionID());
        if(backgroundResource > 0)
            cardBackground.setImageResource(backgroundResource);

        // format date and time, preferring the custom kick-off time when set
        if(fixture.getKickOffTime_Custom() != null){
            dateTime.setText(fixture.getKickOffTime_Custom());
        }else {
            dateTime.setText(DateUtil.formatFixtureDateV2(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
        }

        // Set the match status banner
        switch (fixture.getPeriod()) {
            // The switch needs a non-null period, since switching on a null String throws
            // NullPointerException. A pre-match card clears both scores, shows a dash placeholder
            // between them and puts the kick-off time in the banner.
            case "PreMatch":
                scoreHome.setText("");
                scoreAway.setText("");
                scoreSplit.setText("-  -");
                status.setText("KO: " + DateUtil.formatKOTime(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
                status.setVisibility(View.VISIBLE);
                break;
            // At full time the scores set earlier are kept.
            case "FullTime":
                status.setText("FT");
                status.setVisibility(View.VISIBLE);
                // The penalty result is written after the venue step; see below.
                break;
            // Postponed and abandoned cards replace both scores with a single letter.
            case "Postponed":
                scoreHome.setText("P");
                scoreAway.setText("P");
                status.setText("Match Postponed");
                status.setVisibility(View.VISIBLE);
                break;
            case "Abandoned":
                scoreHome.setText("A");
                scoreAway.setText("A");
                status.setText("Match Abandoned");
                status.setVisibility(View.VISIBLE);
                break;
            // Any other period string is treated as in play: the banner reads LIVE, or for example
            // "67' MINS" when the match minute is 67.
            default:
                status.setText("LIVE");
                status.setVisibility(View.VISIBLE);
                if(fixture.getMatchMinute() != null){
                    status.setText(fixture.getMatchMinute() + "' MINS");
                }
                break;
        }

        // This runs before displayPenalties, so a full-time penalty result replaces the venue
        // text. If the venue is null and a city exists, the text reads "null, City".
        String venue = fixture.getVenue();
        // The city is appended after a comma, so a venue "Park" with a city "Town" gives "Park,
        // Town".
        if(fixture.getCity() != null)
            venue += ", " + fixture.getCity();

        extraInfo.setText(venue);

        if("FullTime".equals(fixture.getPeriod())){
            displayPenalties(fixture, homeClub, awayClub);
        }

        // When both icon fields are set, the custom icon request below targets the same view and
        // takes the place of this one, so the custom icon is what shows.
        if(fixture.getCompetitionIcons() != null){
            Glide.with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillWhiteColour())
                    .fitCenter()
                    .into(compLogo);
        }

        if(fixture.getCompetitionIconCustom() != null){
            Glide.with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png")
                    .fitCenter()
                    .into(compLogo);
        }

        // Crest URIs come from ImageUtil, with team index 0 for the home crest and 1 for the away
        // crest.
        Glide.with(mContext)
                .load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, false))
                .into(crestHome);

        Glide.with(mContext)
                .load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, false))
                .into(crestAway);

        // The listener is reassigned on every bind, so a tap reports the fixture currently shown.
        view.setOnClickListener(view -> mCallback.MatchClicked(fixture));

    }

    /**
     * Writes a winner sentence only when both shoot-out scores are present; otherwise the venue
     * text stays. Both scores must parse as integers, or Integer.valueOf throws
     * NumberFormatException. For home 5 and away 4 the line reads "ABC win 5-4 on penalties". Any
     * result where the home score is not greater takes the second branch, which puts the away
     * score first.
     */
    private void displayPenalties(Fixture fixture, String homeClub, String awayClub){
        if(fixture.getTeamData().get(0).getPenaltyShootOutScore() != null && fixture.getTeamData().get(1).getPenaltyShootOutScore() != null){
            int homePen = Integer.valueOf(fixture.getTeamData().get(0).getPenaltyShootOutScore());
            int awayPen = Integer.valueOf(fixture.getTeamData().get(1).getPenaltyShootOutScore());
            String winner;
            if(homePen > awayPen){
                winner = homeClub + " win " + homePen + "-" + awayPen + " on penalties";
            }else{
                winner = awayClub + " win " + awayPen + "-" + homePen + " on penalties";
            }

            extraInfo.setText(winner);
        }
    }

}
