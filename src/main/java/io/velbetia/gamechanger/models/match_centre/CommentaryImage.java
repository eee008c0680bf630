/*
 * Gson fills the single imageKey field, which stays null when a reply lacks that key; the class is
 * Serializable for Java serialization.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The image of a commentary entry, given by its image-handler key.
 */
public class CommentaryImage implements Serializable {

    @Expose
    @SerializedName("imageKey")
    private String imageKey;

    public String getImageKey() {
        return imageKey;
    }
}
