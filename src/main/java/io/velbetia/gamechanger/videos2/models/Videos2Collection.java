/*
 * Plain serializable holder, built in code rather than by Gson, pairing a title and an optional
 * description with a list of Videos2Data items.
 */
package io.velbetia.gamechanger.videos2.models;

import java.io.Serializable;
import java.util.List;

public class Videos2Collection implements Serializable {
    private String title;
    private String description;
    private List<Videos2Data> dataList;

    /**
     * Leaves description null until setDescription is called. It stores the caller's list itself
     * rather than a copy, so later changes to that list show here.
     */
    public Videos2Collection(String title, List<Videos2Data> dataList) {
        this.title = title;
        this.dataList = dataList;
    }

    public List<Videos2Data> getDataList() {
        return dataList;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDataList(List<Videos2Data> dataList) {
        this.dataList = dataList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
