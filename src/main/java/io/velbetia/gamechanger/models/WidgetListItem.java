/*
 * Holds one list entry's text, image and button settings, fixed by the one constructor and read
 * back through getters. Its fields are package-private and not final, so classes in this package
 * can also change them directly.
 */
package io.velbetia.gamechanger.models;

import io.velbetia.gamechanger.models.news.ImageData;

public class WidgetListItem {

    boolean imageAlignRight;
    String buttonText;
    String buttonIcon;
    String buttonType;
    ImageData image;
    boolean buttonNewTab;
    String buttonLink;
    String buttonIconPosition;
    String id;
    String title;
    String content;

    /**
     * All eleven values go in positionally. The two booleans sit first and sixth among adjacent
     * String parameters, so swapping two Strings such as title and content still compiles and
     * silently mislabels the item.
     */
    public WidgetListItem(boolean imageAlignRight, String buttonText, String buttonIcon,
                          String buttonType, ImageData image, boolean buttonNewTab,
                          String buttonLink, String buttonIconPosition, String id, String title,
                          String content) {
        this.imageAlignRight = imageAlignRight;
        this.buttonText = buttonText;
        this.buttonIcon = buttonIcon;
        this.buttonType = buttonType;
        this.image = image;
        this.buttonNewTab = buttonNewTab;
        this.buttonLink = buttonLink;
        this.buttonIconPosition = buttonIconPosition;
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getContent() {
        return content;
    }

    public ImageData getImage() {
        return image;
    }

    public boolean getImageAlignRight() {
        return imageAlignRight;
    }

    public String getTitle() {
        return title;
    }
}
