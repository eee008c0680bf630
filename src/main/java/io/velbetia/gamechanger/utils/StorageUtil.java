/*
 * Caches app data in SharedPreferences: strings, booleans and one string set are stored directly,
 * while models and lists pass through the private save and load pair as Gson JSON. getInstance
 * hands out the shared instance, each accessor uses its own fixed key, and entries tied to a match
 * or team append that id to a key prefix. Every write goes through apply, so a following read sees
 * it at once while the disk write happens in the background. The widget fixtures are the one value
 * written to a separate preferences file.
 */
package io.velbetia.gamechanger.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.fan_engagement.lineup_predictor.LineupPrediction;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.EcommerceLink;
import io.velbetia.gamechanger.models.NewsCategory;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.PromoOverlay;
import io.velbetia.gamechanger.models.SponsorLocation;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.ScorePrediction;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.potm.POTMData;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_play.StreamPlayFeed;
import io.velbetia.gamechanger.rewards.page_model.RewardsScreen;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's local cache: one preferences file (package name + ".storage") holding plain values and
 * Gson JSON. Getters return null (false for flags) when nothing has been saved.
 */
public class StorageUtil {

    /**
     * Static, and read or replaced only inside the synchronized getInstance.
     */
    private static StorageUtil mInstance;

    /**
     * Always the application context from getInstance, so keeping it in the static instance does
     * not hold an activity alive; it also opens the widget fixtures file.
     */
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * One Gson with default settings serves every key, so a model read back must have the shape it
     * was saved with.
     */
    private final Gson gson = new Gson();

    private StorageUtil(Context context) {
        this.context = context;
        // The file name follows the package, for example com.example.app.storage for package
        // com.example.app, in private mode so other apps cannot read it.
        prefs = context.getSharedPreferences(context.getPackageName() + ".storage", Context.MODE_PRIVATE);
    }

    /**
     * Bound to the application context; a new application (a new process) gets a new instance.
     */
    public static synchronized StorageUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Compares references: calls from any activity of the same application get the one
        // instance, and only a different application context replaces it.
        if (mInstance == null || mInstance.context != appContext) {
            mInstance = new StorageUtil(appContext);
        }
        return mInstance;
    }

    private void save(String key, Object value) {
        // Every model is written as a JSON string, whatever its type, and a later save under the
        // same key replaces it.
        prefs.edit().putString(key, gson.toJson(value)).apply();
    }

    private <T> T load(String key, Type type) {
        String json = prefs.getString(key, null);
        // A stored string that does not parse as the requested type makes Gson throw instead of
        // returning null; T is inferred at each call site and is not checked against type.
        return json == null ? null : gson.fromJson(json, type);
    }

    // PUSH

    public String getPushToken() {
        // Kept as a plain string, not JSON, so it bypasses load and save.
        return prefs.getString("PUSH_TOKEN", null);
    }

    public void savePushToken(String token) {
        // Passing null to putString removes the key, so getPushToken returns null again.
        prefs.edit().putString("PUSH_TOKEN", token).apply();
    }

    // CONFIG, PROMOS AND ONBOARDING

    public ConfigResponse getConfig() {
        return load("CONFIG", ConfigResponse.class);
    }

    public void saveConfig(ConfigResponse config) {
        save("CONFIG", config);
    }

    public List<PromoOverlay> getPromoOverlays() {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // PromoOverlay objects rather than generic maps.
        return load("PROMO_OVERLAYS", new TypeToken<List<PromoOverlay>>() {}.getType());
    }

    public void savePromoOverlays(List<PromoOverlay> promoOverlays) {
        save("PROMO_OVERLAYS", promoOverlays);
    }

    /**
     * Never null, and a copy, so callers may add ids and save the set back.
     */
    public Set<String> getViewedPromoIDs() {
        return new HashSet<>(prefs.getStringSet("VIEWED_PROMO_IDS", new HashSet<>()));
    }

    public void saveViewedPromoIDs(Set<String> ids) {
        // Replaces the whole stored set, so the full set must be passed, not only the new ids.
        prefs.edit().putStringSet("VIEWED_PROMO_IDS", ids).apply();
    }

    public boolean isOnboardingComplete() {
        // False when the flag has never been written.
        return prefs.getBoolean("ONBOARDING_COMPLETE", false);
    }

    public void setOnboardingComplete(boolean complete) {
        prefs.edit().putBoolean("ONBOARDING_COMPLETE", complete).apply();
    }

    public List<SponsorLocation> getSponsors() {
        return load("SPONSORS", new TypeToken<List<SponsorLocation>>() {}.getType());
    }

    public void saveSponsors(List<SponsorLocation> sponsors) {
        save("SPONSORS", sponsors);
    }

    public List<EcommerceLink> getEcommerceLinks() {
        return load("ECOMMERCE_LINKS", new TypeToken<List<EcommerceLink>>() {}.getType());
    }

    public void saveEcommerceLinks(List<EcommerceLink> links) {
        save("ECOMMERCE_LINKS", links);
    }

    public void saveThemePreference(String mode) {
        // Stored as a raw string; no value is checked here.
        prefs.edit().putString("THEME_PREFERENCE", mode).apply();
    }

    public boolean isTrackingOption() {
        return prefs.getBoolean("TRACKING_OPTION", false);
    }

    public void setTrackingOption(boolean isOptedIn) {
        prefs.edit().putBoolean("TRACKING_OPTION", isOptedIn).apply();
    }

    public RewardsScreen getRewardsScreen() {
        return load("REWARDS_SCREEN", RewardsScreen.class);
    }

    // TEAMS, PLAYERS AND VIDEO

    public List<Team> getSavedTeamsListDataV2() {
        return load("TEAMS_LIST_V2", new TypeToken<List<Team>>() {}.getType());
    }

    public void saveTeamsListDataV2(List<Team> teams) {
        save("TEAMS_LIST_V2", teams);
    }

    public List<Player> getFavouritePlayers() {
        return load("FAVOURITE_PLAYERS", new TypeToken<List<Player>>() {}.getType());
    }

    public void saveFavouritePlayers(List<Player> players) {
        save("FAVOURITE_PLAYERS", players);
    }

    /**
     * Sections and the feed are both VideoFeed but use separate keys, so saving one never
     * overwrites the other.
     */
    public VideoFeed getVideoSections() {
        return load("VIDEO_SECTIONS", VideoFeed.class);
    }

    public void saveVideoSections(VideoFeed videoFeed) {
        save("VIDEO_SECTIONS", videoFeed);
    }

    public VideoFeed getVideoFeed() {
        return load("VIDEO_FEED", VideoFeed.class);
    }

    public void saveVideoFeed(VideoFeed videoFeed) {
        save("VIDEO_FEED", videoFeed);
    }

    public StreamPlayFeed getStreamPlayFeed() {
        return load("STREAM_PLAY_FEED", StreamPlayFeed.class);
    }

    public void saveStreamPlayFeed(StreamPlayFeed streamPlayFeed) {
        save("STREAM_PLAY_FEED", streamPlayFeed);
    }

    // NEWS

    public List<News> getFeaturedNewsList() {
        return load("FEATURED_NEWS_LIST", new TypeToken<List<News>>() {}.getType());
    }

    public void saveFeaturedNewsList(List<News> newsList) {
        save("FEATURED_NEWS_LIST", newsList);
    }

    public List<News> getNewsList() {
        return load("NEWS_LIST", new TypeToken<List<News>>() {}.getType());
    }

    public void saveNewsList(List<News> newsList) {
        save("NEWS_LIST", newsList);
    }

    public List<NewsCategory> getSavedNewsCategories() {
        return load("NEWS_CATEGORIES", new TypeToken<List<NewsCategory>>() {}.getType());
    }

    public void saveNewsCategories(List<NewsCategory> categories) {
        save("NEWS_CATEGORIES", categories);
    }

    // MATCHES

    public Fixture getFeaturedMatch() {
        return load("FEATURED_MATCH", Fixture.class);
    }

    public void saveFeaturedMatch(Fixture fixture) {
        save("FEATURED_MATCH", fixture);
    }

    public void removeFeaturedMatch() {
        // After removal getFeaturedMatch returns null again, as before any save.
        prefs.edit().remove("FEATURED_MATCH").apply();
    }

    public boolean getSeasonEnded() {
        return prefs.getBoolean("SEASON_ENDED", false);
    }

    public void saveSeasonEnded(boolean seasonEnded) {
        prefs.edit().putBoolean("SEASON_ENDED", seasonEnded).apply();
    }

    public boolean getShowSeasonSummary() {
        return prefs.getBoolean("SHOW_SEASON_SUMMARY", false);
    }

    public void saveShowSeasonSummary(boolean showSeasonSummary) {
        prefs.edit().putBoolean("SHOW_SEASON_SUMMARY", showSeasonSummary).apply();
    }

    /**
     * The first saved team's fixtures go to the fixture widgets' own cache, which they read back
     * with getSavedFixtures.
     */
    public void saveFixtureList(List<Fixture> fixtures) {
        // Goes to its own preferences file named WIDGET_FIXTURE_LIST, not to prefs, so load cannot
        // read it back; each call replaces the whole list under a key of the same name.
        context.getSharedPreferences("WIDGET_FIXTURE_LIST", Context.MODE_PRIVATE)
                .edit().putString("WIDGET_FIXTURE_LIST", gson.toJson(fixtures)).apply();
    }

    public List<Fixture> getAggregatedFixtures(String teamID) {
        // One entry per team: teamID "12" uses key AGGREGATED_FIXTURES_12, and a null teamID falls
        // into AGGREGATED_FIXTURES_null through Java string concatenation.
        return load("AGGREGATED_FIXTURES_" + teamID, new TypeToken<List<Fixture>>() {}.getType());
    }

    public void saveAggregatedFixtures(String teamID, List<Fixture> fixtures) {
        save("AGGREGATED_FIXTURES_" + teamID, fixtures);
    }

    // PREDICTIONS AND VOTES

    public ScorePrediction getScorePrediction(String matchID) {
        return load("SCORE_PREDICTION_" + matchID, ScorePrediction.class);
    }

    public void saveScorePrediction(ScorePrediction prediction) {
        // The key comes from the prediction's own match id, so getScorePrediction with that id
        // reads it back and a second save for the match overwrites the first.
        save("SCORE_PREDICTION_" + prediction.getMatchID(), prediction);
    }

    public LineupPrediction getLineupPrediction(String matchID) {
        return load("LINEUP_PREDICTION_" + matchID, LineupPrediction.class);
    }

    public void saveLineupPredictions(LineupPrediction prediction) {
        // Stores a single prediction per match id, replacing any earlier one for that match.
        save("LINEUP_PREDICTION_" + prediction.getMatchID(), prediction);
    }

    /**
     * With submitted true, records the vote for this match first; returns whether a vote has been
     * recorded for it.
     */
    public boolean POTMVoteSubmitted(POTMData potmData, boolean submitted) {
        String key = "POTM_VOTE_" + potmData.getMatchID();
        if (submitted) {
            // apply updates the in-memory map at once, so the getBoolean just below already sees
            // true.
            prefs.edit().putBoolean(key, true).apply();
        }
        // Worked case: a first call with false returns false; a call with true returns true; later
        // calls with false keep returning true, since nothing here resets the key.
        return prefs.getBoolean(key, false);
    }
}
