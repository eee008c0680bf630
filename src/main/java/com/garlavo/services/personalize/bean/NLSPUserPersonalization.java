/*
 * Adds per-user flags (favorite, recommended, playlist), a rating, and a completed count to a user
 * record. position and completed carry an AutoFill annotation with the path "watchHistory". The
 * class declares its own position field and overrides getPosition, so the parent's position is
 * never returned for these objects.
 */
package com.garlavo.services.personalize.bean;

import com.garlavo.common.parser.reflect.AutoFill;

public class NLSPUserPersonalization extends NLSPUserRecord {
    private static final long serialVersionUID = -8612382031219577646L;

    private boolean favorite;
    private boolean recommended;
    private String rating;
    private boolean playlist;
    @AutoFill(path = "watchHistory")
    private String position;
    @AutoFill(path = "watchHistory")
    private int completed;

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public String getRating() {
        return rating;
    }

    /**
     * Returns this class's position field, which hides the parent's private field; the result is
     * the same even through an NLSPUserRecord reference.
     */
    @Override
    public String getPosition() {
        return position;
    }

    public int getCompleted() {
        return completed;
    }

    public boolean isPlaylist() {
        return playlist;
    }

    /**
     * Lists only this class's fields; the parent's id, lastUpdated and type are not printed.
     */
    @Override
    public String toString() {
        return "NLSPUserPersonalization{" +
                "favorite=" + favorite +
                ", recommended=" + recommended +
                ", rating='" + rating + '\'' +
                ", playlist=" + playlist +
                ", position='" + position + '\'' +
                ", completed=" + completed +
                '}';
    }
}
