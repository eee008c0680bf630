/*
 * Pairs a title with a description, both fixed at construction since the class offers no setters.
 */
package io.velbetia.gamechanger.models;

public class ListItemHeader {
    String listTitle;
    String listDescription;

    public ListItemHeader(String title, String description) {
        this.listTitle = title;
        this.listDescription = description;
    }

    public String getListDescription() {
        return listDescription;
    }

    public String getListTitle() {
        return listTitle;
    }
}
