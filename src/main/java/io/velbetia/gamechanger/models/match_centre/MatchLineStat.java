/*
 * Holds one labelled pair of home and away values plus an isPercent flag, all set once in the
 * constructor; the flag is only stored, and no formatting happens here.
 */
package io.velbetia.gamechanger.models.match_centre;

public class MatchLineStat {
    private String label;
    private double homeStat;
    private double awayStat;
    private boolean isPercent;

    public MatchLineStat(String label, double homeStat, double awayStat, boolean isPercent) {
        this.label = label;
        this.homeStat = homeStat;
        this.awayStat = awayStat;
        this.isPercent = isPercent;
    }

    public double getAwayStat() {
        return awayStat;
    }

    public double getHomeStat() {
        return homeStat;
    }

    public String getLabel() {
        return label;
    }

    public boolean isPercent() {
        return isPercent;
    }


}
