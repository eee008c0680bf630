/*
 * Holds one player's statistics for a match as a plain data holder that Gson fills from, and
 * writes back to, a JSON object whose snake_case keys are set by each @SerializedName. Every
 * statistic is a boxed Integer, so a key that is absent or null in the JSON leaves its field null
 * rather than 0. The getters and setters only read and write single fields. Nothing computes,
 * validates or links one count to another, so totals, ratios and defaults are left to callers.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization works here because every field is an Integer, which is itself Serializable.
 * Gson can build an instance through the implicit no-argument constructor, which leaves every
 * field null until a key is read. equals and hashCode are inherited from Object, so two instances
 * holding identical numbers are still unequal and hash apart in sets and maps.
 */
public class PlayerStats implements Serializable {

    @SerializedName("accurate_back_zone_pass")
    @Expose
    private Integer accurateBackZonePass;
    @SerializedName("accurate_chipped_pass")
    @Expose
    private Integer accurateChippedPass;
    @SerializedName("accurate_fwd_zone_pass")
    @Expose
    private Integer accurateFwdZonePass;
    @SerializedName("accurate_keeper_sweeper")
    @Expose
    private Integer accurateKeeperSweeper;
    @SerializedName("accurate_keeper_throws")
    @Expose
    private Integer accurateKeeperThrows;
    @SerializedName("accurate_launches")
    @Expose
    private Integer accurateLaunches;
    @SerializedName("accurate_long_balls")
    @Expose
    private Integer accurateLongBalls;
    @SerializedName("accurate_pass")
    @Expose
    private Integer accuratePass;
    @SerializedName("attempts_conceded_ibox")
    @Expose
    private Integer attemptsConcededIbox;
    @SerializedName("attempts_conceded_obox")
    @Expose
    private Integer attemptsConcededObox;
    @SerializedName("ball_recovery")
    @Expose
    private Integer ballRecovery;
    @SerializedName("diving_save")
    @Expose
    private Integer divingSave;
    @SerializedName("effective_clearance")
    @Expose
    private Integer effectiveClearance;
    @SerializedName("final_third_entries")
    @Expose
    private Integer finalThirdEntries;
    @SerializedName("formation_place")
    @Expose
    private Integer formationPlace;
    @SerializedName("fwd_pass")
    @Expose
    private Integer fwdPass;
    @SerializedName("game_started")
    @Expose
    private Integer gameStarted;
    @SerializedName("goal_kicks")
    @Expose
    private Integer goalKicks;
    @SerializedName("goals_conceded")
    @Expose
    private Integer goalsConceded;
    @SerializedName("goals_conceded_ibox")
    @Expose
    private Integer goalsConcededIbox;
    @SerializedName("keeper_pick_up")
    @Expose
    private Integer keeperPickUp;
    @SerializedName("keeper_throws")
    @Expose
    private Integer keeperThrows;
    /**
     * Gson matches whole keys, so long_pass_own_to_opp and long_pass_own_to_opp_success fill
     * separate fields, and either may be missing while the other is present.
     */
    @SerializedName("long_pass_own_to_opp")
    @Expose
    private Integer longPassOwnToOpp;
    @SerializedName("long_pass_own_to_opp_success")
    @Expose
    private Integer longPassOwnToOppSuccess;
    /**
     * Gson reads an Integer field through JsonReader.nextInt, so a payload value of 90, 90.0 or
     * the quoted string "90" all give 90. A value of 90.5, or one beyond the int range, makes the
     * whole parse throw instead of rounding or clamping.
     */
    @SerializedName("mins_played")
    @Expose
    private Integer minsPlayed;
    @SerializedName("open_play_pass")
    @Expose
    private Integer openPlayPass;
    @SerializedName("passes_right")
    @Expose
    private Integer passesRight;
    @SerializedName("pen_area_entries")
    @Expose
    private Integer penAreaEntries;
    /**
     * poss_lost_all and poss_lost_ctrl are read independently; no code checks that one is within
     * the other.
     */
    @SerializedName("poss_lost_all")
    @Expose
    private Integer possLostAll;
    @SerializedName("poss_lost_ctrl")
    @Expose
    private Integer possLostCtrl;
    @SerializedName("poss_won_def_3rd")
    @Expose
    private Integer possWonDef3rd;
    @SerializedName("punches")
    @Expose
    private Integer punches;
    @SerializedName("rightside_pass")
    @Expose
    private Integer rightsidePass;
    @SerializedName("saved_ibox")
    @Expose
    private Integer savedIbox;
    @SerializedName("saves")
    @Expose
    private Integer saves;
    @SerializedName("successful_final_third_passes")
    @Expose
    private Integer successfulFinalThirdPasses;
    @SerializedName("successful_open_play_pass")
    @Expose
    private Integer successfulOpenPlayPass;
    @SerializedName("total_back_zone_pass")
    @Expose
    private Integer totalBackZonePass;
    @SerializedName("total_chipped_pass")
    @Expose
    private Integer totalChippedPass;
    @SerializedName("total_clearance")
    @Expose
    private Integer totalClearance;
    @SerializedName("total_final_third_passes")
    @Expose
    private Integer totalFinalThirdPasses;
    @SerializedName("total_fwd_zone_pass")
    @Expose
    private Integer totalFwdZonePass;
    @SerializedName("total_keeper_sweeper")
    @Expose
    private Integer totalKeeperSweeper;
    @SerializedName("total_launches")
    @Expose
    private Integer totalLaunches;
    @SerializedName("total_long_balls")
    @Expose
    private Integer totalLongBalls;
    /**
     * No rule ties a total to its accurate or successful counterpart. A caller turning
     * accurate_pass 30 and total_pass 40 into a rate gets 0.75 only with floating-point division,
     * since integer division of the two values gives 0. It must also guard against total_pass
     * being null or 0.
     */
    @SerializedName("total_pass")
    @Expose
    private Integer totalPass;
    @SerializedName("total_scoring_att")
    @Expose
    private Integer totalScoringAtt;
    @SerializedName("touches")
    @Expose
    private Integer touches;
    @SerializedName("won_tackle")
    @Expose
    private Integer wonTackle;

    /**
     * Each getter returns the stored Integer as is, so it is null whenever the key was absent.
     * Assigning the result straight to an int auto-unboxes it and throws NullPointerException in
     * that case, so check for null or supply a default first.
     */
    public Integer getAccurateBackZonePass() {
        return accurateBackZonePass;
    }

    public Integer getAccurateChippedPass() {
        return accurateChippedPass;
    }

    public Integer getAccurateFwdZonePass() {
        return accurateFwdZonePass;
    }

    public Integer getAccurateKeeperSweeper() {
        return accurateKeeperSweeper;
    }

    public Integer getAccurateKeeperThrows() {
        return accurateKeeperThrows;
    }

    public Integer getAccurateLaunches() {
        return accurateLaunches;
    }

    public Integer getAccurateLongBalls() {
        return accurateLongBalls;
    }

    public Integer getAccuratePass() {
        return accuratePass;
    }

    public Integer getAttemptsConcededIbox() {
        return attemptsConcededIbox;
    }

    public Integer getAttemptsConcededObox() {
        return attemptsConcededObox;
    }

    public Integer getBallRecovery() {
        return ballRecovery;
    }

    public Integer getDivingSave() {
        return divingSave;
    }

    public Integer getEffectiveClearance() {
        return effectiveClearance;
    }

    public Integer getFinalThirdEntries() {
        return finalThirdEntries;
    }

    public Integer getFormationPlace() {
        return formationPlace;
    }

    public Integer getFwdPass() {
        return fwdPass;
    }

    /**
     * Stored as an Integer rather than a boolean, with no range check, so any int value or null
     * may come back.
     */
    public Integer getGameStarted() {
        return gameStarted;
    }

    public Integer getGoalKicks() {
        return goalKicks;
    }

    public Integer getGoalsConceded() {
        return goalsConceded;
    }

    public Integer getGoalsConcededIbox() {
        return goalsConcededIbox;
    }

    public Integer getKeeperPickUp() {
        return keeperPickUp;
    }

    public Integer getKeeperThrows() {
        return keeperThrows;
    }

    public Integer getLongPassOwnToOpp() {
        return longPassOwnToOpp;
    }

    public Integer getLongPassOwnToOppSuccess() {
        return longPassOwnToOppSuccess;
    }

    /**
     * Like every other getter, this returns the field itself, so a change made through
     * setMinsPlayed is seen by every holder of the same instance.
     */
    public Integer getMinsPlayed() {
        return minsPlayed;
    }

    public Integer getOpenPlayPass() {
        return openPlayPass;
    }

    public Integer getPassesRight() {
        return passesRight;
    }

    public Integer getPenAreaEntries() {
        return penAreaEntries;
    }

    public Integer getPossLostAll() {
        return possLostAll;
    }

    public Integer getPossLostCtrl() {
        return possLostCtrl;
    }

    public Integer getPossWonDef3rd() {
        return possWonDef3rd;
    }

    public Integer getPunches() {
        return punches;
    }

    public Integer getRightsidePass() {
        return rightsidePass;
    }

    public Integer getSavedIbox() {
        return savedIbox;
    }

    public Integer getSaves() {
        return saves;
    }

    public Integer getSuccessfulFinalThirdPasses() {
        return successfulFinalThirdPasses;
    }

    public Integer getSuccessfulOpenPlayPass() {
        return successfulOpenPlayPass;
    }

    public Integer getTotalBackZonePass() {
        return totalBackZonePass;
    }

    public Integer getTotalChippedPass() {
        return totalChippedPass;
    }

    public Integer getTotalClearance() {
        return totalClearance;
    }

    public Integer getTotalFinalThirdPasses() {
        return totalFinalThirdPasses;
    }

    public Integer getTotalFwdZonePass() {
        return totalFwdZonePass;
    }

    public Integer getTotalKeeperSweeper() {
        return totalKeeperSweeper;
    }

    public Integer getTotalLaunches() {
        return totalLaunches;
    }

    public Integer getTotalLongBalls() {
        return totalLongBalls;
    }

    public Integer getTotalPass() {
        return totalPass;
    }

    public Integer getTotalScoringAtt() {
        return totalScoringAtt;
    }

    public Integer getTouches() {
        return touches;
    }

    /**
     * Fields are neither final nor volatile and no accessor is synchronized. A value set on one
     * thread therefore has no guaranteed visibility on another without outside synchronization.
     */
    public Integer getWonTackle() {
        return wonTackle;
    }

    /**
     * Setters store whatever they receive, including null, negative values or numbers that
     * contradict a related count. A field set to null is left out of the output when Gson writes
     * this object, because Gson skips null fields unless serializeNulls is enabled.
     */
    public void setAccurateBackZonePass(Integer accurateBackZonePass) {
        this.accurateBackZonePass = accurateBackZonePass;
    }

    public void setAccurateChippedPass(Integer accurateChippedPass) {
        this.accurateChippedPass = accurateChippedPass;
    }

    public void setAccurateFwdZonePass(Integer accurateFwdZonePass) {
        this.accurateFwdZonePass = accurateFwdZonePass;
    }

    public void setAccurateKeeperSweeper(Integer accurateKeeperSweeper) {
        this.accurateKeeperSweeper = accurateKeeperSweeper;
    }

    public void setAccurateKeeperThrows(Integer accurateKeeperThrows) {
        this.accurateKeeperThrows = accurateKeeperThrows;
    }

    public void setAccurateLaunches(Integer accurateLaunches) {
        this.accurateLaunches = accurateLaunches;
    }

    public void setAccurateLongBalls(Integer accurateLongBalls) {
        this.accurateLongBalls = accurateLongBalls;
    }

    public void setAccuratePass(Integer accuratePass) {
        this.accuratePass = accuratePass;
    }

    public void setAttemptsConcededIbox(Integer attemptsConcededIbox) {
        this.attemptsConcededIbox = attemptsConcededIbox;
    }

    public void setAttemptsConcededObox(Integer attemptsConcededObox) {
        this.attemptsConcededObox = attemptsConcededObox;
    }

    public void setBallRecovery(Integer ballRecovery) {
        this.ballRecovery = ballRecovery;
    }

    public void setDivingSave(Integer divingSave) {
        this.divingSave = divingSave;
    }

    public void setEffectiveClearance(Integer effectiveClearance) {
        this.effectiveClearance = effectiveClearance;
    }

    public void setFinalThirdEntries(Integer finalThirdEntries) {
        this.finalThirdEntries = finalThirdEntries;
    }

    public void setFormationPlace(Integer formationPlace) {
        this.formationPlace = formationPlace;
    }

    public void setFwdPass(Integer fwdPass) {
        this.fwdPass = fwdPass;
    }

    public void setGameStarted(Integer gameStarted) {
        this.gameStarted = gameStarted;
    }

    public void setGoalKicks(Integer goalKicks) {
        this.goalKicks = goalKicks;
    }

    public void setGoalsConceded(Integer goalsConceded) {
        this.goalsConceded = goalsConceded;
    }

    public void setGoalsConcededIbox(Integer goalsConcededIbox) {
        this.goalsConcededIbox = goalsConcededIbox;
    }

    public void setKeeperPickUp(Integer keeperPickUp) {
        this.keeperPickUp = keeperPickUp;
    }

    public void setKeeperThrows(Integer keeperThrows) {
        this.keeperThrows = keeperThrows;
    }

    public void setLongPassOwnToOpp(Integer longPassOwnToOpp) {
        this.longPassOwnToOpp = longPassOwnToOpp;
    }

    public void setLongPassOwnToOppSuccess(Integer longPassOwnToOppSuccess) {
        this.longPassOwnToOppSuccess = longPassOwnToOppSuccess;
    }

    /**
     * Setting 0 and setting null are different. 0 is written out as "mins_played":0, while null
     * drops the key, and a getter caller unboxing null throws where 0 would not.
     */
    public void setMinsPlayed(Integer minsPlayed) {
        this.minsPlayed = minsPlayed;
    }

    public void setOpenPlayPass(Integer openPlayPass) {
        this.openPlayPass = openPlayPass;
    }

    public void setPassesRight(Integer passesRight) {
        this.passesRight = passesRight;
    }

    public void setPenAreaEntries(Integer penAreaEntries) {
        this.penAreaEntries = penAreaEntries;
    }

    public void setPossLostAll(Integer possLostAll) {
        this.possLostAll = possLostAll;
    }

    public void setPossLostCtrl(Integer possLostCtrl) {
        this.possLostCtrl = possLostCtrl;
    }

    /**
     * The setter name follows the field name, so it keeps the "3rd" spelling of the JSON key
     * poss_won_def_3rd. Searching for the key finds the annotation, not this method.
     */
    public void setPossWonDef3rd(Integer possWonDef3rd) {
        this.possWonDef3rd = possWonDef3rd;
    }

    public void setPunches(Integer punches) {
        this.punches = punches;
    }

    public void setRightsidePass(Integer rightsidePass) {
        this.rightsidePass = rightsidePass;
    }

    public void setSavedIbox(Integer savedIbox) {
        this.savedIbox = savedIbox;
    }

    public void setSaves(Integer saves) {
        this.saves = saves;
    }

    public void setSuccessfulFinalThirdPasses(Integer successfulFinalThirdPasses) {
        this.successfulFinalThirdPasses = successfulFinalThirdPasses;
    }

    public void setSuccessfulOpenPlayPass(Integer successfulOpenPlayPass) {
        this.successfulOpenPlayPass = successfulOpenPlayPass;
    }

    public void setTotalBackZonePass(Integer totalBackZonePass) {
        this.totalBackZonePass = totalBackZonePass;
    }

    public void setTotalChippedPass(Integer totalChippedPass) {
        this.totalChippedPass = totalChippedPass;
    }

    public void setTotalClearance(Integer totalClearance) {
        this.totalClearance = totalClearance;
    }

    public void setTotalFinalThirdPasses(Integer totalFinalThirdPasses) {
        this.totalFinalThirdPasses = totalFinalThirdPasses;
    }

    public void setTotalFwdZonePass(Integer totalFwdZonePass) {
        this.totalFwdZonePass = totalFwdZonePass;
    }

    public void setTotalKeeperSweeper(Integer totalKeeperSweeper) {
        this.totalKeeperSweeper = totalKeeperSweeper;
    }

    public void setTotalLaunches(Integer totalLaunches) {
        this.totalLaunches = totalLaunches;
    }

    public void setTotalLongBalls(Integer totalLongBalls) {
        this.totalLongBalls = totalLongBalls;
    }

    public void setTotalPass(Integer totalPass) {
        this.totalPass = totalPass;
    }

    public void setTotalScoringAtt(Integer totalScoringAtt) {
        this.totalScoringAtt = totalScoringAtt;
    }

    public void setTouches(Integer touches) {
        this.touches = touches;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and each assignment is a
     * separate statement.
     */
    public void setWonTackle(Integer wonTackle) {
        this.wonTackle = wonTackle;
    }
}
