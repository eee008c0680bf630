/*
 * Groups the sponsors for one section as Gson parses them, together with the section's name, id
 * and type and an active flag. getSponsor hands out a sponsor only when that flag equals 1.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SponsorLocation implements Serializable {

    @SerializedName("active")
    @Expose
    private Integer active;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sectionID")
    @Expose
    private String sectionID;
    private String sectionTitle;
    @SerializedName("sponsor")
    @Expose
    private List<Sponsor> sponsors = null;
    @SerializedName("type")
    @Expose
    private String type;
    private final static long serialVersionUID = -9134101976836348848L;

    /**
     * Returns the sponsor at index only when the location is active, the list exists and index is
     * below the list size; in every other case it returns null. For example, with active 1 and two
     * sponsors, index 1 gives the second sponsor and index 2 gives null.
     */
    public Sponsor getSponsor(int index) {
        if ((active == 1) && (sponsors != null) && (sponsors.size() > index)) {
            if (sponsors.get(index) != null)
                return sponsors.get(index);
        }
        return null;
    }

    public Integer getActive() {
        return active;
    }

    public String getName() {
        return name;
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public List<Sponsor> getSponsors() {
        return sponsors;
    }

    public String getType() {
        return type;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSponsors(List<Sponsor> sponsors) {
        this.sponsors = sponsors;
    }

    public void setType(String type) {
        this.type = type;
    }
}
