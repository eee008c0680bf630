/*
 * Gson fills one ticketing link from its JSON keys and leaves any missing one null.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of the ticketing links feed: its title, category and image, and the page it opens.
 */
public class TicketingLink {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * An image-handler key, not a full URL; callers join it to the handler base, as Fixture does
     * with its image keys.
     */
    @SerializedName("imageKey")
    @Expose
    private String imageKey;
    @SerializedName("link")
    @Expose
    private String link;

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getLink() {
        return link;
    }
}
