/*
 * Groups a titled list of PlayerStatPair entries; the constructor and setStats keep the caller's
 * list reference rather than a copy, so later changes to that list show through getStats.
 */
package io.velbetia.gamechanger.models;

import java.util.List;

public class PlayerStatSection {
    private String title;
    private List<PlayerStatPair> stats;

    public PlayerStatSection(String title, List<PlayerStatPair> stats) {
        this.title = title;
        this.stats = stats;
    }

    public List<PlayerStatPair> getStats() {
        return stats;
    }

    public String getTitle() {
        return title;
    }

    public void setStats(List<PlayerStatPair> stats) {
        this.stats = stats;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
