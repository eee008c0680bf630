/*
 * Represents one commentary entry of a match. Gson fills the annotated fields from the keys named
 * in @SerializedName, some of them snake_case such as player_ref1. The two TeamPlayer fields, two
 * Player fields and homeEvent carry no annotation and are filled through their setters. The raw
 * references in playerRef1/playerRef2 sit beside the resolved player objects, and nothing in the
 * class links or checks them. The whole object, resolved players included, goes through Java
 * serialization under a fixed serialVersionUID.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.Player;

import java.io.Serializable;

public class Commentary implements Serializable {

    private static final long serialVersionUID = 6815140083870766507L;

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("commentaryID")
    private String commentaryID;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("player_ref1")
    private String playerRef1;
    @Expose
    @SerializedName("player_ref2")
    private String playerRef2;
    @Expose
    @SerializedName("period")
    private String period;
    /**
     * minute, second and time are Strings. Ordering entries must parse minute and second as
     * numbers, since as text "9" sorts after "45".
     */
    @Expose
    @SerializedName("minute")
    private String minute;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("second")
    private String second;
    @Expose
    @SerializedName("last_modified")
    private String lastModified;
    @Expose
    @SerializedName("last_modified_utc")
    private String lastModifiedUtc;
    /**
     * A nested object parsed into CommentaryContent. It stays null when the key is absent, so
     * getContent().getComment() needs a null check first.
     */
    @Expose
    @SerializedName("content")
    private CommentaryContent content;
    @Expose
    @SerializedName("displayType")
    private String displayType;
    /**
     * A Gson instance built to exclude unannotated fields skips these, leaving them null (and
     * homeEvent false) after parsing. They are not transient, so Java serialization writes them,
     * which requires each non-null TeamPlayer and Player to be serializable.
     */
    private TeamPlayer teamPlayer1;
    private TeamPlayer teamPlayer2;
    private Player player1;
    private Player player2;
    private boolean homeEvent;

    public String getComment() {
        return comment;
    }

    public String getCommentaryID() {
        return commentaryID;
    }

    public CommentaryContent getContent() {
        return content;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getId() {
        return id;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getLastModifiedUtc() {
        return lastModifiedUtc;
    }

    public String getMinute() {
        return minute;
    }

    public String getPeriod() {
        return period;
    }

    public Player getPlayer1() {
        return player1;
    }

    public Player getPlayer2() {
        return player2;
    }

    public String getPlayerRef1() {
        return playerRef1;
    }

    public String getPlayerRef2() {
        return playerRef2;
    }

    public String getSecond() {
        return second;
    }

    public TeamPlayer getTeamPlayer1() {
        return teamPlayer1;
    }

    public TeamPlayer getTeamPlayer2() {
        return teamPlayer2;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }


    public boolean isHomeEvent() {
        return homeEvent;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentaryID(String commentaryID) {
        this.commentaryID = commentaryID;
    }

    public void setContent(CommentaryContent content) {
        this.content = content;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setHomeEvent(boolean homeEvent) {
        this.homeEvent = homeEvent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastModifiedUtc(String lastModifiedUtc) {
        this.lastModifiedUtc = lastModifiedUtc;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPlayer1(Player player1) {
        this.player1 = player1;
    }

    public void setPlayer2(Player player2) {
        this.player2 = player2;
    }

    public void setPlayerRef1(String playerRef1) {
        this.playerRef1 = playerRef1;
    }

    public void setPlayerRef2(String playerRef2) {
        this.playerRef2 = playerRef2;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setTeamPlayer1(TeamPlayer teamPlayer1) {
        this.teamPlayer1 = teamPlayer1;
    }

    public void setTeamPlayer2(TeamPlayer teamPlayer2) {
        this.teamPlayer2 = teamPlayer2;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

}
