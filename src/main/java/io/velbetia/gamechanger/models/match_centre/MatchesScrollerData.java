/*
 * Groups a featured Fixture, a list of Fixtures and a TableData, read by Gson from the keys
 * featuredMatch, fixtures and tableData. All three are set by the constructor; afterwards only the
 * featured match can be replaced.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.TableData;

import java.io.Serializable;
import java.util.List;

public class MatchesScrollerData implements Serializable {

    @SerializedName("featuredMatch")
    @Expose
    Fixture featuredMatch;

    @SerializedName("fixtures")
    @Expose
    List<Fixture> fixtures;

    public TableData getTableData() {
        return tableData;
    }

    @SerializedName("tableData")
    @Expose
    TableData tableData;

    public MatchesScrollerData(Fixture featuredMatch, List<Fixture> fixtures, TableData tableData) {
        this.featuredMatch = featuredMatch;
        this.fixtures = fixtures;
        this.tableData = tableData;
    }

    public Fixture getFeaturedMatch() {
        return featuredMatch;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Fixture> getFixtures() {
        return fixtures;
    }

    public void setFeaturedMatch(Fixture featuredMatch) {
        this.featuredMatch = featuredMatch;
    }

}
