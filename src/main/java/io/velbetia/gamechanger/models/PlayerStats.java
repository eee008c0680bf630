/*
 * Holds one set of per-player statistic counts as Gson maps them from a JSON object whose keys are
 * human-readable labels such as "Aerial Duels" or "Time Played". Each field is a boxed Integer
 * bound to its label by @SerializedName, so a label missing from the JSON leaves that field null
 * rather than zero. Callers read values through the getters and overwrite them through the
 * setters. No method derives one statistic from another or checks that related counts agree.
 * Implementing Serializable with a fixed serialVersionUID also lets instances go through Java
 * serialization.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class declares no constructor, so the implicit public no-argument one is available for Gson
 * and other reflective mappers to create an empty instance before they fill its fields.
 */
public class PlayerStats implements Serializable {

    @SerializedName("Aerial Duels")
    @Expose
    private Integer aerialDuels;
    /**
     * The label ends in a lowercase "lost" while the tackle labels further down use "Lost". A
     * payload that sends "Aerial Duels Lost" therefore leaves this field null.
     */
    @SerializedName("Aerial Duels lost")
    @Expose
    private Integer aerialDuelsLost;
    @SerializedName("Appearances")
    @Expose
    private Integer appearances;
    @SerializedName("Attempts from Set Pieces")
    @Expose
    private Integer attemptsFromSetPieces;
    @SerializedName("Backward Passes")
    @Expose
    private Integer backwardPasses;
    @SerializedName("Blocked Shots")
    @Expose
    private Integer blockedShots;
    @SerializedName("Clean Sheets")
    @Expose
    private Integer cleanSheets;
    /**
     * The three duel counts are stored independently. For example, a payload with Duels 10, Duels
     * won 6 and Duels lost 3 keeps all three as given, and nothing checks whether 6 plus 3 equals
     * 10.
     */
    @SerializedName("Duels")
    @Expose
    private Integer duels;
    @SerializedName("Duels lost")
    @Expose
    private Integer duelsLost;
    @SerializedName("Duels won")
    @Expose
    private Integer duelsWon;
    @SerializedName("Forward Passes")
    @Expose
    private Integer forwardPasses;
    @SerializedName("Games Played")
    @Expose
    private Integer gamesPlayed;
    @SerializedName("Goal Assists")
    @Expose
    private Integer goalAssists;
    @SerializedName("Goals")
    @Expose
    private Integer goals;
    @SerializedName("Goals Conceded")
    @Expose
    private Integer goalsConceded;
    @SerializedName("Goals Conceded Inside Box")
    @Expose
    private Integer goalsConcededInsideBox;
    /**
     * The ground-duel trio follows the same lowercase "lost"/"won" spelling as the general duel
     * keys. Any change of casing in the JSON source must be mirrored here, or these fields
     * silently stay null.
     */
    @SerializedName("Ground Duels")
    @Expose
    private Integer groundDuels;
    @SerializedName("Ground Duels lost")
    @Expose
    private Integer groundDuelsLost;
    @SerializedName("Ground Duels won")
    @Expose
    private Integer groundDuelsWon;
    /**
     * Like every field here, this is read as a whole number. A fractional JSON value such as 7.5,
     * or one outside the int range, makes Gson throw JsonSyntaxException, which fails the whole
     * object rather than just this field.
     */
    @SerializedName("Index")
    @Expose
    private Integer index;
    @SerializedName("Leftside Passes")
    @Expose
    private Integer leftsidePasses;
    @SerializedName("Open Play Passes")
    @Expose
    private Integer openPlayPasses;
    @SerializedName("Recoveries")
    @Expose
    private Integer recoveries;
    @SerializedName("Rightside Passes")
    @Expose
    private Integer rightsidePasses;
    /**
     * The parenthesised suffix is part of the key and must match character for character,
     * including the spaces around it.
     */
    @SerializedName("Shots Off Target (inc woodwork)")
    @Expose
    private Integer shotsOffTargetIncWoodwork;
    @SerializedName("Substitute On")
    @Expose
    private Integer substituteOn;
    @SerializedName("Successful Dribbles")
    @Expose
    private Integer successfulDribbles;
    @SerializedName("Successful Long Passes")
    @Expose
    private Integer successfulLongPasses;
    @SerializedName("Successful Open Play Passes")
    @Expose
    private Integer successfulOpenPlayPasses;
    @SerializedName("Successful Passes Opposition Half")
    @Expose
    private Integer successfulPassesOppositionHalf;
    @SerializedName("Successful Passes Own Half")
    @Expose
    private Integer successfulPassesOwnHalf;
    @SerializedName("Successful Short Passes")
    @Expose
    private Integer successfulShortPasses;
    @SerializedName("Tackles Lost")
    @Expose
    private Integer tacklesLost;
    @SerializedName("Tackles Won")
    @Expose
    private Integer tacklesWon;
    @SerializedName("Throw Ins to Opposition Player")
    @Expose
    private Integer throwInsToOppositionPlayer;
    /**
     * Using Integer instead of int keeps "key absent" (null) distinct from "key present with 0". A
     * primitive field would read 0 in both cases.
     */
    @SerializedName("Time Played")
    @Expose
    private Integer timePlayed;
    @SerializedName("Total Clearances")
    @Expose
    private Integer totalClearances;
    @SerializedName("Total Fouls Won")
    @Expose
    private Integer totalFoulsWon;
    @SerializedName("Total Losses Of Possession")
    @Expose
    private Integer totalLossesOfPossession;
    @SerializedName("Total Passes")
    @Expose
    private Integer totalPasses;
    @SerializedName("Total Shots")
    @Expose
    private Integer totalShots;
    /**
     * This key ends with a trailing space after the closing parenthesis, while the matching
     * unsuccessful-passes key below does not. A payload whose key lacks that space leaves this
     * field null.
     */
    @SerializedName("Total Successful Passes ( Excl Crosses & Corners ) ")
    @Expose
    private Integer totalSuccessfulPassesExclCrossesCorners;
    @SerializedName("Total Tackles")
    @Expose
    private Integer totalTackles;
    @SerializedName("Total Touches In Opposition Box")
    @Expose
    private Integer totalTouchesInOppositionBox;
    /**
     * Unlike the successful-passes key above, this label has no trailing space. The two keys are
     * not spelled symmetrically and must each match their source exactly.
     */
    @SerializedName("Total Unsuccessful Passes ( Excl Crosses & Corners )")
    @Expose
    private Integer totalUnsuccessfulPassesExclCrossesCorners;
    @SerializedName("Touches")
    @Expose
    private Integer touches;
    @SerializedName("Unsuccessful Crosses & Corners")
    @Expose
    private Integer unsuccessfulCrossesCorners;
    @SerializedName("Unsuccessful Crosses open play")
    @Expose
    private Integer unsuccessfulCrossesOpenPlay;
    @SerializedName("Unsuccessful Long Passes")
    @Expose
    private Integer unsuccessfulLongPasses;
    @SerializedName("Unsuccessful Passes Opposition Half")
    @Expose
    private Integer unsuccessfulPassesOppositionHalf;
    @SerializedName("Unsuccessful Passes Own Half")
    @Expose
    private Integer unsuccessfulPassesOwnHalf;
    @SerializedName("Unsuccessful Short Passes")
    @Expose
    private Integer unsuccessfulShortPasses;
    private final static long serialVersionUID = 1355446167634120133L;

    /**
     * Returns the stored box as is, which is null when the key was absent. Assigning the result to
     * an int unboxes it and throws NullPointerException in that case, e.g. int a =
     * stats.getAerialDuels() on a payload without "Aerial Duels".
     */
    public Integer getAerialDuels() {
        return aerialDuels;
    }

    public Integer getAerialDuelsLost() {
        return aerialDuelsLost;
    }

    public Integer getAppearances() {
        return appearances;
    }

    public Integer getAttemptsFromSetPieces() {
        return attemptsFromSetPieces;
    }

    public Integer getBackwardPasses() {
        return backwardPasses;
    }

    public Integer getBlockedShots() {
        return blockedShots;
    }

    public Integer getCleanSheets() {
        return cleanSheets;
    }

    public Integer getDuels() {
        return duels;
    }

    public Integer getDuelsLost() {
        return duelsLost;
    }

    public Integer getDuelsWon() {
        return duelsWon;
    }

    public Integer getForwardPasses() {
        return forwardPasses;
    }

    public Integer getGamesPlayed() {
        return gamesPlayed;
    }

    public Integer getGoalAssists() {
        return goalAssists;
    }

    public Integer getGoals() {
        return goals;
    }

    public Integer getGoalsConceded() {
        return goalsConceded;
    }

    public Integer getGoalsConcededInsideBox() {
        return goalsConcededInsideBox;
    }

    public Integer getGroundDuels() {
        return groundDuels;
    }

    public Integer getGroundDuelsLost() {
        return groundDuelsLost;
    }

    public Integer getGroundDuelsWon() {
        return groundDuelsWon;
    }

    /**
     * May be null like the other getters. Code that sorts or compares players by this value has to
     * handle null before unboxing.
     */
    public Integer getIndex() {
        return index;
    }

    public Integer getLeftsidePasses() {
        return leftsidePasses;
    }

    public Integer getOpenPlayPasses() {
        return openPlayPasses;
    }

    public Integer getRecoveries() {
        return recoveries;
    }

    public Integer getRightsidePasses() {
        return rightsidePasses;
    }

    public Integer getShotsOffTargetIncWoodwork() {
        return shotsOffTargetIncWoodwork;
    }

    public Integer getSubstituteOn() {
        return substituteOn;
    }

    public Integer getSuccessfulDribbles() {
        return successfulDribbles;
    }

    public Integer getSuccessfulLongPasses() {
        return successfulLongPasses;
    }

    public Integer getSuccessfulOpenPlayPasses() {
        return successfulOpenPlayPasses;
    }

    public Integer getSuccessfulPassesOppositionHalf() {
        return successfulPassesOppositionHalf;
    }

    public Integer getSuccessfulPassesOwnHalf() {
        return successfulPassesOwnHalf;
    }

    public Integer getSuccessfulShortPasses() {
        return successfulShortPasses;
    }

    public Integer getTacklesLost() {
        return tacklesLost;
    }

    public Integer getTacklesWon() {
        return tacklesWon;
    }

    public Integer getThrowInsToOppositionPlayer() {
        return throwInsToOppositionPlayer;
    }

    /**
     * A null here means the label was missing, not zero time. Arithmetic such as a per-game
     * average must test for null before dividing by getGamesPlayed(), which can itself be null or
     * 0.
     */
    public Integer getTimePlayed() {
        return timePlayed;
    }

    public Integer getTotalClearances() {
        return totalClearances;
    }

    public Integer getTotalFoulsWon() {
        return totalFoulsWon;
    }

    public Integer getTotalLossesOfPossession() {
        return totalLossesOfPossession;
    }

    public Integer getTotalPasses() {
        return totalPasses;
    }

    /**
     * Totals are not recomputed from their parts. This returns the stored value even if
     * getBlockedShots and getShotsOffTargetIncWoodwork were later set to numbers that no longer
     * add up to it.
     */
    public Integer getTotalShots() {
        return totalShots;
    }

    public Integer getTotalSuccessfulPassesExclCrossesCorners() {
        return totalSuccessfulPassesExclCrossesCorners;
    }

    /**
     * The tackle total is kept separately from tacklesWon and tacklesLost. A caller that needs
     * them consistent must compare the three values itself.
     */
    public Integer getTotalTackles() {
        return totalTackles;
    }

    public Integer getTotalTouchesInOppositionBox() {
        return totalTouchesInOppositionBox;
    }

    public Integer getTotalUnsuccessfulPassesExclCrossesCorners() {
        return totalUnsuccessfulPassesExclCrossesCorners;
    }

    public Integer getTouches() {
        return touches;
    }

    public Integer getUnsuccessfulCrossesCorners() {
        return unsuccessfulCrossesCorners;
    }

    public Integer getUnsuccessfulCrossesOpenPlay() {
        return unsuccessfulCrossesOpenPlay;
    }

    public Integer getUnsuccessfulLongPasses() {
        return unsuccessfulLongPasses;
    }

    public Integer getUnsuccessfulPassesOppositionHalf() {
        return unsuccessfulPassesOppositionHalf;
    }

    public Integer getUnsuccessfulPassesOwnHalf() {
        return unsuccessfulPassesOwnHalf;
    }

    public Integer getUnsuccessfulShortPasses() {
        return unsuccessfulShortPasses;
    }

    /**
     * Setters accept null and negative values without any check. After setAerialDuels(null), Gson
     * with its default settings leaves "Aerial Duels" out of toJson output, because null fields
     * are omitted unless serializeNulls is enabled.
     */
    public void setAerialDuels(Integer aerialDuels) {
        this.aerialDuels = aerialDuels;
    }

    public void setAerialDuelsLost(Integer aerialDuelsLost) {
        this.aerialDuelsLost = aerialDuelsLost;
    }

    public void setAppearances(Integer appearances) {
        this.appearances = appearances;
    }

    public void setAttemptsFromSetPieces(Integer attemptsFromSetPieces) {
        this.attemptsFromSetPieces = attemptsFromSetPieces;
    }

    public void setBackwardPasses(Integer backwardPasses) {
        this.backwardPasses = backwardPasses;
    }

    public void setBlockedShots(Integer blockedShots) {
        this.blockedShots = blockedShots;
    }

    public void setCleanSheets(Integer cleanSheets) {
        this.cleanSheets = cleanSheets;
    }

    public void setDuels(Integer duels) {
        this.duels = duels;
    }

    public void setDuelsLost(Integer duelsLost) {
        this.duelsLost = duelsLost;
    }

    /**
     * Changing duelsWon does not touch duels or duelsLost. A caller updating one count of a
     * related group must update the others itself.
     */
    public void setDuelsWon(Integer duelsWon) {
        this.duelsWon = duelsWon;
    }

    public void setForwardPasses(Integer forwardPasses) {
        this.forwardPasses = forwardPasses;
    }

    public void setGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public void setGoalAssists(Integer goalAssists) {
        this.goalAssists = goalAssists;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public void setGoalsConceded(Integer goalsConceded) {
        this.goalsConceded = goalsConceded;
    }

    public void setGoalsConcededInsideBox(Integer goalsConcededInsideBox) {
        this.goalsConcededInsideBox = goalsConcededInsideBox;
    }

    public void setGroundDuels(Integer groundDuels) {
        this.groundDuels = groundDuels;
    }

    public void setGroundDuelsLost(Integer groundDuelsLost) {
        this.groundDuelsLost = groundDuelsLost;
    }

    public void setGroundDuelsWon(Integer groundDuelsWon) {
        this.groundDuelsWon = groundDuelsWon;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setLeftsidePasses(Integer leftsidePasses) {
        this.leftsidePasses = leftsidePasses;
    }

    public void setOpenPlayPasses(Integer openPlayPasses) {
        this.openPlayPasses = openPlayPasses;
    }

    public void setRecoveries(Integer recoveries) {
        this.recoveries = recoveries;
    }

    public void setRightsidePasses(Integer rightsidePasses) {
        this.rightsidePasses = rightsidePasses;
    }

    public void setShotsOffTargetIncWoodwork(Integer shotsOffTargetIncWoodwork) {
        this.shotsOffTargetIncWoodwork = shotsOffTargetIncWoodwork;
    }

    public void setSubstituteOn(Integer substituteOn) {
        this.substituteOn = substituteOn;
    }

    public void setSuccessfulDribbles(Integer successfulDribbles) {
        this.successfulDribbles = successfulDribbles;
    }

    public void setSuccessfulLongPasses(Integer successfulLongPasses) {
        this.successfulLongPasses = successfulLongPasses;
    }

    public void setSuccessfulOpenPlayPasses(Integer successfulOpenPlayPasses) {
        this.successfulOpenPlayPasses = successfulOpenPlayPasses;
    }

    public void setSuccessfulPassesOppositionHalf(Integer successfulPassesOppositionHalf) {
        this.successfulPassesOppositionHalf = successfulPassesOppositionHalf;
    }

    public void setSuccessfulPassesOwnHalf(Integer successfulPassesOwnHalf) {
        this.successfulPassesOwnHalf = successfulPassesOwnHalf;
    }

    public void setSuccessfulShortPasses(Integer successfulShortPasses) {
        this.successfulShortPasses = successfulShortPasses;
    }

    public void setTacklesLost(Integer tacklesLost) {
        this.tacklesLost = tacklesLost;
    }

    public void setTacklesWon(Integer tacklesWon) {
        this.tacklesWon = tacklesWon;
    }

    public void setThrowInsToOppositionPlayer(Integer throwInsToOppositionPlayer) {
        this.throwInsToOppositionPlayer = throwInsToOppositionPlayer;
    }

    public void setTimePlayed(Integer timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTotalClearances(Integer totalClearances) {
        this.totalClearances = totalClearances;
    }

    public void setTotalFoulsWon(Integer totalFoulsWon) {
        this.totalFoulsWon = totalFoulsWon;
    }

    public void setTotalLossesOfPossession(Integer totalLossesOfPossession) {
        this.totalLossesOfPossession = totalLossesOfPossession;
    }

    public void setTotalPasses(Integer totalPasses) {
        this.totalPasses = totalPasses;
    }

    public void setTotalShots(Integer totalShots) {
        this.totalShots = totalShots;
    }

    /**
     * Whatever is stored here is written back by Gson under the key with the trailing space, so a
     * consumer expecting the trimmed label will not find it.
     */
    public void setTotalSuccessfulPassesExclCrossesCorners(Integer totalSuccessfulPassesExclCrossesCorners) {
        this.totalSuccessfulPassesExclCrossesCorners = totalSuccessfulPassesExclCrossesCorners;
    }

    public void setTotalTackles(Integer totalTackles) {
        this.totalTackles = totalTackles;
    }

    public void setTotalTouchesInOppositionBox(Integer totalTouchesInOppositionBox) {
        this.totalTouchesInOppositionBox = totalTouchesInOppositionBox;
    }

    public void setTotalUnsuccessfulPassesExclCrossesCorners(Integer totalUnsuccessfulPassesExclCrossesCorners) {
        this.totalUnsuccessfulPassesExclCrossesCorners = totalUnsuccessfulPassesExclCrossesCorners;
    }

    public void setTouches(Integer touches) {
        this.touches = touches;
    }

    public void setUnsuccessfulCrossesCorners(Integer unsuccessfulCrossesCorners) {
        this.unsuccessfulCrossesCorners = unsuccessfulCrossesCorners;
    }

    public void setUnsuccessfulCrossesOpenPlay(Integer unsuccessfulCrossesOpenPlay) {
        this.unsuccessfulCrossesOpenPlay = unsuccessfulCrossesOpenPlay;
    }

    public void setUnsuccessfulLongPasses(Integer unsuccessfulLongPasses) {
        this.unsuccessfulLongPasses = unsuccessfulLongPasses;
    }

    public void setUnsuccessfulPassesOppositionHalf(Integer unsuccessfulPassesOppositionHalf) {
        this.unsuccessfulPassesOppositionHalf = unsuccessfulPassesOppositionHalf;
    }

    public void setUnsuccessfulPassesOwnHalf(Integer unsuccessfulPassesOwnHalf) {
        this.unsuccessfulPassesOwnHalf = unsuccessfulPassesOwnHalf;
    }

    /**
     * Like every setter here, this writes the field directly with no synchronization. An instance
     * shared between threads needs outside locking for these writes to be seen reliably.
     */
    public void setUnsuccessfulShortPasses(Integer unsuccessfulShortPasses) {
        this.unsuccessfulShortPasses = unsuccessfulShortPasses;
    }

}
