/*
 * Gson fills title and body from their JSON keys; expanded starts false on every parsed item and
 * changes only through setExpanded.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.SerializedName;

/**
 * One row of an accordion widget; expanded is view state only and is not read from JSON.
 */
public class AccordionItem {
    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String body;

    /**
     * transient makes Gson skip this field both when reading and when writing JSON.
     */
    private transient boolean expanded;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
