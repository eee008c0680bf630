/*
 * Binds a live-match card: team labels, scores, kick-off text, a competition-specific background,
 * competition logo and crests are filled from a Fixture, then a status line is chosen from the
 * fixture's period. The constructor caches the child views and the score separator's inflated
 * text, so each bind can restore that text before the period switch may replace it. The whole
 * card's click listener returns the bound Fixture through AV_FixtureAdapter.ClickListener.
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

public class LiveMatchViewHolder extends RecyclerView.ViewHolder
{
    private Context mContext;
    private AV_FixtureAdapter.ClickListener mCallback;

    private View view;
    private AppCompatImageView cardBackground;
    private AppCompatImageView compLogo;
    private AppCompatImageView crestHome;
    private AppCompatImageView crestAway;
    private AppCompatTextView clubHome;
    private AppCompatTextView clubAway;
    private AppCompatTextView scoreHome;
    private AppCompatTextView scoreAway;
    private AppCompatTextView scoreSplit;
    /**
     * Separator text as inflated from the layout, captured once in the constructor and written
     * back at the start of every status step.
     */
    private CharSequence scoreSplitDefault;
    private AppCompatTextView dateTime;
    private AppCompatTextView status;

    /**
     * scoreSplit's text is read immediately after its lookup, so scoreSplitDefault holds the
     * layout's value before any bind has changed it.
     */
    public LiveMatchViewHolder(Context context, View itemView, AV_FixtureAdapter.ClickListener callback) {
        super(itemView);

        this.mContext = context;
        this.mCallback = callback;
        this.view = itemView;

        cardBackground = view.findViewById(R.id.live_match_card_background);
        compLogo = view.findViewById(R.id.live_match_card_competition_logo);
        crestHome = view.findViewById(R.id.live_match_card_club_crest_home);
        crestAway = view.findViewById(R.id.live_match_card_club_crest_away);
        clubHome = view.findViewById(R.id.live_match_card_club_name_home);
        clubAway = view.findViewById(R.id.live_match_card_club_name_away);
        scoreHome = view.findViewById(R.id.live_match_card_score_home);
        scoreAway = view.findViewById(R.id.live_match_card_score_away);
        scoreSplit = view.findViewById(R.id.live_match_card_score_split);
        scoreSplitDefault = scoreSplit.getText();
        dateTime = view.findViewById(R.id.live_match_card_date_time);
        status = view.findViewById(R.id.live_match_card_status);
    }

    /**
     * Ignores a null fixture. Team data index 0 is home and 1 is away. getPeriod() must be
     * non-null, because a switch on a null String throws NullPointerException.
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
            // Scores are written unconditionally here; the PreMatch branch below overwrites both
            // with empty text.
            scoreAway.setText(fixture.getTeamData().get(1).getScore());

            // Set the date/time
            if(fixture.getKickOffTime_Custom() != null) {
                // A custom kick-off string, when present, is shown as-is instead of the formatted
                // date.
                dateTime.setText(fixture.getKickOffTime_Custom());
            } else {
                dateTime.setText(DateUtil.formatFixtureDateV2(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
            }

            // Set the background image
            int fixtureImageResId = ImageUtil.getFixtureBackgroundResource(mContext, fixture.getCompetitionID());
            // A resource id of 0 or below is taken as no background for this competition, and
            // setImageResource is skipped.
            if(fixtureImageResId > 0) {
                cardBackground.setImageResource(fixtureImageResId);
            }

            // Set the competition logo
            String competitionLogoUrl = null;
            // Same precedence as the other match cards: competition icons first, the custom image
            // second, and no load when both are absent.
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
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, false)).into(crestHome);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, false)).into(crestAway);

            // Set the match status
            scoreSplit.setText(scoreSplitDefault);
            // Only the four listed strings get fixed labels; any other period falls to default and
            // is shown as live. Every branch sets status VISIBLE, so the status line is never
            // hidden on this card.
            switch(fixture.getPeriod()) {
                case "PreMatch":
                    // Blank out the score and show split
                    scoreHome.setText("");
                    scoreAway.setText("");
                    // The split text is changed only in this branch; other periods restore the
                    // layout's original split text.
                    scoreSplit.setText("-  -");

                    // Here status carries only the kick-off time, while dateTime above carries the
                    // date or the custom kick-off string.
                    status.setText("KO: " + DateUtil.formatKOTime(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
                    status.setVisibility(View.VISIBLE);
                break;
                case "FullTime":
                    status.setText("FT");
                    status.setVisibility(View.VISIBLE);
                    break;
                case "Postponed":
                    status.setText("POSTPONED");
                    status.setVisibility(View.VISIBLE);
                    break;
                case "Abandoned":
                    status.setText("ABANDONED");
                    status.setVisibility(View.VISIBLE);
                    break;
                default:
                    // "LIVE" is the fallback; with a match minute of 67 the text becomes "67'
                    // MINS".
                    status.setText("LIVE");
                    status.setVisibility(View.VISIBLE);
                    if(fixture.getMatchMinute() != null) {
                        status.setText(fixture.getMatchMinute() + "' MINS");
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
}
