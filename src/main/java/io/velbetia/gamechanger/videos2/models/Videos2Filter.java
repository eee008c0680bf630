/*
 * A Gson-mapped filter definition whose label, search handler and item list come from the config
 * keys named in the annotations, plus a selected item that starts null.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A video search filter from the config (or built by hand): a label, the search handler its
 * selected item is matched with, and the items to choose from. Only the selection changes.
 */
public class Videos2Filter {
    @SerializedName("label")
    private String label;
    @SerializedName("searchHandler")
    private String searchHandler;
    @SerializedName("filterItems")
    private List<FilterItem> filterItemList;

    /**
     * Has no SerializedName and starts null until setSelectedItem is called. That setter accepts
     * any item, null included, without checking that it belongs to filterItemList.
     */
    private FilterItem selectedItem;

    public Videos2Filter(String label, String searchHandler, List<FilterItem> filterItemList) {
        this.label = label;
        this.searchHandler = searchHandler;
        this.filterItemList = filterItemList;
    }

    public String getLabel() {
        return label;
    }

    public String getSearchHandler() {
        return searchHandler;
    }

    public List<FilterItem> getFilterItemList() {
        return filterItemList;
    }

    public FilterItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(FilterItem selectedItem) {
        this.selectedItem = selectedItem;
    }
}
