/*
 * Holds the body of a commentary entry (text, an embed string, an image and an event type), bound
 * by Gson to the matching JSON keys and read or replaced through plain accessors.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentaryContent implements Serializable {

    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("embed")
    private String embed;
    /**
     * A nested CommentaryImage that stays null when the JSON omits it, so callers must check it
     * before reading its fields.
     */
    @Expose
    @SerializedName("image")
    private CommentaryImage image;
    @Expose
    @SerializedName("eventType")
    private String eventType;

    public String getComment() {
        return comment;
    }

    public String getEmbed() {
        return embed;
    }

    public String getEventType() {
        return eventType;
    }

    public CommentaryImage getImage() {
        return image;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEmbed(String embed) {
        this.embed = embed;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setImage(CommentaryImage image) {
        this.image = image;
    }
}
