/*
 * Binds a result card from a Fixture: team labels, scores, date text, competition logo and crests
 * are set first, then a switch on the period overrides the scores or the status line. Full-time
 * fixtures may show a penalty shoot-out line built by displayPenalties from both teams' shoot-out
 * scores and the team labels shown on the card. The whole card's click listener returns the bound
 * Fixture through AV_FixtureAdapter.ClickListener.
 */
package io.velbetia.gamechanger.versions.av.view_holders.matches;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_FixtureAdapter;

public class ResultViewHolder extends RecyclerView.ViewHolder
{
    private Context mContext;
    private AV_FixtureAdapter.ClickListener mCallback;

    private View view;
    private AppCompatImageView compLogo;
    private AppCompatImageView clubWatermark;
    private AppCompatImageView crestHome;
    private AppCompatImageView crestAway;
    private AppCompatTextView clubHome;
    private AppCompatTextView clubAway;
    private AppCompatTextView scoreHome;
    private AppCompatTextView scoreAway;
    private AppCompatTextView dateTime;
    /**
     * Status line under the score: hidden for PreMatch, and for FullTime unless both shoot-out
     * scores exist; shown for every other period.
     */
    private AppCompatTextView status;
    private AppCompatImageView watchOnLogo;

    public ResultViewHolder(Context context, View itemView, AV_FixtureAdapter.ClickListener callback) {
        super(itemView);

        this.mContext = context;
        this.mCallback = callback;
        this.view = itemView;

        compLogo = view.findViewById(R.id.result_card_competition_logo);
        clubWatermark = view.findViewById(R.id.result_card_club_watermark);
        crestHome = view.findViewById(R.id.result_card_club_crest_home);
        crestAway = view.findViewById(R.id.result_card_club_crest_away);
        clubHome = view.findViewById(R.id.result_card_club_name_home);
        clubAway = view.findViewById(R.id.result_card_club_name_away);
        scoreHome = view.findViewById(R.id.result_card_score_home);
        scoreAway = view.findViewById(R.id.result_card_score_away);
        dateTime = view.findViewById(R.id.result_card_date_time);
        status = view.findViewById(R.id.result_card_status);
    }

    /**
     * Ignores a null fixture. Team data index 0 is home and 1 is away, and getPeriod() must be
     * non-null for the switch below.
     */
    public void bind(Fixture fixture) {
        if(fixture != null)
        {
            // Set home and away team names/initials
            String home = (fixture.getTeamData().get(0).getTeamNameInitials() != null ? fixture.getTeamData().get(0).getTeamNameInitials() : fixture.getTeamData().get(0).getTeamName());
            String away = (fixture.getTeamData().get(1).getTeamNameInitials() != null ? fixture.getTeamData().get(1).getTeamNameInitials() : fixture.getTeamData().get(1).getTeamName());

            clubHome.setText(home);
            clubAway.setText(away);

            // Set the team scores
            scoreHome.setText(fixture.getTeamData().get(0).getScore());
            // These scores stay on the card unless the switch below replaces them with "P" or "A"
            // for postponed or abandoned fixtures.
            scoreAway.setText(fixture.getTeamData().get(1).getScore());

            // Set the date/time (use the custom KO time string if we have it)
            if(fixture.getKickOffTime_Custom() != null) {
                dateTime.setText(fixture.getKickOffTime_Custom());
            } else {
                dateTime.setText(DateUtil.formatFixtureDateV2(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
            }

            // Set the competition logo
            String competitionLogoUrl = null;
            if(fixture.getCompetitionIcons() != null) {
                competitionLogoUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillFullColour();
            }
            else if(fixture.getCompetitionImage_Custom()!= null){
                competitionLogoUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionImage_Custom().getKey();
            }
            if(competitionLogoUrl != null) {
                Glide.with(mContext).load(competitionLogoUrl).into(compLogo);
            }

            // Set the crests
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, true)).into(crestHome);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, true)).into(crestAway);

            // Set the match status
            switch(fixture.getPeriod()) {
                case "PreMatch":
                    // Hide the match status - match yet to kick-off
                    status.setVisibility(View.GONE);
                break;
                case "FullTime":
                    // Display penalties if available
                    status.setVisibility(View.GONE);
                    // Runs after status is hidden, so the status line reappears only when
                    // displayPenalties finds both shoot-out scores.
                    displayPenalties(fixture, home, away);
                    break;
                case "Postponed":
                    // Letters replace both scores, so a postponed card shows P and P instead of
                    // the team data scores.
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
                // Any period not listed is treated as in play: a match minute of 90 shows "90'
                // MINS", and no minute shows "LIVE".
                default:
                    // Handle live scores in a like-for-like fashion to live match card
                    status.setVisibility(View.VISIBLE);
                    if(fixture.getMatchMinute() != null) {
                        status.setText(fixture.getMatchMinute() + "' MINS");
                    } else {
                        status.setText("LIVE");
                    }
                    break;
            }

            // Handle clicks on the whole card - engage the callback
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is replaced on each bind and captures this call's fixture, so a
                    // tap reports the fixture currently on the card.
                    mCallback.MatchClicked(fixture);
                }
            });
        }
    }

    /**
     * Writes the shoot-out line only when both teams have a shoot-out score; otherwise status
     * keeps the GONE state set by the FullTime case. Both scores are parsed with Integer.valueOf,
     * so a non-numeric value throws NumberFormatException.
     */
    private void displayPenalties(Fixture fixture, String home, String away) {
        if(fixture.getTeamData().get(0).getPenaltyShootOutScore() != null && fixture.getTeamData().get(1).getPenaltyShootOutScore() != null)
        {
            int homePens = Integer.valueOf(fixture.getTeamData().get(0).getPenaltyShootOutScore());
            int awayPens = Integer.valueOf(fixture.getTeamData().get(1).getPenaltyShootOutScore());

            // The winner's count is written first: home 4 and away 3 gives "<home> win 4-3 on
            // penalties", while home 3 and away 5 gives "<away> win 5-3 on penalties".
            if(homePens > awayPens) {
                // Home team won
                status.setText(home + " win " + homePens + "-" + awayPens + " on penalties");
            } else {
                // Away team won
                status.setText(away + " win " + awayPens + "-" + homePens + " on penalties");
            }
            status.setVisibility(View.VISIBLE);
        }
    }
}
