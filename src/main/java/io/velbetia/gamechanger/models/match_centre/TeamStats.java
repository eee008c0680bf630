package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain Gson model of one team's match statistics. Every field is a boxed type, so a key missing
 * from the JSON leaves the field null rather than zero. Callers must null-check before unboxing or
 * doing arithmetic, or they get a NullPointerException. The class is Serializable so an instance
 * can be stored or handed around whole, for example in a Bundle or on disk.
 */
public class TeamStats implements Serializable
{
	/**
	 * Fixed stream identifier for Java serialization. Keep it unchanged when adding or removing
	 * fields, or previously serialized instances will fail to deserialize with
	 * InvalidClassException. Change it only when old serialized data must be rejected.
	 */
	private static final long serialVersionUID = -881340263742738275L;

	/**
	 * Each SerializedName string is the exact JSON key, which differs from the camelCase field
	 * name. Renaming a Java field is harmless, but editing the annotation string breaks mapping
	 * for that statistic. The field then silently stays null. Expose only takes effect when the
	 * Gson instance is built with excludeFieldsWithoutExposeAnnotation; a field added without it
	 * is then neither read nor written.
	 */
	@SerializedName("accurate_back_zone_pass")
	@Expose
	private Integer accurateBackZonePass;
	@SerializedName("accurate_chipped_pass")
	@Expose
	private Integer accurateChippedPass;
	@SerializedName("accurate_corners_intobox")
	@Expose
	private Integer accurateCornersIntobox;
	@SerializedName("accurate_cross")
	@Expose
	private Integer accurateCross;
	@SerializedName("accurate_cross_nocorner")
	@Expose
	private Integer accurateCrossNocorner;
	@SerializedName("accurate_flick_on")
	@Expose
	private Integer accurateFlickOn;
	@SerializedName("accurate_freekick_cross")
	@Expose
	private Integer accurateFreekickCross;
	@SerializedName("accurate_fwd_zone_pass")
	@Expose
	private Integer accurateFwdZonePass;
	@SerializedName("accurate_goal_kicks")
	@Expose
	private Integer accurateGoalKicks;
	@SerializedName("accurate_keeper_throws")
	@Expose
	private Integer accurateKeeperThrows;
	@SerializedName("accurate_launches")
	@Expose
	private Integer accurateLaunches;
	@SerializedName("accurate_layoffs")
	@Expose
	private Integer accurateLayoffs;
	@SerializedName("accurate_long_balls")
	@Expose
	private Integer accurateLongBalls;
	/**
	 * Any rate derived from an accurate count and its matching total, such as this field with
	 * totalPass, must guard against a null or zero total. For example, 412 accurate of 500 total
	 * gives 0.824, but a total of 0 divides by zero. With Integer division it would also truncate
	 * to 0 unless one side is widened first.
	 */
	@SerializedName("accurate_pass")
	@Expose
	private Integer accuratePass;
	@SerializedName("accurate_through_ball")
	@Expose
	private Integer accurateThroughBall;
	@SerializedName("accurate_throws")
	@Expose
	private Integer accurateThrows;
	@SerializedName("aerial_lost")
	@Expose
	private Integer aerialLost;
	@SerializedName("aerial_won")
	@Expose
	private Integer aerialWon;
	@SerializedName("att_assist_openplay")
	@Expose
	private Integer attAssistOpenplay;
	@SerializedName("att_assist_setplay")
	@Expose
	private Integer attAssistSetplay;
	@SerializedName("att_bx_centre")
	@Expose
	private Integer attBxCentre;
	@SerializedName("att_bx_left")
	@Expose
	private Integer attBxLeft;
	@SerializedName("att_bx_right")
	@Expose
	private Integer attBxRight;
	@SerializedName("att_cmiss_left")
	@Expose
	private Integer attCmissLeft;
	@SerializedName("att_fastbreak")
	@Expose
	private Integer attFastbreak;
	@SerializedName("att_freekick_miss")
	@Expose
	private Integer attFreekickMiss;
	@SerializedName("att_freekick_total")
	@Expose
	private Integer attFreekickTotal;
	@SerializedName("att_goal_low_right")
	@Expose
	private Integer attGoalLowRight;
	@SerializedName("att_hd_miss")
	@Expose
	private Integer attHdMiss;
	@SerializedName("att_hd_total")
	@Expose
	private Integer attHdTotal;
	@SerializedName("att_ibox_blocked")
	@Expose
	private Integer attIboxBlocked;
	@SerializedName("att_ibox_goal")
	@Expose
	private Integer attIboxGoal;
	@SerializedName("att_ibox_miss")
	@Expose
	private Integer attIboxMiss;
	@SerializedName("att_ibox_target")
	@Expose
	private Integer attIboxTarget;
	@SerializedName("att_lf_goal")
	@Expose
	private Integer attLfGoal;
	@SerializedName("att_lf_target")
	@Expose
	private Integer attLfTarget;
	@SerializedName("att_lf_total")
	@Expose
	private Integer attLfTotal;
	@SerializedName("att_miss_high")
	@Expose
	private Integer attMissHigh;
	@SerializedName("att_miss_high_right")
	@Expose
	private Integer attMissHighRight;
	@SerializedName("att_miss_left")
	@Expose
	private Integer attMissLeft;
	@SerializedName("att_miss_right")
	@Expose
	private Integer attMissRight;
	@SerializedName("att_obox_blocked")
	@Expose
	private Integer attOboxBlocked;
	@SerializedName("att_obox_miss")
	@Expose
	private Integer attOboxMiss;
	@SerializedName("att_obx_centre")
	@Expose
	private Integer attObxCentre;
	@SerializedName("att_openplay")
	@Expose
	private Integer attOpenplay;
	@SerializedName("att_rf_target")
	@Expose
	private Integer attRfTarget;
	@SerializedName("att_rf_total")
	@Expose
	private Integer attRfTotal;
	@SerializedName("att_sv_high_centre")
	@Expose
	private Integer attSvHighCentre;
	@SerializedName("att_sv_low_centre")
	@Expose
	private Integer attSvLowCentre;
	@SerializedName("att_sv_low_left")
	@Expose
	private Integer attSvLowLeft;
	@SerializedName("attempted_tackle_foul")
	@Expose
	private Integer attemptedTackleFoul;
	@SerializedName("attempts_conceded_ibox")
	@Expose
	private Integer attemptsConcededIbox;
	@SerializedName("attempts_conceded_obox")
	@Expose
	private Integer attemptsConcededObox;
	@SerializedName("attempts_ibox")
	@Expose
	private Integer attemptsIbox;
	@SerializedName("attempts_obox")
	@Expose
	private Integer attemptsObox;
	@SerializedName("backward_pass")
	@Expose
	private Integer backwardPass;
	@SerializedName("ball_recovery")
	@Expose
	private Integer ballRecovery;
	@SerializedName("big_chance_created")
	@Expose
	private Integer bigChanceCreated;
	@SerializedName("big_chance_missed")
	@Expose
	private Integer bigChanceMissed;
	@SerializedName("blocked_cross")
	@Expose
	private Integer blockedCross;
	@SerializedName("blocked_pass")
	@Expose
	private Integer blockedPass;
	@SerializedName("blocked_scoring_att")
	@Expose
	private Integer blockedScoringAtt;
	@SerializedName("challenge_lost")
	@Expose
	private Integer challengeLost;
	@SerializedName("clean_sheet")
	@Expose
	private Integer cleanSheet;
	@SerializedName("clearance_off_line")
	@Expose
	private Integer clearanceOffLine;
	@SerializedName("corner_taken")
	@Expose
	private Integer cornerTaken;
	@SerializedName("crosses_18yard")
	@Expose
	private Integer crosses18yard;
	@SerializedName("crosses_18yardplus")
	@Expose
	private Integer crosses18yardplus;
	@SerializedName("dispossessed")
	@Expose
	private Integer dispossessed;
	@SerializedName("diving_save")
	@Expose
	private Integer divingSave;
	@SerializedName("duel_lost")
	@Expose
	private Integer duelLost;
	@SerializedName("duel_won")
	@Expose
	private Integer duelWon;
	@SerializedName("effective_blocked_cross")
	@Expose
	private Integer effectiveBlockedCross;
	@SerializedName("effective_clearance")
	@Expose
	private Integer effectiveClearance;
	@SerializedName("effective_head_clearance")
	@Expose
	private Integer effectiveHeadClearance;
	@SerializedName("final_third_entries")
	@Expose
	private Integer finalThirdEntries;
	@SerializedName("first_half_goals")
	@Expose
	private Integer firstHalfGoals;
	@SerializedName("fk_foul_lost")
	@Expose
	private Integer fkFoulLost;
	@SerializedName("fk_foul_won")
	@Expose
	private Integer fkFoulWon;
	/**
	 * This holds only what the JSON gives for formation_used, as an Integer. A non-integral JSON
	 * value, such as a quoted string with letters, makes Gson throw JsonSyntaxException for the
	 * whole object. It is not a recoverable per-field failure.
	 */
	@SerializedName("formation_used")
	@Expose
	private Integer formationUsed;
	@SerializedName("fouled_final_third")
	@Expose
	private Integer fouledFinalThird;
	@SerializedName("freekick_cross")
	@Expose
	private Integer freekickCross;
	@SerializedName("fwd_pass")
	@Expose
	private Integer fwdPass;
	@SerializedName("goal_assist")
	@Expose
	private Integer goalAssist;
	@SerializedName("goal_kicks")
	@Expose
	private Integer goalKicks;
	@SerializedName("goals")
	@Expose
	private Integer goals;
	@SerializedName("goals_openplay")
	@Expose
	private Integer goalsOpenplay;
	@SerializedName("good_high_claim")
	@Expose
	private Integer goodHighClaim;
	@SerializedName("head_clearance")
	@Expose
	private Integer headClearance;
	@SerializedName("interception")
	@Expose
	private Integer interception;
	@SerializedName("interception_won")
	@Expose
	private Integer interceptionWon;
	@SerializedName("interceptions_in_box")
	@Expose
	private Integer interceptionsInBox;
	@SerializedName("keeper_throws")
	@Expose
	private Integer keeperThrows;
	@SerializedName("leftside_pass")
	@Expose
	private Integer leftsidePass;
	@SerializedName("long_pass_own_to_opp")
	@Expose
	private Integer longPassOwnToOpp;
	@SerializedName("long_pass_own_to_opp_success")
	@Expose
	private Integer longPassOwnToOppSuccess;
	@SerializedName("lost_corners")
	@Expose
	private Integer lostCorners;
	@SerializedName("midfielder_goals")
	@Expose
	private Integer midfielderGoals;
	@SerializedName("offtarget_att_assist")
	@Expose
	private Integer offtargetAttAssist;
	@SerializedName("ontarget_att_assist")
	@Expose
	private Integer ontargetAttAssist;
	@SerializedName("ontarget_scoring_att")
	@Expose
	private Integer ontargetScoringAtt;
	@SerializedName("open_play_pass")
	@Expose
	private Integer openPlayPass;
	@SerializedName("outfielder_block")
	@Expose
	private Integer outfielderBlock;
	@SerializedName("overrun")
	@Expose
	private Integer overrun;
	@SerializedName("passes_left")
	@Expose
	private Integer passesLeft;
	@SerializedName("passes_right")
	@Expose
	private Integer passesRight;
	@SerializedName("pen_area_entries")
	@Expose
	private Integer penAreaEntries;
	@SerializedName("poss_lost_all")
	@Expose
	private Integer possLostAll;
	@SerializedName("poss_lost_ctrl")
	@Expose
	private Integer possLostCtrl;
	@SerializedName("poss_won_att_3rd")
	@Expose
	private Integer possWonAtt3rd;
	@SerializedName("poss_won_def_3rd")
	@Expose
	private Integer possWonDef3rd;
	@SerializedName("poss_won_mid_3rd")
	@Expose
	private Integer possWonMid3rd;
	/**
	 * This is the only floating-point field; every other statistic is an Integer. Keep it as
	 * Double so a fractional JSON value such as 54.3 is read without error. An Integer field
	 * receiving 54.3 would make Gson fail the whole parse. Format it for display rather than
	 * comparing it with == against other values.
	 */
	@SerializedName("possession_percentage")
	@Expose
	private Double possessionPercentage;
	@SerializedName("put_through")
	@Expose
	private Integer putThrough;
	@SerializedName("rightside_pass")
	@Expose
	private Integer rightsidePass;
	@SerializedName("saved_ibox")
	@Expose
	private Integer savedIbox;
	@SerializedName("saved_obox")
	@Expose
	private Integer savedObox;
	@SerializedName("saves")
	@Expose
	private Integer saves;
	@SerializedName("shield_ball_oop")
	@Expose
	private Integer shieldBallOop;
	@SerializedName("shot_fastbreak")
	@Expose
	private Integer shotFastbreak;
	@SerializedName("shot_off_target")
	@Expose
	private Integer shotOffTarget;
	@SerializedName("subs_made")
	@Expose
	private Integer subsMade;
	@SerializedName("successful_final_third_passes")
	@Expose
	private Integer successfulFinalThirdPasses;
	@SerializedName("successful_open_play_pass")
	@Expose
	private Integer successfulOpenPlayPass;
	@SerializedName("successful_put_through")
	@Expose
	private Integer successfulPutThrough;
	@SerializedName("total_att_assist")
	@Expose
	private Integer totalAttAssist;
	@SerializedName("total_back_zone_pass")
	@Expose
	private Integer totalBackZonePass;
	@SerializedName("total_chipped_pass")
	@Expose
	private Integer totalChippedPass;
	@SerializedName("total_clearance")
	@Expose
	private Integer totalClearance;
	@SerializedName("total_contest")
	@Expose
	private Integer totalContest;
	@SerializedName("total_corners_intobox")
	@Expose
	private Integer totalCornersIntobox;
	@SerializedName("total_cross")
	@Expose
	private Integer totalCross;
	@SerializedName("total_cross_nocorner")
	@Expose
	private Integer totalCrossNocorner;
	@SerializedName("total_fastbreak")
	@Expose
	private Integer totalFastbreak;
	@SerializedName("total_final_third_passes")
	@Expose
	private Integer totalFinalThirdPasses;
	@SerializedName("total_flick_on")
	@Expose
	private Integer totalFlickOn;
	@SerializedName("total_fwd_zone_pass")
	@Expose
	private Integer totalFwdZonePass;
	@SerializedName("total_high_claim")
	@Expose
	private Integer totalHighClaim;
	@SerializedName("total_launches")
	@Expose
	private Integer totalLaunches;
	@SerializedName("total_layoffs")
	@Expose
	private Integer totalLayoffs;
	@SerializedName("total_long_balls")
	@Expose
	private Integer totalLongBalls;
	@SerializedName("total_offside")
	@Expose
	private Integer totalOffside;
	@SerializedName("total_pass")
	@Expose
	private Integer totalPass;
	@SerializedName("total_red_card")
	@Expose
	private Integer totalRedCard;
	@SerializedName("total_scoring_att")
	@Expose
	private Integer totalScoringAtt;
	@SerializedName("total_tackle")
	@Expose
	private Integer totalTackle;
	@SerializedName("total_through_ball")
	@Expose
	private Integer totalThroughBall;
	@SerializedName("total_throws")
	@Expose
	private Integer totalThrows;
	@SerializedName("total_yel_card")
	@Expose
	private Integer totalYelCard;
	@SerializedName("touches")
	@Expose
	private Integer touches;
	@SerializedName("touches_in_opp_box")
	@Expose
	private Integer touchesInOppBox;
	@SerializedName("unsuccessful_touch")
	@Expose
	private Integer unsuccessfulTouch;
	@SerializedName("won_contest")
	@Expose
	private Integer wonContest;
	@SerializedName("won_corners")
	@Expose
	private Integer wonCorners;
	@SerializedName("won_tackle")
	@Expose
	private Integer wonTackle;

	/**
	 *
	 * @return
	 * The accurateBackZonePass
	 */
	public Integer getAccurateBackZonePass() {
		// All getters return the stored reference directly. A null here means the key was absent
		// or explicitly null in the JSON, and auto-unboxing into an int will throw.
		return accurateBackZonePass;
	}

	/**
	 *
	 * @return
	 * The accurateChippedPass
	 */
	public Integer getAccurateChippedPass() {
		return accurateChippedPass;
	}

	/**
	 *
	 * @return
	 * The accurateCornersIntobox
	 */
	public Integer getAccurateCornersIntobox() {
		return accurateCornersIntobox;
	}

	/**
	 *
	 * @return
	 * The accurateCross
	 */
	public Integer getAccurateCross() {
		return accurateCross;
	}

	/**
	 *
	 * @return
	 * The accurateCrossNocorner
	 */
	public Integer getAccurateCrossNocorner() {
		return accurateCrossNocorner;
	}

	/**
	 *
	 * @return
	 * The accurateFlickOn
	 */
	public Integer getAccurateFlickOn() {
		return accurateFlickOn;
	}

	/**
	 *
	 * @return
	 * The accurateFreekickCross
	 */
	public Integer getAccurateFreekickCross() {
		return accurateFreekickCross;
	}

	/**
	 *
	 * @return
	 * The accurateFwdZonePass
	 */
	public Integer getAccurateFwdZonePass() {
		return accurateFwdZonePass;
	}

	/**
	 *
	 * @return
	 * The accurateGoalKicks
	 */
	public Integer getAccurateGoalKicks() {
		return accurateGoalKicks;
	}

	/**
	 *
	 * @return
	 * The accurateKeeperThrows
	 */
	public Integer getAccurateKeeperThrows() {
		return accurateKeeperThrows;
	}

	/**
	 *
	 * @return
	 * The accurateLaunches
	 */
	public Integer getAccurateLaunches() {
		return accurateLaunches;
	}

	/**
	 *
	 * @return
	 * The accurateLayoffs
	 */
	public Integer getAccurateLayoffs() {
		return accurateLayoffs;
	}

	/**
	 *
	 * @return
	 * The accurateLongBalls
	 */
	public Integer getAccurateLongBalls() {
		return accurateLongBalls;
	}

	/**
	 *
	 * @return
	 * The accuratePass
	 */
	public Integer getAccuratePass() {
		return accuratePass;
	}

	/**
	 *
	 * @return
	 * The accurateThroughBall
	 */
	public Integer getAccurateThroughBall() {
		return accurateThroughBall;
	}

	/**
	 *
	 * @return
	 * The accurateThrows
	 */
	public Integer getAccurateThrows() {
		return accurateThrows;
	}

	/**
	 *
	 * @return
	 * The aerialLost
	 */
	public Integer getAerialLost() {
		return aerialLost;
	}

	/**
	 *
	 * @return
	 * The aerialWon
	 */
	public Integer getAerialWon() {
		return aerialWon;
	}

	/**
	 *
	 * @return
	 * The attAssistOpenplay
	 */
	public Integer getAttAssistOpenplay() {
		return attAssistOpenplay;
	}

	/**
	 *
	 * @return
	 * The attAssistSetplay
	 */
	public Integer getAttAssistSetplay() {
		return attAssistSetplay;
	}

	/**
	 *
	 * @return
	 * The attBxCentre
	 */
	public Integer getAttBxCentre() {
		return attBxCentre;
	}

	/**
	 *
	 * @return
	 * The attBxLeft
	 */
	public Integer getAttBxLeft() {
		return attBxLeft;
	}

	/**
	 *
	 * @return
	 * The attBxRight
	 */
	public Integer getAttBxRight() {
		return attBxRight;
	}

	/**
	 *
	 * @return
	 * The attCmissLeft
	 */
	public Integer getAttCmissLeft() {
		return attCmissLeft;
	}

	/**
	 *
	 * @return
	 * The attFastbreak
	 */
	public Integer getAttFastbreak() {
		return attFastbreak;
	}

	/**
	 *
	 * @return
	 * The attFreekickMiss
	 */
	public Integer getAttFreekickMiss() {
		return attFreekickMiss;
	}

	/**
	 *
	 * @return
	 * The attFreekickTotal
	 */
	public Integer getAttFreekickTotal() {
		return attFreekickTotal;
	}

	/**
	 *
	 * @return
	 * The attGoalLowRight
	 */
	public Integer getAttGoalLowRight() {
		return attGoalLowRight;
	}

	/**
	 *
	 * @return
	 * The attHdMiss
	 */
	public Integer getAttHdMiss() {
		return attHdMiss;
	}

	/**
	 *
	 * @return
	 * The attHdTotal
	 */
	public Integer getAttHdTotal() {
		return attHdTotal;
	}

	/**
	 *
	 * @return
	 * The attIboxBlocked
	 */
	public Integer getAttIboxBlocked() {
		return attIboxBlocked;
	}

	/**
	 *
	 * @return
	 * The attIboxGoal
	 */
	public Integer getAttIboxGoal() {
		return attIboxGoal;
	}

	/**
	 *
	 * @return
	 * The attIboxMiss
	 */
	public Integer getAttIboxMiss() {
		return attIboxMiss;
	}

	/**
	 *
	 * @return
	 * The attIboxTarget
	 */
	public Integer getAttIboxTarget() {
		return attIboxTarget;
	}

	/**
	 *
	 * @return
	 * The attLfGoal
	 */
	public Integer getAttLfGoal() {
		return attLfGoal;
	}

	/**
	 *
	 * @return
	 * The attLfTarget
	 */
	public Integer getAttLfTarget() {
		return attLfTarget;
	}

	/**
	 *
	 * @return
	 * The attLfTotal
	 */
	public Integer getAttLfTotal() {
		return attLfTotal;
	}

	/**
	 *
	 * @return
	 * The attMissHigh
	 */
	public Integer getAttMissHigh() {
		return attMissHigh;
	}

	/**
	 *
	 * @return
	 * The attMissHighRight
	 */
	public Integer getAttMissHighRight() {
		return attMissHighRight;
	}

	/**
	 *
	 * @return
	 * The attMissLeft
	 */
	public Integer getAttMissLeft() {
		return attMissLeft;
	}

	/**
	 *
	 * @return
	 * The attMissRight
	 */
	public Integer getAttMissRight() {
		return attMissRight;
	}

	/**
	 *
	 * @return
	 * The attOboxBlocked
	 */
	public Integer getAttOboxBlocked() {
		return attOboxBlocked;
	}

	/**
	 *
	 * @return
	 * The attOboxMiss
	 */
	public Integer getAttOboxMiss() {
		return attOboxMiss;
	}

	/**
	 *
	 * @return
	 * The attObxCentre
	 */
	public Integer getAttObxCentre() {
		return attObxCentre;
	}

	/**
	 *
	 * @return
	 * The attOpenplay
	 */
	public Integer getAttOpenplay() {
		return attOpenplay;
	}

	/**
	 *
	 * @return
	 * The attRfTarget
	 */
	public Integer getAttRfTarget() {
		return attRfTarget;
	}

	/**
	 *
	 * @return
	 * The attRfTotal
	 */
	public Integer getAttRfTotal() {
		return attRfTotal;
	}

	/**
	 *
	 * @return
	 * The attSvHighCentre
	 */
	public Integer getAttSvHighCentre() {
		return attSvHighCentre;
	}

	/**
	 *
	 * @return
	 * The attSvLowCentre
	 */
	public Integer getAttSvLowCentre() {
		return attSvLowCentre;
	}

	/**
	 *
	 * @return
	 * The attSvLowLeft
	 */
	public Integer getAttSvLowLeft() {
		return attSvLowLeft;
	}

	/**
	 *
	 * @return
	 * The attemptedTackleFoul
	 */
	public Integer getAttemptedTackleFoul() {
		return attemptedTackleFoul;
	}

	/**
	 *
	 * @return
	 * The attemptsConcededIbox
	 */
	public Integer getAttemptsConcededIbox() {
		return attemptsConcededIbox;
	}

	/**
	 *
	 * @return
	 * The attemptsConcededObox
	 */
	public Integer getAttemptsConcededObox() {
		return attemptsConcededObox;
	}

	/**
	 *
	 * @return
	 * The attemptsIbox
	 */
	public Integer getAttemptsIbox() {
		return attemptsIbox;
	}

	/**
	 *
	 * @return
	 * The attemptsObox
	 */
	public Integer getAttemptsObox() {
		return attemptsObox;
	}

	/**
	 *
	 * @return
	 * The backwardPass
	 */
	public Integer getBackwardPass() {
		return backwardPass;
	}

	/**
	 *
	 * @return
	 * The ballRecovery
	 */
	public Integer getBallRecovery() {
		return ballRecovery;
	}

	/**
	 *
	 * @return
	 * The bigChanceCreated
	 */
	public Integer getBigChanceCreated() {
		return bigChanceCreated;
	}

	/**
	 *
	 * @return
	 * The bigChanceMissed
	 */
	public Integer getBigChanceMissed() {
		return bigChanceMissed;
	}

	/**
	 *
	 * @return
	 * The blockedCross
	 */
	public Integer getBlockedCross() {
		return blockedCross;
	}

	/**
	 *
	 * @return
	 * The blockedPass
	 */
	public Integer getBlockedPass() {
		return blockedPass;
	}

	/**
	 *
	 * @return
	 * The blockedScoringAtt
	 */
	public Integer getBlockedScoringAtt() {
		return blockedScoringAtt;
	}

	/**
	 *
	 * @return
	 * The challengeLost
	 */
	public Integer getChallengeLost() {
		return challengeLost;
	}

	/**
	 *
	 * @return
	 * The cleanSheet
	 */
	public Integer getCleanSheet() {
		return cleanSheet;
	}

	/**
	 *
	 * @return
	 * The clearanceOffLine
	 */
	public Integer getClearanceOffLine() {
		return clearanceOffLine;
	}

	/**
	 *
	 * @return
	 * The cornerTaken
	 */
	public Integer getCornerTaken() {
		return cornerTaken;
	}

	/**
	 *
	 * @return
	 * The crosses18yard
	 */
	public Integer getCrosses18yard() {
		return crosses18yard;
	}

	/**
	 *
	 * @return
	 * The crosses18yardplus
	 */
	public Integer getCrosses18yardplus() {
		return crosses18yardplus;
	}

	/**
	 *
	 * @return
	 * The dispossessed
	 */
	public Integer getDispossessed() {
		return dispossessed;
	}

	/**
	 *
	 * @return
	 * The divingSave
	 */
	public Integer getDivingSave() {
		return divingSave;
	}

	/**
	 *
	 * @return
	 * The duelLost
	 */
	public Integer getDuelLost() {
		return duelLost;
	}

	/**
	 *
	 * @return
	 * The duelWon
	 */
	public Integer getDuelWon() {
		return duelWon;
	}

	/**
	 *
	 * @return
	 * The effectiveBlockedCross
	 */
	public Integer getEffectiveBlockedCross() {
		return effectiveBlockedCross;
	}

	/**
	 *
	 * @return
	 * The effectiveClearance
	 */
	public Integer getEffectiveClearance() {
		return effectiveClearance;
	}

	/**
	 *
	 * @return
	 * The effectiveHeadClearance
	 */
	public Integer getEffectiveHeadClearance() {
		return effectiveHeadClearance;
	}

	/**
	 *
	 * @return
	 * The finalThirdEntries
	 */
	public Integer getFinalThirdEntries() {
		return finalThirdEntries;
	}

	/**
	 *
	 * @return
	 * The firstHalfGoals
	 */
	public Integer getFirstHalfGoals() {
		return firstHalfGoals;
	}

	/**
	 *
	 * @return
	 * The fkFoulLost
	 */
	public Integer getFkFoulLost() {
		return fkFoulLost;
	}

	/**
	 *
	 * @return
	 * The fkFoulWon
	 */
	public Integer getFkFoulWon() {
		return fkFoulWon;
	}

	/**
	 *
	 * @return
	 * The formationUsed
	 */
	public Integer getFormationUsed() {
		return formationUsed;
	}

	/**
	 *
	 * @return
	 * The fouledFinalThird
	 */
	public Integer getFouledFinalThird() {
		return fouledFinalThird;
	}

	/**
	 *
	 * @return
	 * The freekickCross
	 */
	public Integer getFreekickCross() {
		return freekickCross;
	}

	/**
	 *
	 * @return
	 * The fwdPass
	 */
	public Integer getFwdPass() {
		return fwdPass;
	}

	/**
	 *
	 * @return
	 * The goalAssist
	 */
	public Integer getGoalAssist() {
		return goalAssist;
	}

	/**
	 *
	 * @return
	 * The goalKicks
	 */
	public Integer getGoalKicks() {
		return goalKicks;
	}

	/**
	 *
	 * @return
	 * The goals
	 */
	public Integer getGoals() {
		return goals;
	}

	/**
	 *
	 * @return
	 * The goalsOpenplay
	 */
	public Integer getGoalsOpenplay() {
		return goalsOpenplay;
	}

	/**
	 *
	 * @return
	 * The goodHighClaim
	 */
	public Integer getGoodHighClaim() {
		return goodHighClaim;
	}

	/**
	 *
	 * @return
	 * The headClearance
	 */
	public Integer getHeadClearance() {
		return headClearance;
	}

	/**
	 *
	 * @return
	 * The interception
	 */
	public Integer getInterception() {
		return interception;
	}

	/**
	 *
	 * @return
	 * The interceptionWon
	 */
	public Integer getInterceptionWon() {
		return interceptionWon;
	}

	/**
	 *
	 * @return
	 * The interceptionsInBox
	 */
	public Integer getInterceptionsInBox() {
		return interceptionsInBox;
	}

	/**
	 *
	 * @return
	 * The keeperThrows
	 */
	public Integer getKeeperThrows() {
		return keeperThrows;
	}

	/**
	 *
	 * @return
	 * The leftsidePass
	 */
	public Integer getLeftsidePass() {
		return leftsidePass;
	}

	/**
	 *
	 * @return
	 * The longPassOwnToOpp
	 */
	public Integer getLongPassOwnToOpp() {
		return longPassOwnToOpp;
	}

	/**
	 *
	 * @return
	 * The longPassOwnToOppSuccess
	 */
	public Integer getLongPassOwnToOppSuccess() {
		return longPassOwnToOppSuccess;
	}

	/**
	 *
	 * @return
	 * The lostCorners
	 */
	public Integer getLostCorners() {
		return lostCorners;
	}

	/**
	 *
	 * @return
	 * The midfielderGoals
	 */
	public Integer getMidfielderGoals() {
		return midfielderGoals;
	}

	/**
	 *
	 * @return
	 * The offtargetAttAssist
	 */
	public Integer getOfftargetAttAssist() {
		return offtargetAttAssist;
	}

	/**
	 *
	 * @return
	 * The ontargetAttAssist
	 */
	public Integer getOntargetAttAssist() {
		return ontargetAttAssist;
	}

	/**
	 *
	 * @return
	 * The ontargetScoringAtt
	 */
	public Integer getOntargetScoringAtt() {
		return ontargetScoringAtt;
	}

	/**
	 *
	 * @return
	 * The openPlayPass
	 */
	public Integer getOpenPlayPass() {
		return openPlayPass;
	}

	/**
	 *
	 * @return
	 * The outfielderBlock
	 */
	public Integer getOutfielderBlock() {
		return outfielderBlock;
	}

	/**
	 *
	 * @return
	 * The overrun
	 */
	public Integer getOverrun() {
		return overrun;
	}

	/**
	 *
	 * @return
	 * The passesLeft
	 */
	public Integer getPassesLeft() {
		return passesLeft;
	}

	/**
	 *
	 * @return
	 * The passesRight
	 */
	public Integer getPassesRight() {
		return passesRight;
	}

	/**
	 *
	 * @return
	 * The penAreaEntries
	 */
	public Integer getPenAreaEntries() {
		return penAreaEntries;
	}

	/**
	 *
	 * @return
	 * The possLostAll
	 */
	public Integer getPossLostAll() {
		return possLostAll;
	}

	/**
	 *
	 * @return
	 * The possLostCtrl
	 */
	public Integer getPossLostCtrl() {
		return possLostCtrl;
	}

	/**
	 *
	 * @return
	 * The possWonAtt3rd
	 */
	public Integer getPossWonAtt3rd() {
		return possWonAtt3rd;
	}

	/**
	 *
	 * @return
	 * The possWonDef3rd
	 */
	public Integer getPossWonDef3rd() {
		return possWonDef3rd;
	}

	/**
	 *
	 * @return
	 * The possWonMid3rd
	 */
	public Integer getPossWonMid3rd() {
		return possWonMid3rd;
	}

	/**
	 *
	 * @return
	 * The possessionPercentage
	 */
	public Double getPossessionPercentage() {
		// Returns null when possession_percentage was not supplied. Unboxing to double then
		// throws, so check for null first.
		return possessionPercentage;
	}

	/**
	 *
	 * @return
	 * The putThrough
	 */
	public Integer getPutThrough() {
		return putThrough;
	}

	/**
	 *
	 * @return
	 * The rightsidePass
	 */
	public Integer getRightsidePass() {
		return rightsidePass;
	}

	/**
	 *
	 * @return
	 * The savedIbox
	 */
	public Integer getSavedIbox() {
		return savedIbox;
	}

	/**
	 *
	 * @return
	 * The savedObox
	 */
	public Integer getSavedObox() {
		return savedObox;
	}

	/**
	 *
	 * @return
	 * The saves
	 */
	public Integer getSaves() {
		return saves;
	}

	/**
	 *
	 * @return
	 * The shieldBallOop
	 */
	public Integer getShieldBallOop() {
		return shieldBallOop;
	}

	/**
	 *
	 * @return
	 * The shotFastbreak
	 */
	public Integer getShotFastbreak() {
		return shotFastbreak;
	}

	/**
	 *
	 * @return
	 * The shotOffTarget
	 */
	public Integer getShotOffTarget() {
		return shotOffTarget;
	}

	/**
	 *
	 * @return
	 * The subsMade
	 */
	public Integer getSubsMade() {
		return subsMade;
	}

	/**
	 *
	 * @return
	 * The successfulFinalThirdPasses
	 */
	public Integer getSuccessfulFinalThirdPasses() {
		return successfulFinalThirdPasses;
	}

	/**
	 *
	 * @return
	 * The successfulOpenPlayPass
	 */
	public Integer getSuccessfulOpenPlayPass() {
		return successfulOpenPlayPass;
	}

	/**
	 *
	 * @return
	 * The successfulPutThrough
	 */
	public Integer getSuccessfulPutThrough() {
		return successfulPutThrough;
	}

	/**
	 *
	 * @return
	 * The totalAttAssist
	 */
	public Integer getTotalAttAssist() {
		return totalAttAssist;
	}

	/**
	 *
	 * @return
	 * The totalBackZonePass
	 */
	public Integer getTotalBackZonePass() {
		return totalBackZonePass;
	}

	/**
	 *
	 * @return
	 * The totalChippedPass
	 */
	public Integer getTotalChippedPass() {
		return totalChippedPass;
	}

	/**
	 *
	 * @return
	 * The totalClearance
	 */
	public Integer getTotalClearance() {
		return totalClearance;
	}

	/**
	 *
	 * @return
	 * The totalContest
	 */
	public Integer getTotalContest() {
		return totalContest;
	}

	/**
	 *
	 * @return
	 * The totalCornersIntobox
	 */
	public Integer getTotalCornersIntobox() {
		return totalCornersIntobox;
	}

	/**
	 *
	 * @return
	 * The totalCross
	 */
	public Integer getTotalCross() {
		return totalCross;
	}

	/**
	 *
	 * @return
	 * The totalCrossNocorner
	 */
	public Integer getTotalCrossNocorner() {
		return totalCrossNocorner;
	}

	/**
	 *
	 * @return
	 * The totalFastbreak
	 */
	public Integer getTotalFastbreak() {
		return totalFastbreak;
	}

	/**
	 *
	 * @return
	 * The totalFinalThirdPasses
	 */
	public Integer getTotalFinalThirdPasses() {
		return totalFinalThirdPasses;
	}

	/**
	 *
	 * @return
	 * The totalFlickOn
	 */
	public Integer getTotalFlickOn() {
		return totalFlickOn;
	}

	/**
	 *
	 * @return
	 * The totalFwdZonePass
	 */
	public Integer getTotalFwdZonePass() {
		return totalFwdZonePass;
	}

	/**
	 *
	 * @return
	 * The totalHighClaim
	 */
	public Integer getTotalHighClaim() {
		return totalHighClaim;
	}

	/**
	 *
	 * @return
	 * The totalLaunches
	 */
	public Integer getTotalLaunches() {
		return totalLaunches;
	}

	/**
	 *
	 * @return
	 * The totalLayoffs
	 */
	public Integer getTotalLayoffs() {
		return totalLayoffs;
	}

	/**
	 *
	 * @return
	 * The totalLongBalls
	 */
	public Integer getTotalLongBalls() {
		return totalLongBalls;
	}

	/**
	 *
	 * @return
	 * The totalOffside
	 */
	public Integer getTotalOffside() {
		return totalOffside;
	}

	/**
	 *
	 * @return
	 * The totalPass
	 */
	public Integer getTotalPass() {
		return totalPass;
	}

	/**
	 *
	 * @return
	 * The totalRedCard
	 */
	public Integer getTotalRedCard() {
		return totalRedCard;
	}

	/**
	 *
	 * @return
	 * The totalScoringAtt
	 */
	public Integer getTotalScoringAtt() {
		return totalScoringAtt;
	}

	/**
	 *
	 * @return
	 * The totalTackle
	 */
	public Integer getTotalTackle() {
		return totalTackle;
	}

	/**
	 *
	 * @return
	 * The totalThroughBall
	 */
	public Integer getTotalThroughBall() {
		return totalThroughBall;
	}

	/**
	 *
	 * @return
	 * The totalThrows
	 */
	public Integer getTotalThrows() {
		return totalThrows;
	}

	/**
	 *
	 * @return
	 * The totalYelCard
	 */
	public Integer getTotalYelCard() {
		return totalYelCard;
	}

	/**
	 *
	 * @return
	 * The touches
	 */
	public Integer getTouches() {
		return touches;
	}

	/**
	 *
	 * @return
	 * The touchesInOppBox
	 */
	public Integer getTouchesInOppBox() {
		return touchesInOppBox;
	}

	/**
	 *
	 * @return
	 * The unsuccessfulTouch
	 */
	public Integer getUnsuccessfulTouch() {
		return unsuccessfulTouch;
	}

	/**
	 *
	 * @return
	 * The wonContest
	 */
	public Integer getWonContest() {
		return wonContest;
	}

	/**
	 *
	 * @return
	 * The wonCorners
	 */
	public Integer getWonCorners() {
		return wonCorners;
	}

	/**
	 *
	 * @return
	 * The wonTackle
	 */
	public Integer getWonTackle() {
		return wonTackle;
	}

	/**
	 *
	 * @param accurateBackZonePass
	 * The accurate_back_zone_pass
	 */
	public void setAccurateBackZonePass(Integer accurateBackZonePass) {
		// Setters store the argument unchecked. Null, negative or out-of-range values are accepted
		// as given, and no field is kept consistent with any related total.
		this.accurateBackZonePass = accurateBackZonePass;
	}

	/**
	 *
	 * @param accurateChippedPass
	 * The accurate_chipped_pass
	 */
	public void setAccurateChippedPass(Integer accurateChippedPass) {
		this.accurateChippedPass = accurateChippedPass;
	}

	/**
	 *
	 * @param accurateCornersIntobox
	 * The accurate_corners_intobox
	 */
	public void setAccurateCornersIntobox(Integer accurateCornersIntobox) {
		this.accurateCornersIntobox = accurateCornersIntobox;
	}

	/**
	 *
	 * @param accurateCross
	 * The accurate_cross
	 */
	public void setAccurateCross(Integer accurateCross) {
		this.accurateCross = accurateCross;
	}

	/**
	 *
	 * @param accurateCrossNocorner
	 * The accurate_cross_nocorner
	 */
	public void setAccurateCrossNocorner(Integer accurateCrossNocorner) {
		this.accurateCrossNocorner = accurateCrossNocorner;
	}

	/**
	 *
	 * @param accurateFlickOn
	 * The accurate_flick_on
	 */
	public void setAccurateFlickOn(Integer accurateFlickOn) {
		this.accurateFlickOn = accurateFlickOn;
	}

	/**
	 *
	 * @param accurateFreekickCross
	 * The accurate_freekick_cross
	 */
	public void setAccurateFreekickCross(Integer accurateFreekickCross) {
		this.accurateFreekickCross = accurateFreekickCross;
	}

	/**
	 *
	 * @param accurateFwdZonePass
	 * The accurate_fwd_zone_pass
	 */
	public void setAccurateFwdZonePass(Integer accurateFwdZonePass) {
		this.accurateFwdZonePass = accurateFwdZonePass;
	}

	/**
	 *
	 * @param accurateGoalKicks
	 * The accurate_goal_kicks
	 */
	public void setAccurateGoalKicks(Integer accurateGoalKicks) {
		this.accurateGoalKicks = accurateGoalKicks;
	}

	/**
	 *
	 * @param accurateKeeperThrows
	 * The accurate_keeper_throws
	 */
	public void setAccurateKeeperThrows(Integer accurateKeeperThrows) {
		this.accurateKeeperThrows = accurateKeeperThrows;
	}

	/**
	 *
	 * @param accurateLaunches
	 * The accurate_launches
	 */
	public void setAccurateLaunches(Integer accurateLaunches) {
		this.accurateLaunches = accurateLaunches;
	}

	/**
	 *
	 * @param accurateLayoffs
	 * The accurate_layoffs
	 */
	public void setAccurateLayoffs(Integer accurateLayoffs) {
		this.accurateLayoffs = accurateLayoffs;
	}

	/**
	 *
	 * @param accurateLongBalls
	 * The accurate_long_balls
	 */
	public void setAccurateLongBalls(Integer accurateLongBalls) {
		this.accurateLongBalls = accurateLongBalls;
	}

	/**
	 *
	 * @param accuratePass
	 * The accurate_pass
	 */
	public void setAccuratePass(Integer accuratePass) {
		this.accuratePass = accuratePass;
	}

	/**
	 *
	 * @param accurateThroughBall
	 * The accurate_through_ball
	 */
	public void setAccurateThroughBall(Integer accurateThroughBall) {
		this.accurateThroughBall = accurateThroughBall;
	}

	/**
	 *
	 * @param accurateThrows
	 * The accurate_throws
	 */
	public void setAccurateThrows(Integer accurateThrows) {
		this.accurateThrows = accurateThrows;
	}

	/**
	 *
	 * @param aerialLost
	 * The aerial_lost
	 */
	public void setAerialLost(Integer aerialLost) {
		this.aerialLost = aerialLost;
	}

	/**
	 *
	 * @param aerialWon
	 * The aerial_won
	 */
	public void setAerialWon(Integer aerialWon) {
		this.aerialWon = aerialWon;
	}

	/**
	 *
	 * @param attAssistOpenplay
	 * The att_assist_openplay
	 */
	public void setAttAssistOpenplay(Integer attAssistOpenplay) {
		this.attAssistOpenplay = attAssistOpenplay;
	}

	/**
	 *
	 * @param attAssistSetplay
	 * The att_assist_setplay
	 */
	public void setAttAssistSetplay(Integer attAssistSetplay) {
		this.attAssistSetplay = attAssistSetplay;
	}

	/**
	 *
	 * @param attBxCentre
	 * The att_bx_centre
	 */
	public void setAttBxCentre(Integer attBxCentre) {
		this.attBxCentre = attBxCentre;
	}

	/**
	 *
	 * @param attBxLeft
	 * The att_bx_left
	 */
	public void setAttBxLeft(Integer attBxLeft) {
		this.attBxLeft = attBxLeft;
	}

	/**
	 *
	 * @param attBxRight
	 * The att_bx_right
	 */
	public void setAttBxRight(Integer attBxRight) {
		this.attBxRight = attBxRight;
	}

	/**
	 *
	 * @param attCmissLeft
	 * The att_cmiss_left
	 */
	public void setAttCmissLeft(Integer attCmissLeft) {
		this.attCmissLeft = attCmissLeft;
	}

	/**
	 *
	 * @param attFastbreak
	 * The att_fastbreak
	 */
	public void setAttFastbreak(Integer attFastbreak) {
		this.attFastbreak = attFastbreak;
	}

	/**
	 *
	 * @param attFreekickMiss
	 * The att_freekick_miss
	 */
	public void setAttFreekickMiss(Integer attFreekickMiss) {
		this.attFreekickMiss = attFreekickMiss;
	}

	/**
	 *
	 * @param attFreekickTotal
	 * The att_freekick_total
	 */
	public void setAttFreekickTotal(Integer attFreekickTotal) {
		this.attFreekickTotal = attFreekickTotal;
	}

	/**
	 *
	 * @param attGoalLowRight
	 * The att_goal_low_right
	 */
	public void setAttGoalLowRight(Integer attGoalLowRight) {
		this.attGoalLowRight = attGoalLowRight;
	}

	/**
	 *
	 * @param attHdMiss
	 * The att_hd_miss
	 */
	public void setAttHdMiss(Integer attHdMiss) {
		this.attHdMiss = attHdMiss;
	}

	/**
	 *
	 * @param attHdTotal
	 * The att_hd_total
	 */
	public void setAttHdTotal(Integer attHdTotal) {
		this.attHdTotal = attHdTotal;
	}

	/**
	 *
	 * @param attIboxBlocked
	 * The att_ibox_blocked
	 */
	public void setAttIboxBlocked(Integer attIboxBlocked) {
		this.attIboxBlocked = attIboxBlocked;
	}

	/**
	 *
	 * @param attIboxGoal
	 * The att_ibox_goal
	 */
	public void setAttIboxGoal(Integer attIboxGoal) {
		this.attIboxGoal = attIboxGoal;
	}

	/**
	 *
	 * @param attIboxMiss
	 * The att_ibox_miss
	 */
	public void setAttIboxMiss(Integer attIboxMiss) {
		this.attIboxMiss = attIboxMiss;
	}

	/**
	 *
	 * @param attIboxTarget
	 * The att_ibox_target
	 */
	public void setAttIboxTarget(Integer attIboxTarget) {
		this.attIboxTarget = attIboxTarget;
	}

	/**
	 *
	 * @param attLfGoal
	 * The att_lf_goal
	 */
	public void setAttLfGoal(Integer attLfGoal) {
		this.attLfGoal = attLfGoal;
	}

	/**
	 *
	 * @param attLfTarget
	 * The att_lf_target
	 */
	public void setAttLfTarget(Integer attLfTarget) {
		this.attLfTarget = attLfTarget;
	}

	/**
	 *
	 * @param attLfTotal
	 * The att_lf_total
	 */
	public void setAttLfTotal(Integer attLfTotal) {
		this.attLfTotal = attLfTotal;
	}

	/**
	 *
	 * @param attMissHigh
	 * The att_miss_high
	 */
	public void setAttMissHigh(Integer attMissHigh) {
		this.attMissHigh = attMissHigh;
	}

	/**
	 *
	 * @param attMissHighRight
	 * The att_miss_high_right
	 */
	public void setAttMissHighRight(Integer attMissHighRight) {
		this.attMissHighRight = attMissHighRight;
	}

	/**
	 *
	 * @param attMissLeft
	 * The att_miss_left
	 */
	public void setAttMissLeft(Integer attMissLeft) {
		this.attMissLeft = attMissLeft;
	}

	/**
	 *
	 * @param attMissRight
	 * The att_miss_right
	 */
	public void setAttMissRight(Integer attMissRight) {
		this.attMissRight = attMissRight;
	}

	/**
	 *
	 * @param attOboxBlocked
	 * The att_obox_blocked
	 */
	public void setAttOboxBlocked(Integer attOboxBlocked) {
		this.attOboxBlocked = attOboxBlocked;
	}

	/**
	 *
	 * @param attOboxMiss
	 * The att_obox_miss
	 */
	public void setAttOboxMiss(Integer attOboxMiss) {
		this.attOboxMiss = attOboxMiss;
	}

	/**
	 *
	 * @param attObxCentre
	 * The att_obx_centre
	 */
	public void setAttObxCentre(Integer attObxCentre) {
		this.attObxCentre = attObxCentre;
	}

	/**
	 *
	 * @param attOpenplay
	 * The att_openplay
	 */
	public void setAttOpenplay(Integer attOpenplay) {
		this.attOpenplay = attOpenplay;
	}

	/**
	 *
	 * @param attRfTarget
	 * The att_rf_target
	 */
	public void setAttRfTarget(Integer attRfTarget) {
		this.attRfTarget = attRfTarget;
	}

	/**
	 *
	 * @param attRfTotal
	 * The att_rf_total
	 */
	public void setAttRfTotal(Integer attRfTotal) {
		this.attRfTotal = attRfTotal;
	}

	/**
	 *
	 * @param attSvHighCentre
	 * The att_sv_high_centre
	 */
	public void setAttSvHighCentre(Integer attSvHighCentre) {
		this.attSvHighCentre = attSvHighCentre;
	}

	/**
	 *
	 * @param attSvLowCentre
	 * The att_sv_low_centre
	 */
	public void setAttSvLowCentre(Integer attSvLowCentre) {
		this.attSvLowCentre = attSvLowCentre;
	}

	/**
	 *
	 * @param attSvLowLeft
	 * The att_sv_low_left
	 */
	public void setAttSvLowLeft(Integer attSvLowLeft) {
		this.attSvLowLeft = attSvLowLeft;
	}

	/**
	 *
	 * @param attemptedTackleFoul
	 * The attempted_tackle_foul
	 */
	public void setAttemptedTackleFoul(Integer attemptedTackleFoul) {
		this.attemptedTackleFoul = attemptedTackleFoul;
	}

	/**
	 *
	 * @param attemptsConcededIbox
	 * The attempts_conceded_ibox
	 */
	public void setAttemptsConcededIbox(Integer attemptsConcededIbox) {
		this.attemptsConcededIbox = attemptsConcededIbox;
	}

	/**
	 *
	 * @param attemptsConcededObox
	 * The attempts_conceded_obox
	 */
	public void setAttemptsConcededObox(Integer attemptsConcededObox) {
		this.attemptsConcededObox = attemptsConcededObox;
	}

	/**
	 *
	 * @param attemptsIbox
	 * The attempts_ibox
	 */
	public void setAttemptsIbox(Integer attemptsIbox) {
		this.attemptsIbox = attemptsIbox;
	}

	/**
	 *
	 * @param attemptsObox
	 * The attempts_obox
	 */
	public void setAttemptsObox(Integer attemptsObox) {
		this.attemptsObox = attemptsObox;
	}

	/**
	 *
	 * @param backwardPass
	 * The backward_pass
	 */
	public void setBackwardPass(Integer backwardPass) {
		this.backwardPass = backwardPass;
	}

	/**
	 *
	 * @param ballRecovery
	 * The ball_recovery
	 */
	public void setBallRecovery(Integer ballRecovery) {
		this.ballRecovery = ballRecovery;
	}

	/**
	 *
	 * @param bigChanceCreated
	 * The big_chance_created
	 */
	public void setBigChanceCreated(Integer bigChanceCreated) {
		this.bigChanceCreated = bigChanceCreated;
	}

	/**
	 *
	 * @param bigChanceMissed
	 * The big_chance_missed
	 */
	public void setBigChanceMissed(Integer bigChanceMissed) {
		this.bigChanceMissed = bigChanceMissed;
	}

	/**
	 *
	 * @param blockedCross
	 * The blocked_cross
	 */
	public void setBlockedCross(Integer blockedCross) {
		this.blockedCross = blockedCross;
	}

	/**
	 *
	 * @param blockedPass
	 * The blocked_pass
	 */
	public void setBlockedPass(Integer blockedPass) {
		this.blockedPass = blockedPass;
	}

	/**
	 *
	 * @param blockedScoringAtt
	 * The blocked_scoring_att
	 */
	public void setBlockedScoringAtt(Integer blockedScoringAtt) {
		this.blockedScoringAtt = blockedScoringAtt;
	}

	/**
	 *
	 * @param challengeLost
	 * The challenge_lost
	 */
	public void setChallengeLost(Integer challengeLost) {
		this.challengeLost = challengeLost;
	}

	/**
	 *
	 * @param cleanSheet
	 * The clean_sheet
	 */
	public void setCleanSheet(Integer cleanSheet) {
		this.cleanSheet = cleanSheet;
	}

	/**
	 *
	 * @param clearanceOffLine
	 * The clearance_off_line
	 */
	public void setClearanceOffLine(Integer clearanceOffLine) {
		this.clearanceOffLine = clearanceOffLine;
	}

	/**
	 *
	 * @param cornerTaken
	 * The corner_taken
	 */
	public void setCornerTaken(Integer cornerTaken) {
		this.cornerTaken = cornerTaken;
	}

	/**
	 *
	 * @param crosses18yard
	 * The crosses_18yard
	 */
	public void setCrosses18yard(Integer crosses18yard) {
		this.crosses18yard = crosses18yard;
	}

	/**
	 *
	 * @param crosses18yardplus
	 * The crosses_18yardplus
	 */
	public void setCrosses18yardplus(Integer crosses18yardplus) {
		this.crosses18yardplus = crosses18yardplus;
	}

	/**
	 *
	 * @param dispossessed
	 * The dispossessed
	 */
	public void setDispossessed(Integer dispossessed) {
		this.dispossessed = dispossessed;
	}

	/**
	 *
	 * @param divingSave
	 * The diving_save
	 */
	public void setDivingSave(Integer divingSave) {
		this.divingSave = divingSave;
	}

	/**
	 *
	 * @param duelLost
	 * The duel_lost
	 */
	public void setDuelLost(Integer duelLost) {
		this.duelLost = duelLost;
	}

	/**
	 *
	 * @param duelWon
	 * The duel_won
	 */
	public void setDuelWon(Integer duelWon) {
		this.duelWon = duelWon;
	}

	/**
	 *
	 * @param effectiveBlockedCross
	 * The effective_blocked_cross
	 */
	public void setEffectiveBlockedCross(Integer effectiveBlockedCross) {
		this.effectiveBlockedCross = effectiveBlockedCross;
	}

	/**
	 *
	 * @param effectiveClearance
	 * The effective_clearance
	 */
	public void setEffectiveClearance(Integer effectiveClearance) {
		this.effectiveClearance = effectiveClearance;
	}

	/**
	 *
	 * @param effectiveHeadClearance
	 * The effective_head_clearance
	 */
	public void setEffectiveHeadClearance(Integer effectiveHeadClearance) {
		this.effectiveHeadClearance = effectiveHeadClearance;
	}

	/**
	 *
	 * @param finalThirdEntries
	 * The final_third_entries
	 */
	public void setFinalThirdEntries(Integer finalThirdEntries) {
		this.finalThirdEntries = finalThirdEntries;
	}

	/**
	 *
	 * @param firstHalfGoals
	 * The first_half_goals
	 */
	public void setFirstHalfGoals(Integer firstHalfGoals) {
		this.firstHalfGoals = firstHalfGoals;
	}

	/**
	 *
	 * @param fkFoulLost
	 * The fk_foul_lost
	 */
	public void setFkFoulLost(Integer fkFoulLost) {
		this.fkFoulLost = fkFoulLost;
	}

	/**
	 *
	 * @param fkFoulWon
	 * The fk_foul_won
	 */
	public void setFkFoulWon(Integer fkFoulWon) {
		this.fkFoulWon = fkFoulWon;
	}

	/**
	 *
	 * @param formationUsed
	 * The formation_used
	 */
	public void setFormationUsed(Integer formationUsed) {
		this.formationUsed = formationUsed;
	}

	/**
	 *
	 * @param fouledFinalThird
	 * The fouled_final_third
	 */
	public void setFouledFinalThird(Integer fouledFinalThird) {
		this.fouledFinalThird = fouledFinalThird;
	}

	/**
	 *
	 * @param freekickCross
	 * The freekick_cross
	 */
	public void setFreekickCross(Integer freekickCross) {
		this.freekickCross = freekickCross;
	}

	/**
	 *
	 * @param fwdPass
	 * The fwd_pass
	 */
	public void setFwdPass(Integer fwdPass) {
		this.fwdPass = fwdPass;
	}

	/**
	 *
	 * @param goalAssist
	 * The goal_assist
	 */
	public void setGoalAssist(Integer goalAssist) {
		this.goalAssist = goalAssist;
	}

	/**
	 *
	 * @param goalKicks
	 * The goal_kicks
	 */
	public void setGoalKicks(Integer goalKicks) {
		this.goalKicks = goalKicks;
	}

	/**
	 *
	 * @param goals
	 * The goals
	 */
	public void setGoals(Integer goals) {
		this.goals = goals;
	}

	/**
	 *
	 * @param goalsOpenplay
	 * The goals_openplay
	 */
	public void setGoalsOpenplay(Integer goalsOpenplay) {
		this.goalsOpenplay = goalsOpenplay;
	}

	/**
	 *
	 * @param goodHighClaim
	 * The good_high_claim
	 */
	public void setGoodHighClaim(Integer goodHighClaim) {
		this.goodHighClaim = goodHighClaim;
	}

	/**
	 *
	 * @param headClearance
	 * The head_clearance
	 */
	public void setHeadClearance(Integer headClearance) {
		this.headClearance = headClearance;
	}

	/**
	 *
	 * @param interception
	 * The interception
	 */
	public void setInterception(Integer interception) {
		this.interception = interception;
	}

	/**
	 *
	 * @param interceptionWon
	 * The interception_won
	 */
	public void setInterceptionWon(Integer interceptionWon) {
		this.interceptionWon = interceptionWon;
	}

	/**
	 *
	 * @param interceptionsInBox
	 * The interceptions_in_box
	 */
	public void setInterceptionsInBox(Integer interceptionsInBox) {
		this.interceptionsInBox = interceptionsInBox;
	}

	/**
	 *
	 * @param keeperThrows
	 * The keeper_throws
	 */
	public void setKeeperThrows(Integer keeperThrows) {
		this.keeperThrows = keeperThrows;
	}

	/**
	 *
	 * @param leftsidePass
	 * The leftside_pass
	 */
	public void setLeftsidePass(Integer leftsidePass) {
		this.leftsidePass = leftsidePass;
	}

	/**
	 *
	 * @param longPassOwnToOpp
	 * The long_pass_own_to_opp
	 */
	public void setLongPassOwnToOpp(Integer longPassOwnToOpp) {
		this.longPassOwnToOpp = longPassOwnToOpp;
	}

	/**
	 *
	 * @param longPassOwnToOppSuccess
	 * The long_pass_own_to_opp_success
	 */
	public void setLongPassOwnToOppSuccess(Integer longPassOwnToOppSuccess) {
		this.longPassOwnToOppSuccess = longPassOwnToOppSuccess;
	}

	/**
	 *
	 * @param lostCorners
	 * The lost_corners
	 */
	public void setLostCorners(Integer lostCorners) {
		this.lostCorners = lostCorners;
	}

	/**
	 *
	 * @param midfielderGoals
	 * The midfielder_goals
	 */
	public void setMidfielderGoals(Integer midfielderGoals) {
		this.midfielderGoals = midfielderGoals;
	}

	/**
	 *
	 * @param offtargetAttAssist
	 * The offtarget_att_assist
	 */
	public void setOfftargetAttAssist(Integer offtargetAttAssist) {
		this.offtargetAttAssist = offtargetAttAssist;
	}

	/**
	 *
	 * @param ontargetAttAssist
	 * The ontarget_att_assist
	 */
	public void setOntargetAttAssist(Integer ontargetAttAssist) {
		this.ontargetAttAssist = ontargetAttAssist;
	}

	/**
	 *
	 * @param ontargetScoringAtt
	 * The ontarget_scoring_att
	 */
	public void setOntargetScoringAtt(Integer ontargetScoringAtt) {
		this.ontargetScoringAtt = ontargetScoringAtt;
	}

	/**
	 *
	 * @param openPlayPass
	 * The open_play_pass
	 */
	public void setOpenPlayPass(Integer openPlayPass) {
		this.openPlayPass = openPlayPass;
	}

	/**
	 *
	 * @param outfielderBlock
	 * The outfielder_block
	 */
	public void setOutfielderBlock(Integer outfielderBlock) {
		this.outfielderBlock = outfielderBlock;
	}

	/**
	 *
	 * @param overrun
	 * The overrun
	 */
	public void setOverrun(Integer overrun) {
		this.overrun = overrun;
	}

	/**
	 *
	 * @param passesLeft
	 * The passes_left
	 */
	public void setPassesLeft(Integer passesLeft) {
		this.passesLeft = passesLeft;
	}

	/**
	 *
	 * @param passesRight
	 * The passes_right
	 */
	public void setPassesRight(Integer passesRight) {
		this.passesRight = passesRight;
	}

	/**
	 *
	 * @param penAreaEntries
	 * The pen_area_entries
	 */
	public void setPenAreaEntries(Integer penAreaEntries) {
		this.penAreaEntries = penAreaEntries;
	}

	/**
	 *
	 * @param possLostAll
	 * The poss_lost_all
	 */
	public void setPossLostAll(Integer possLostAll) {
		this.possLostAll = possLostAll;
	}

	/**
	 *
	 * @param possLostCtrl
	 * The poss_lost_ctrl
	 */
	public void setPossLostCtrl(Integer possLostCtrl) {
		this.possLostCtrl = possLostCtrl;
	}

	/**
	 *
	 * @param possWonAtt3rd
	 * The poss_won_att_3rd
	 */
	public void setPossWonAtt3rd(Integer possWonAtt3rd) {
		this.possWonAtt3rd = possWonAtt3rd;
	}

	/**
	 *
	 * @param possWonDef3rd
	 * The poss_won_def_3rd
	 */
	public void setPossWonDef3rd(Integer possWonDef3rd) {
		this.possWonDef3rd = possWonDef3rd;
	}

	/**
	 *
	 * @param possWonMid3rd
	 * The poss_won_mid_3rd
	 */
	public void setPossWonMid3rd(Integer possWonMid3rd) {
		this.possWonMid3rd = possWonMid3rd;
	}

	/**
	 *
	 * @param possessionPercentage
	 * The possession_percentage
	 */
	public void setPossessionPercentage(Double possessionPercentage) {
		// Accepts any Double, including null, NaN or values outside 0 to 100. Nothing here
		// enforces a range.
		this.possessionPercentage = possessionPercentage;
	}

	/**
	 *
	 * @param putThrough
	 * The put_through
	 */
	public void setPutThrough(Integer putThrough) {
		this.putThrough = putThrough;
	}

	/**
	 *
	 * @param rightsidePass
	 * The rightside_pass
	 */
	public void setRightsidePass(Integer rightsidePass) {
		this.rightsidePass = rightsidePass;
	}

	/**
	 *
	 * @param savedIbox
	 * The saved_ibox
	 */
	public void setSavedIbox(Integer savedIbox) {
		this.savedIbox = savedIbox;
	}

	/**
	 *
	 * @param savedObox
	 * The saved_obox
	 */
	public void setSavedObox(Integer savedObox) {
		this.savedObox = savedObox;
	}

	/**
	 *
	 * @param saves
	 * The saves
	 */
	public void setSaves(Integer saves) {
		this.saves = saves;
	}

	/**
	 *
	 * @param shieldBallOop
	 * The shield_ball_oop
	 */
	public void setShieldBallOop(Integer shieldBallOop) {
		this.shieldBallOop = shieldBallOop;
	}

	/**
	 *
	 * @param shotFastbreak
	 * The shot_fastbreak
	 */
	public void setShotFastbreak(Integer shotFastbreak) {
		this.shotFastbreak = shotFastbreak;
	}

	/**
	 *
	 * @param shotOffTarget
	 * The shot_off_target
	 */
	public void setShotOffTarget(Integer shotOffTarget) {
		this.shotOffTarget = shotOffTarget;
	}

	/**
	 *
	 * @param subsMade
	 * The subs_made
	 */
	public void setSubsMade(Integer subsMade) {
		this.subsMade = subsMade;
	}

	/**
	 *
	 * @param successfulFinalThirdPasses
	 * The successful_final_third_passes
	 */
	public void setSuccessfulFinalThirdPasses(Integer successfulFinalThirdPasses) {
		this.successfulFinalThirdPasses = successfulFinalThirdPasses;
	}

	/**
	 *
	 * @param successfulOpenPlayPass
	 * The successful_open_play_pass
	 */
	public void setSuccessfulOpenPlayPass(Integer successfulOpenPlayPass) {
		this.successfulOpenPlayPass = successfulOpenPlayPass;
	}

	/**
	 *
	 * @param successfulPutThrough
	 * The successful_put_through
	 */
	public void setSuccessfulPutThrough(Integer successfulPutThrough) {
		this.successfulPutThrough = successfulPutThrough;
	}

	/**
	 *
	 * @param totalAttAssist
	 * The total_att_assist
	 */
	public void setTotalAttAssist(Integer totalAttAssist) {
		this.totalAttAssist = totalAttAssist;
	}

	/**
	 *
	 * @param totalBackZonePass
	 * The total_back_zone_pass
	 */
	public void setTotalBackZonePass(Integer totalBackZonePass) {
		this.totalBackZonePass = totalBackZonePass;
	}

	/**
	 *
	 * @param totalChippedPass
	 * The total_chipped_pass
	 */
	public void setTotalChippedPass(Integer totalChippedPass) {
		this.totalChippedPass = totalChippedPass;
	}

	/**
	 *
	 * @param totalClearance
	 * The total_clearance
	 */
	public void setTotalClearance(Integer totalClearance) {
		this.totalClearance = totalClearance;
	}

	/**
	 *
	 * @param totalContest
	 * The total_contest
	 */
	public void setTotalContest(Integer totalContest) {
		this.totalContest = totalContest;
	}

	/**
	 *
	 * @param totalCornersIntobox
	 * The total_corners_intobox
	 */
	public void setTotalCornersIntobox(Integer totalCornersIntobox) {
		this.totalCornersIntobox = totalCornersIntobox;
	}

	/**
	 *
	 * @param totalCross
	 * The total_cross
	 */
	public void setTotalCross(Integer totalCross) {
		this.totalCross = totalCross;
	}

	/**
	 *
	 * @param totalCrossNocorner
	 * The total_cross_nocorner
	 */
	public void setTotalCrossNocorner(Integer totalCrossNocorner) {
		this.totalCrossNocorner = totalCrossNocorner;
	}

	/**
	 *
	 * @param totalFastbreak
	 * The total_fastbreak
	 */
	public void setTotalFastbreak(Integer totalFastbreak) {
		this.totalFastbreak = totalFastbreak;
	}

	/**
	 *
	 * @param totalFinalThirdPasses
	 * The total_final_third_passes
	 */
	public void setTotalFinalThirdPasses(Integer totalFinalThirdPasses) {
		this.totalFinalThirdPasses = totalFinalThirdPasses;
	}

	/**
	 *
	 * @param totalFlickOn
	 * The total_flick_on
	 */
	public void setTotalFlickOn(Integer totalFlickOn) {
		this.totalFlickOn = totalFlickOn;
	}

	/**
	 *
	 * @param totalFwdZonePass
	 * The total_fwd_zone_pass
	 */
	public void setTotalFwdZonePass(Integer totalFwdZonePass) {
		this.totalFwdZonePass = totalFwdZonePass;
	}

	/**
	 *
	 * @param totalHighClaim
	 * The total_high_claim
	 */
	public void setTotalHighClaim(Integer totalHighClaim) {
		this.totalHighClaim = totalHighClaim;
	}

	/**
	 *
	 * @param totalLaunches
	 * The total_launches
	 */
	public void setTotalLaunches(Integer totalLaunches) {
		this.totalLaunches = totalLaunches;
	}

	/**
	 *
	 * @param totalLayoffs
	 * The total_layoffs
	 */
	public void setTotalLayoffs(Integer totalLayoffs) {
		this.totalLayoffs = totalLayoffs;
	}

	/**
	 *
	 * @param totalLongBalls
	 * The total_long_balls
	 */
	public void setTotalLongBalls(Integer totalLongBalls) {
		this.totalLongBalls = totalLongBalls;
	}

	/**
	 *
	 * @param totalOffside
	 * The total_offside
	 */
	public void setTotalOffside(Integer totalOffside) {
		this.totalOffside = totalOffside;
	}

	/**
	 *
	 * @param totalPass
	 * The total_pass
	 */
	public void setTotalPass(Integer totalPass) {
		this.totalPass = totalPass;
	}

	/**
	 *
	 * @param totalRedCard
	 * The total_red_card
	 */
	public void setTotalRedCard(Integer totalRedCard) {
		this.totalRedCard = totalRedCard;
	}

	/**
	 *
	 * @param totalScoringAtt
	 * The total_scoring_att
	 */
	public void setTotalScoringAtt(Integer totalScoringAtt) {
		this.totalScoringAtt = totalScoringAtt;
	}

	/**
	 *
	 * @param totalTackle
	 * The total_tackle
	 */
	public void setTotalTackle(Integer totalTackle) {
		this.totalTackle = totalTackle;
	}

	/**
	 *
	 * @param totalThroughBall
	 * The total_through_ball
	 */
	public void setTotalThroughBall(Integer totalThroughBall) {
		this.totalThroughBall = totalThroughBall;
	}

	/**
	 *
	 * @param totalThrows
	 * The total_throws
	 */
	public void setTotalThrows(Integer totalThrows) {
		this.totalThrows = totalThrows;
	}

	/**
	 *
	 * @param totalYelCard
	 * The total_yel_card
	 */
	public void setTotalYelCard(Integer totalYelCard) {
		this.totalYelCard = totalYelCard;
	}

	/**
	 *
	 * @param touches
	 * The touches
	 */
	public void setTouches(Integer touches) {
		this.touches = touches;
	}

	/**
	 *
	 * @param touchesInOppBox
	 * The touches_in_opp_box
	 */
	public void setTouchesInOppBox(Integer touchesInOppBox) {
		this.touchesInOppBox = touchesInOppBox;
	}

	/**
	 *
	 * @param unsuccessfulTouch
	 * The unsuccessful_touch
	 */
	public void setUnsuccessfulTouch(Integer unsuccessfulTouch) {
		this.unsuccessfulTouch = unsuccessfulTouch;
	}

	/**
	 *
	 * @param wonContest
	 * The won_contest
	 */
	public void setWonContest(Integer wonContest) {
		this.wonContest = wonContest;
	}

	/**
	 *
	 * @param wonCorners
	 * The won_corners
	 */
	public void setWonCorners(Integer wonCorners) {
		this.wonCorners = wonCorners;
	}

	/**
	 *
	 * @param wonTackle
	 * The won_tackle
	 */
	public void setWonTackle(Integer wonTackle) {
		this.wonTackle = wonTackle;
	}

}
