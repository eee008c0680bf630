/*
 * An immutable pair of a time-slot label and its programme list; the list reference is stored as
 * given, so later changes made through it show up here.
 */
package io.velbetia.gamechanger.versions.lfc;

import java.util.List;

/**
 * A part of the day ("Morning", "Night", ...) with the programmes that start in it.
 */
public class LFC_TvTimeSlot {

    private final String timeSlot;
    private final List<LFC_TvProgramme> programme;

    public LFC_TvTimeSlot(String timeSlot, List<LFC_TvProgramme> programme) {
        this.timeSlot = timeSlot;
        this.programme = programme;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public List<LFC_TvProgramme> getProgramme() {
        return programme;
    }
}
