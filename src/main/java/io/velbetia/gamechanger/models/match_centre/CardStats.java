/*
 * Holds four private int card counters reached only through the accessors below. They are
 * primitives, so unset counts read as 0 and never null, and the class carries no Gson annotations
 * and is not Serializable.
 */
package io.velbetia.gamechanger.models.match_centre;

public class CardStats {
    private int homeYellows;
    private int homeReds;
    private int awayYellows;
    private int awayReds;

    public int getAwayReds() {
        return awayReds;
    }

    public int getAwayYellows() {
        return awayYellows;
    }

    public int getHomeReds() {
        return homeReds;
    }

    public int getHomeYellows() {
        return homeYellows;
    }

    public void setAwayReds(int awayReds) {
        this.awayReds = awayReds;
    }

    public void setAwayYellows(int awayYellows) {
        this.awayYellows = awayYellows;
    }

    public void setHomeReds(int homeReds) {
        this.homeReds = homeReds;
    }

    public void setHomeYellows(int homeYellows) {
        this.homeYellows = homeYellows;
    }
}
