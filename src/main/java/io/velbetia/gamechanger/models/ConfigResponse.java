/*
 * Mirrors the app config reply as nested Gson classes: Core holds the article stylesheet, and
 * Sport wraps Football, which holds the match-centre, ticketing, stadium finder and notification
 * settings. Readers walk the chain from sport to football and must check each step for null, as
 * Fixture.setFixtureBackground does before it reads the background keys.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.notifications.NotificationTopicCategory;
import io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder.StadiumFinder;

import java.util.List;
import java.util.Map;

/**
 * The app config: core settings and the football settings under sport. Gson fills the fields by
 * the JSON keys; any key absent leaves its field null.
 */
public class ConfigResponse {

    @SerializedName("core")
    @Expose
    private Core core;
    @SerializedName("sport")
    @Expose
    private Sport sport;

    public Core getCore() {
        return core;
    }

    public Sport getSport() {
        return sport;
    }

    /**
     * Core maps only the stylesheet, and Gson ignores any other key under core.
     */
    public static class Core {
        /**
         * CSS added to the web blocks of news articles.
         */
        @SerializedName("stylesheet")
        @Expose
        private String stylesheet;

        public String getStylesheet() {
            return stylesheet;
        }
    }

    /**
     * A single-key wrapper, so the JSON path sport.football maps onto the class tree.
     */
    public static class Sport {
        @SerializedName("football")
        @Expose
        private Football football;

        public Football getFootball() {
            return football;
        }
    }

    public static class Football {
        @SerializedName("ecalLink")
        @Expose
        private String ecalLink;
        /**
         * A Boolean object rather than a boolean, so a missing key stays null and callers can tell
         * absent from false; unboxing it straight into a boolean throws on null.
         */
        @SerializedName("hideBuyTickets")
        @Expose
        private Boolean hideBuyTickets;
        /**
         * Image-handler keys read by Fixture.setFixtureBackground, which picks home or away by the
         * fixture's homeOrAway and falls back to a bundled image when the key is null.
         */
        @SerializedName("matchCentreHomeBackgroundKey")
        @Expose
        private String matchCentreHomeBackgroundKey;
        @SerializedName("matchCentreAwayBackgroundKey")
        @Expose
        private String matchCentreAwayBackgroundKey;
        /**
         * Keyed by team ID.
         */
        @SerializedName("matchCentreTicketingURLs")
        @Expose
        private Map<String, MatchCentreTicketingUrl> matchCentreTicketingURLs;
        @SerializedName("stadiumFinder")
        @Expose
        private StadiumFinder stadiumFinder;
        @SerializedName("notificationsTitle")
        @Expose
        private String notificationsTitle;
        @SerializedName("notificationsDescription")
        @Expose
        private String notificationsDescription;
        /**
         * Null when the config has no topicCategories key; an empty array gives an empty list.
         */
        @SerializedName("topicCategories")
        @Expose
        private List<NotificationTopicCategory> topicCategories;
        /**
         * Topics the app should no longer be subscribed to.
         */
        @SerializedName("deprecatedTopics")
        @Expose
        private List<String> deprecatedTopics;

        public String getEcalLink() {
            return ecalLink;
        }

        public Boolean getHideBuyTickets() {
            return hideBuyTickets;
        }

        public String getMatchCentreHomeBackgroundKey() {
            return matchCentreHomeBackgroundKey;
        }

        public String getMatchCentreAwayBackgroundKey() {
            return matchCentreAwayBackgroundKey;
        }

        /**
         * Returns the map as Gson built it, so a get on a team ID missing from the config gives
         * null and callers need a fallback.
         */
        public Map<String, MatchCentreTicketingUrl> getMatchCentreTicketingURLs() {
            return matchCentreTicketingURLs;
        }

        public StadiumFinder getStadiumFinder() {
            return stadiumFinder;
        }

        public String getNotificationsTitle() {
            return notificationsTitle;
        }

        public String getNotificationsDescription() {
            return notificationsDescription;
        }

        public List<NotificationTopicCategory> getTopicCategories() {
            return topicCategories;
        }

        public List<String> getDeprecatedTopics() {
            return deprecatedTopics;
        }
    }
}
