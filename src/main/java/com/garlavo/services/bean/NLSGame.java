/*
 * Serializable game record with identifying strings, teams, times, league and sport data, access
 * flags, blackout info and several lists of related programs, purchases and downloads. Its state
 * is stored as a raw int. getGameState maps that int onto the nested GameState enum through the
 * GAMESTATE constants, while getOriginalGameState returns the int unchanged. Apart from that
 * mapping, every getter returns its field as stored, and nothing in the class assigns fields.
 * toString walks every field, expanding the nested teams, blackout and lists.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

/**
 * NM Model For game item.
 */

public class NLSGame implements Serializable {

    /**
     * Fixed serialization id; changing it breaks deserializing instances written with the old id.
     */
    private static final long serialVersionUID = 3733277704825112025L;

    /**
     * The GAMESTATE constants are both the raw codes stored in gameState and the values handed to
     * each GameState constant, so the two sets must stay in step.
     */
    public static final int GAMESTATE_UNAVAILABLE = -1;

    public static final int GAMESTATE_UPCOMING = 0;

    public static final int GAMESTATE_LIVE = 1;

    public static final int GAMESTATE_DVR = 2;

    public static final int GAMESTATE_ARCHIVE = 3;

    public static final int GAMESTATE_PENDING = 4;

    public String getId() {
        return id;
    }

    public String getExtId() {
        return extId;
    }

    public String getDate() {
        return date;
    }

    public String getDateTimeGMT() {
        return dateTimeGMT;
    }

    public String getLogo() {
        return logo;
    }

    public String getSportId() {
        return sportId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getSeason() {
        return season;
    }

    /**
     * Returns the stored flag; it is not derived from type or gameType.
     */
    public boolean isGame() {
        return isGame;
    }

    public NLSTeam getAwayTeam() {
        return awayTeam;
    }

    public NLSTeam getHomeTeam() {
        return homeTeam;
    }

    /**
     * A stored count, independent of the sizes of the highlight and related lists.
     */
    public int getAvailablePrograms() {
        return availablePrograms;
    }

    /**
     * Switches on the stored int: 0 gives UPCOMING, 1 LIVE, 2 LIVE_DVR, 3 ARCHIVE and 4 PENDING.
     * Any other code, such as -1 or 9, falls to default and yields UNAVAILABLE. A stored 2
     * therefore returns LIVE_DVR, whose getValue is 2.
     */
    public GameState getGameState() {
        switch (gameState) {
            case GAMESTATE_UPCOMING:
                return GameState.UPCOMING;
            case GAMESTATE_LIVE:
                return GameState.LIVE;
            case GAMESTATE_DVR:
                return GameState.LIVE_DVR;
            case GAMESTATE_ARCHIVE:
                return GameState.ARCHIVE;
            case GAMESTATE_PENDING:
                return GameState.PENDING;
            default:
                // Unknown states map to UNAVAILABLE, carrying the raw value
                GameState unavailable = GameState.UNAVAILABLE;
                unavailable.value = gameState;
                return unavailable;
        }
    }

    /**
     * Returns the int exactly as stored, so codes that have no enum constant can still be told
     * apart here.
     */
    public int getOriginalGameState() {
        return gameState;
    }

    public String getStatsId() {
        return statsId;
    }

    public NLSBlackoutInfo getBlackout() {
        return blackout;
    }

    public boolean isNoAccess() {
        return noAccess;
    }

    public String getSeoName() {
        return seoName;
    }

    public String getEndDateTimeGMT() {
        return endDateTimeGMT;
    }

    public String getSportName() {
        return sportName;
    }

    public String getResult() {
        return result;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getRound() {
        return round;
    }

    public String getMultiCameras() {
        return multiCameras;
    }

    public int getGameType() {
        return gameType;
    }

    public String getNotes() {
        return notes;
    }

    public String getBlackoutStations() {
        return blackoutStations;
    }

    public String getTbd() {
        return tbd;
    }

    public String getFree() {
        return free;
    }

    public List<NLSProgram> getHighlight() {
        return highlight;
    }

    public List<NLSProgram> getRelated() {
        return related;
    }

    public boolean isSportHomeFirst() {
        return sportHomeFirst;
    }

    public String getExtraTeams() {
        return extraTeams;
    }

    public String getSportGender() {
        return sportGender;
    }

    public String getWeek() {
        return week;
    }

    public String getGamePack() {
        return gamePack;
    }

    /**
     * Purchases for this game use NLSProgramPurchase, while bundlePurchases reuse the
     * NLSBundlePurchase type shared with NLSChannel.
     */
    public List<NLSProgramPurchase> getGamePurchases() {
        return gamePurchases;
    }

    public List<NLSBundlePurchase> getBundlePurchases() {
        return bundlePurchases;
    }

    public List<NLSDownload> getDownloads() {
        return downloads;
    }

    public List<String> getAccessSkus() {
        return accessSkus;
    }

    public String getType() {
        return type;
    }

    public String getGrouping() {
        return grouping;
    }

    public String getImage() {
        return image;
    }

    public boolean isDrm() {
        return drm;
    }

    /**
     * Prints every field, recursing into the teams, the blackout and the five lists, so the output
     * can be long for games with many related programs.
     */
    @Override
    public String toString() {
        return "NLSGame{" +
                "id='" + id + '\'' +
                ", extId='" + extId + '\'' +
                ", seoName='" + seoName + '\'' +
                ", date='" + date + '\'' +
                ", dateTimeGMT='" + dateTimeGMT + '\'' +
                ", endDateTimeGMT='" + endDateTimeGMT + '\'' +
                ", logo='" + logo + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", leagueName='" + leagueName + '\'' +
                ", sportId='" + sportId + '\'' +
                ", sportName='" + sportName + '\'' +
                ", season='" + season + '\'' +
                ", isGame=" + isGame +
                ", result='" + result + '\'' +
                ", awayTeam=" + awayTeam +
                ", homeTeam=" + homeTeam +
                ", availablePrograms=" + availablePrograms +
                ", gameState=" + gameState +
                ", statsId='" + statsId + '\'' +
                ", blackout=" + blackout +
                ", noAccess=" + noAccess +
                ", round='" + round + '\'' +
                ", multiCameras='" + multiCameras + '\'' +
                ", notes='" + notes + '\'' +
                ", blackoutStations='" + blackoutStations + '\'' +
                ", gameType=" + gameType +
                ", tbd='" + tbd + '\'' +
                ", free='" + free + '\'' +
                ", sportHomeFirst=" + sportHomeFirst +
                ", extraTeams='" + extraTeams + '\'' +
                ", sportGender='" + sportGender + '\'' +
                ", week='" + week + '\'' +
                ", gamePack='" + gamePack + '\'' +
                ", type='" + type + '\'' +
                ", drm=" + drm +
                ", highlight=" + highlight +
                ", related=" + related +
                ", gamePurchases=" + gamePurchases +
                ", bundlePurchases=" + bundlePurchases +
                ", downloads=" + downloads +
                ", name='" + name + '\'' +
                ", location='" + location + '\'' +
                ", grouping='" + grouping + '\'' +
                ", image='" + image + '\'' +
                ", accessSkus=" + accessSkus +
                '}';
    }

    private String id;

    // External id.
    private String extId;

    private String seoName;

    private String date;

    /**
     * Dates and times are kept as unparsed Strings, so any parsing or time-zone handling is left
     * to the caller.
     */
    private String dateTimeGMT;

    private String endDateTimeGMT;

    private String logo;

    private String leagueId;

    private String leagueName;

    private String sportId;

    private String sportName;

    private String season;

    private boolean isGame;

    private String result;

    /**
     * awayTeam and homeTeam are NLSTeam references that stay null when absent; toString prints
     * them through NLSTeam's own toString.
     */
    private NLSTeam awayTeam;

    private NLSTeam homeTeam;

    // Available programs.
    private int availablePrograms;

    // Game state.
    private int gameState;

    private String statsId;

    /**
     * Game-level blackout object; blackoutStations below is a separate raw string, and nothing
     * here keeps the two consistent.
     */
    private NLSBlackoutInfo blackout;

    private boolean noAccess;

    private String round;

    private String multiCameras;

    private String notes;

    private String blackoutStations;

    /**
     * gameType is an int while type is a String; they are separate fields with separate getters.
     */
    private int gameType;

    private String tbd;

    private String free;

    /**
     * Stored flag only; no getter reorders awayTeam and homeTeam based on it.
     */
    private boolean sportHomeFirst;

    private String extraTeams;

    private String sportGender;

    private String week;

    private String gamePack;

    private String type;

    private boolean drm;

    // Highlights list.
    private List<NLSProgram> highlight;

    // Related programs.
    private List<NLSProgram> related;

    // Purchases list.
    private List<NLSProgramPurchase> gamePurchases;

    // Bundle purchases list.
    private List<NLSBundlePurchase> bundlePurchases;

    // Downloads list.
    private List<NLSDownload> downloads;

    private String name;

    private String location;

    private String grouping;

    private String image;

    // Access skus
    private List<String> accessSkus;

    /**
     * Enum view of the raw codes; each constant carries the matching GAMESTATE int, which getValue
     * reads back.
     */
    public enum GameState {
        UNAVAILABLE(GAMESTATE_UNAVAILABLE),
        UPCOMING(GAMESTATE_UPCOMING),
        LIVE(GAMESTATE_LIVE),
        LIVE_DVR(GAMESTATE_DVR),
        ARCHIVE(GAMESTATE_ARCHIVE),
        PENDING(GAMESTATE_PENDING);

        private int value;

        /**
         * Runs once per constant when the enum is initialized, setting each value from its
         * GAMESTATE code.
         */
        GameState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
