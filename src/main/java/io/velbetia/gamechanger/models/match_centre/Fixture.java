/*
 * Models one match and drives its data-binding views. Gson fills the fields, and the helpers read
 * teamData through getTeam, which checks the list's bounds, and find the opponent from homeOrAway,
 * so an absent or short team list yields null or a hidden row. Image loaders join image keys to
 * GcApiUrlsJvm.IMAGE_HANDLER_URL and hand the URLs to Glide; the background loader also reads the
 * stored app config.
 */
package io.velbetia.gamechanger.models.match_centre;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * One match as the fixtures API gives it. teamData holds the home side at 0 and the away side at
 * 1; homeOrAway tells which of them is the club. Gson fills the fields by the JSON keys; the
 * static methods are the data-binding loaders the generated binding classes call, and they accept
 * a null fixture.
 */
public class Fixture implements Serializable {

    /**
     * A fixed version id lets a stored or passed Fixture be read back after fields are added.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("matchID")
    @Expose
    private String matchID;
    /**
     * Integer objects, so a missing season or competition stays null instead of zero.
     */
    @SerializedName("seasonID")
    @Expose
    private Integer seasonID;
    @SerializedName("competitionID")
    @Expose
    private Integer competitionID;
    @SerializedName("competitionName")
    @Expose
    private String competitionName;
    @SerializedName("competitionIcons")
    @Expose
    private CompetitionIcons competitionIcons;
    @SerializedName("competitionIconCustom")
    @Expose
    private String competitionIconCustom;
    /**
     * Named after its JSON key; loadCompetitionLogo uses the key of this ImageData as its last
     * fallback.
     */
    @SerializedName("competitionImage_Custom")
    @Expose
    private ImageData competitionImage_Custom;
    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("matchMinute")
    @Expose
    private String matchMinute;
    /**
     * A primitive boolean, so a missing isLive key leaves false and an absent flag reads as not
     * live.
     */
    @SerializedName("isLive")
    @Expose
    private boolean isLive;
    /**
     * Compared exactly against "Home" by getOpponentIndex and setFixtureBackground; any other
     * value, null included, counts as away.
     */
    @SerializedName("homeOrAway")
    @Expose
    private String homeOrAway;
    @SerializedName("homeTeamID")
    @Expose
    private String homeTeamID;
    @SerializedName("awayTeamID")
    @Expose
    private String awayTeamID;
    /**
     * Always read through getTeam, which returns null for a missing or short list, so a list
     * holding only the home side makes every away lookup null.
     */
    @SerializedName("teamData")
    @Expose
    private List<TeamDatum> teamData;
    @SerializedName("kickOff")
    @Expose
    private String kickOff;
    /**
     * Parsed by getKickOffUTCTimestamp and formatted with kickOffTZ by loadKickoffTime; the other
     * kick-off fields are shown as sent.
     */
    @SerializedName("kickOffUTC")
    @Expose
    private String kickOffUTC;
    @SerializedName("kickOffTZ")
    @Expose
    private String kickOffTZ;
    @SerializedName("kickOffTime_Custom")
    @Expose
    private String kickOffTime_Custom;
    @SerializedName("kickOffDate_Custom")
    @Expose
    private String kickOffDate_Custom;
    @SerializedName("venue")
    @Expose
    private String venue;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("attendance")
    @Expose
    private String attendance;
    @SerializedName("matchOfficial")
    @Expose
    private List<MatchOfficial> matchOfficial;
    @SerializedName("mediaAssets")
    @Expose
    private MediaAssets mediaAssets;
    /**
     * Declared as a HashMap, and getBroadcasts hands it out as a plain Map.
     */
    @SerializedName("broadcasts")
    @Expose
    private HashMap<String, BroadcastInfo> broadcasts;
    @SerializedName("postponedReason")
    @Expose
    private String postponedReason;
    @SerializedName("abandonedReason")
    @Expose
    private String abandonedReason;
    @SerializedName("additionalInfo")
    @Expose
    private String additionalInfo;
    /**
     * custom and hideAppMatchCentre are primitives, so absent keys read as false.
     */
    @SerializedName("custom")
    @Expose
    private boolean custom;
    @SerializedName("hideAppMatchCentre")
    @Expose
    private boolean hideAppMatchCentre;
    /**
     * Set by the app, not read from JSON: a featured match marked this way shows its live buttons.
     */
    private boolean forceVideoAudioButtonsToAppear;

    /**
     * A match official; the first in the list is shown as the referee.
     */
    public static class MatchOfficial implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("surname")
        @Expose
        private String surname;

        public String getFirstName() {
            return firstName;
        }

        public String getSurname() {
            return surname;
        }
    }

    public String getMatchID() {
        return matchID;
    }

    public Integer getSeasonID() {
        return seasonID;
    }

    public Integer getCompetitionID() {
        return competitionID;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public CompetitionIcons getCompetitionIcons() {
        return competitionIcons;
    }

    public String getCompetitionIconCustom() {
        return competitionIconCustom;
    }

    public ImageData getCompetitionImage_Custom() {
        return competitionImage_Custom;
    }

    public String getPeriod() {
        return period;
    }

    public String getMatchMinute() {
        return matchMinute;
    }

    public boolean isLive() {
        return isLive;
    }

    public String getHomeOrAway() {
        return homeOrAway;
    }

    public String getHomeTeamID() {
        return homeTeamID;
    }

    public String getAwayTeamID() {
        return awayTeamID;
    }

    public List<TeamDatum> getTeamData() {
        return teamData;
    }

    public String getKickOff() {
        return kickOff;
    }

    public String getKickOffUTC() {
        return kickOffUTC;
    }

    public String getKickOffTZ() {
        return kickOffTZ;
    }

    /**
     * Kick-off as epoch milliseconds, read from kickOffUTC; 0 when that is missing or unreadable.
     */
    public long getKickOffUTCTimestamp() {
        // A missing kick-off returns the same 0 as unreadable text, so callers cannot tell the two
        // apart.
        if (kickOffUTC == null) {
            return 0;
        }
        // A new formatter on each call, since a SimpleDateFormat keeps parse state and is not
        // thread-safe; the fixed locale keeps parsing the same on every device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
        // The text carries no zone, so it is read as UTC; without this line the device zone would
        // shift the result by its offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // parse(String) reads from the start and may stop before the end, so a fraction or
            // zone suffix after the seconds does not make it fail.
            return format.parse(kickOffUTC).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public String getKickOffTime_Custom() {
        return kickOffTime_Custom;
    }

    public String getKickOffDate_Custom() {
        return kickOffDate_Custom;
    }

    public String getVenue() {
        return venue;
    }

    public String getCity() {
        return city;
    }

    public String getAttendance() {
        return attendance;
    }

    public List<MatchOfficial> getMatchOfficial() {
        return matchOfficial;
    }

    public MediaAssets getMediaAssets() {
        return mediaAssets;
    }

    public Map<String, BroadcastInfo> getBroadcasts() {
        return broadcasts;
    }

    public String getPostponedReason() {
        return postponedReason;
    }

    public String getAbandonedReason() {
        return abandonedReason;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public boolean getCustom() {
        return custom;
    }

    public boolean getHideAppMatchCentre() {
        return hideAppMatchCentre;
    }

    public boolean getForceVideoAudioButtonsToAppear() {
        return forceVideoAudioButtonsToAppear;
    }

    /**
     * The only way this flag changes, so a freshly parsed Fixture starts with false.
     */
    public void setForceVideoAudioButtonsToAppear(boolean forceVideoAudioButtonsToAppear) {
        this.forceVideoAudioButtonsToAppear = forceVideoAudioButtonsToAppear;
    }

    /**
     * The ticket and hospitality links come from the match's media assets.
     */
    public String getTicketUrl() {
        // Null when the match has no media assets; otherwise it returns whatever the assets hold.
        return mediaAssets != null ? mediaAssets.getTicketUrl() : null;
    }

    public String getHospitalityUrl() {
        return mediaAssets != null ? mediaAssets.getHospitalityUrl() : null;
    }

    /**
     * Index in teamData of the club's opponent: the away side (1) when the club is at home.
     */
    private int getOpponentIndex() {
        // Example: homeOrAway "Home" gives 1, while "Away", "home" or null give 0, which treats
        // the club as away and the home side as the opponent.
        return "Home".equals(homeOrAway) ? 1 : 0;
    }

    private TeamDatum getTeam(int index) {
        // Null for a null list or for an index at or past its size; in a list with only one entry,
        // index 1 gives null.
        return teamData != null && teamData.size() > index ? teamData.get(index) : null;
    }

    /**
     * The opponent's name; shortName picks its short name when it has one.
     */
    public String getTeamOpponentName(boolean shortName) {
        // Example: for a club at home whose opponent has a null short name, the full teamName is
        // returned even when shortName is true.
        TeamDatum opponent = getTeam(getOpponentIndex());
        if (opponent == null) {
            return null;
        }
        if (shortName && opponent.getShortTeamName() != null) {
            return opponent.getShortTeamName();
        }
        return opponent.getTeamName();
    }

    /**
     * The score row shows once either side has a score.
     */
    public int getScoreVisibility() {
        TeamDatum home = getTeam(0);
        TeamDatum away = getTeam(1);
        // One side with a score is enough, so "0" for one side and null for the other still shows
        // the row.
        boolean hasScore = (home != null && home.getScore() != null) || (away != null && away.getScore() != null);
        // GONE rather than INVISIBLE, so the hidden row takes no layout space.
        return hasScore ? View.VISIBLE : View.GONE;
    }

    /**
     * Lineups count as available once both sides have players listed.
     */
    public boolean lineupsAvailable() {
        TeamDatum home = getTeam(0);
        TeamDatum away = getTeam(1);
        // Both lists must be non-empty; one side with players and the other with an empty or
        // missing list gives false.
        return home != null && away != null
                && home.getTeamPlayers() != null && !home.getTeamPlayers().isEmpty()
                && away.getTeamPlayers() != null && !away.getTeamPlayers().isEmpty();
    }

    /**
     * Loads imageKey, or without one the configured home or away match-centre background, or
     * without that the bundled home or away image.
     */
    public void setFixtureBackground(Context context, ImageView imageView, String imageKey) {
        // Any value other than exactly "Home" picks the away background and the away fallback
        // image.
        boolean home = "Home".equals(homeOrAway);
        String key = imageKey;
        if (key == null) {
            // The config is read only when no key was passed, and every link of its chain is
            // checked for null.
            ConfigResponse config = StorageUtil.getInstance(context).getConfig();
            if (config != null && config.getSport() != null && config.getSport().getFootball() != null) {
                key = home ? config.getSport().getFootball().getMatchCentreHomeBackgroundKey()
                        : config.getSport().getFootball().getMatchCentreAwayBackgroundKey();
            }
        }
        // Reached with null when the config is missing or when it has no key for this side.
        if (key == null) {
            imageView.setImageResource(home ? R.mipmap.match_centre_background_home : R.mipmap.match_centre_background_away);
        } else {
            // The key is appended to the handler base with no extension added.
            Glide.with(context).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + key).into(imageView);
        }
    }

    /**
     * Data binding calls this only when both attributes are set on the view; teamIndex is 0 for
     * home and 1 for away.
     */
    @BindingAdapter({"loadTeamCrest", "teamIndex"})
    public static void loadTeamCrest(ImageView view, Fixture fixture, int index) {
        // A null fixture or a missing side leaves the view's current image.
        if (fixture == null || fixture.getTeam(index) == null) {
            return;
        }
        // A boolean resource, so each build or resource configuration can choose between the
        // regular and the alternative crest.
        boolean altCrest = view.getResources().getBoolean(R.bool.match_centre_use_alt_crest);
        Glide.with(view.getContext())
                .load(ImageUtil.getTeamCrestUri(view.getContext(), fixture, index, altCrest))
                .into(view);
    }

    @BindingAdapter("loadOpponentCrest")
    public static void loadOpponentCrest(ImageView view, Fixture fixture) {
        // The guard is needed here because getOpponentIndex is called before loadTeamCrest can
        // check the fixture.
        if (fixture != null) {
            loadTeamCrest(view, fixture, fixture.getOpponentIndex());
        }
    }

    /**
     * The kick-off in the match's time zone, in the given SimpleDateFormat pattern.
     */
    @BindingAdapter({"loadKickoffTime", "kickoffFormat"})
    public static void loadKickoffTime(TextView view, Fixture fixture, String format) {
        // Without a UTC kick-off the text is left unchanged.
        if (fixture != null && fixture.getKickOffUTC() != null) {
            view.setText(DateUtil.formatFixtureDate(view.getContext(), fixture.getKickOffUTC(), fixture.getKickOffTZ(), format));
        }
    }

    /**
     * The form some layouts bind to a plain string: a text view shows it, other views are left
     * as they are.
     */
    @BindingAdapter("loadKickoffTime")
    public static void loadKickoffTime(View view, String text) {
        // Data binding chooses between the two loadKickoffTime adapters by the type of the bound
        // value: a String lands here, and a Fixture with kickoffFormat goes to the other one.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * A link row: the view opens the URL when tapped, and has no click when there is none.
     */
    public static void openLinkOnClick(View view, String url) {
        // A null URL sets a null listener, which removes any listener left by an earlier call.
        view.setOnClickListener(url == null ? null
                : v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    /**
     * The competition's pill, white when colour is "white" and full colour otherwise, falling
     * back to the custom competition image; a custom competition icon replaces either.
     */
    @BindingAdapter({"loadCompetitionLogo", "logoColour"})
    public static void loadCompetitionLogo(ImageView view, Fixture fixture, String colour) {
        if (fixture == null) {
            return;
        }
        // Example: with no custom icon, pills present and colour "White", the case-sensitive
        // equals fails and the full-colour pill is chosen.
        String url = null;
        if (fixture.getCompetitionIconCustom() != null) {
            // Only the custom icon key gets ".png" appended; the pill and ImageData keys are used
            // as sent.
            url = GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png";
        } else if (fixture.getCompetitionIcons() != null) {
            url = GcApiUrlsJvm.IMAGE_HANDLER_URL + ("white".equals(colour)
                    ? fixture.getCompetitionIcons().getPillWhiteColour()
                    : fixture.getCompetitionIcons().getPillFullColour());
        } else if (fixture.getCompetitionImage_Custom() != null) {
            url = GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionImage_Custom().getKey();
        }
        // When none of the three sources is present, the view keeps whatever image it had.
        if (url != null) {
            // fitCenter scales the logo to fit inside the view without cropping.
            Glide.with(view.getContext()).load(url).fitCenter().into(view);
        }
    }

    /**
     * "H" or "A" for the club's side.
     */
    @BindingAdapter("loadBadgeText")
    public static void loadBadgeText(TextView view, Fixture fixture) {
        // The empty check keeps substring(0, 1) from throwing; "Home" gives "H" and "Away" gives
        // "A", and any other text shows its first letter.
        if (fixture != null && fixture.getHomeOrAway() != null && !fixture.getHomeOrAway().isEmpty()) {
            view.setText(fixture.getHomeOrAway().substring(0, 1));
        }
    }

    @BindingAdapter({"loadTeamNames", "teamIndex"})
    public static void loadTeamNames(TextView view, Fixture fixture, int index) {
        if (fixture != null && fixture.getTeam(index) != null) {
            view.setText(fixture.getTeam(index).getTeamName());
        }
    }

    @BindingAdapter({"loadTeamScores", "teamIndex"})
    public static void loadTeamScores(TextView view, Fixture fixture, int index) {
        if (fixture != null && fixture.getTeam(index) != null) {
            // Scores are strings passed straight through, so a null score before kick-off is set
            // as null text, which a TextView shows as empty.
            view.setText(fixture.getTeam(index).getScore());
        }
    }
}
