/*
 * An immutable, serializable pair of a display title and a URL, both set only in the constructor.
 */
package io.velbetia.gamechanger.videos2.models;

import java.io.Serializable;

/**
 * A titled link out of the videos feed, opened through the latest feed's onLinkClicked.
 */
public class Videos2Link implements Serializable {
    private String title;
    private String url;

    public Videos2Link(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
