/*
 * Holds one labelled statistic as attempt and success values for the home and the away side, all
 * fixed at construction and read only through getters; no ratio is computed here, so callers
 * derive any rate themselves, e.g. 6 successes from 8 attempts gives 0.75.
 */
package io.velbetia.gamechanger.models.match_centre;

public class MatchCircleStat {
    private String label;
    private double homeStatAttempts;
    private double homeStatSuccess;
    private double awayStatAttempts;
    private double awayStatSuccess;

    public MatchCircleStat(String label, double homeStatAttempts, double homeStatSuccess,
                           double awayStatAttempts, double awayStatSuccess) {
        this.label = label;

        this.homeStatAttempts = homeStatAttempts;
        this.homeStatSuccess = homeStatSuccess;
        this.awayStatAttempts = awayStatAttempts;
        this.awayStatSuccess = awayStatSuccess;

    }

    public double getAwayStatAttempts() {
        return awayStatAttempts;
    }

    public double getAwayStatSuccess() {
        return awayStatSuccess;
    }

    public double getHomeStatAttempts() {
        return homeStatAttempts;
    }

    public double getHomeStatSuccess() {
        return homeStatSuccess;
    }

    public String getLabel() {
        return label;
    }
}
