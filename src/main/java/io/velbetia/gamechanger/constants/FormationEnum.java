/*
 * Each formation pairs its dashed name with rows of formation places. getFormation is a linear
 * scan comparing names with the dashes stripped from both sides, and every formation reports the
 * same icon.
 */
package io.velbetia.gamechanger.constants;

import io.velbetia.gamechanger.R;

/**
 * Team formations. formationPlaces holds the formation places (the numbers 1 to 11 a lineup gives
 * its players) row by row, from the goalkeeper to the forwards.
 */
public enum FormationEnum {
    /**
     * After the single keeper row, each row's length follows the name: 4-2-3-1 gives rows of 1, 4,
     * 2, 3, 1. Each formation uses each place from 1 to 11 exactly once.
     */
    F442("4-4-2", new String[][]{{"1"}, {"2", "5", "6", "3"}, {"7", "4", "8", "11"}, {"10", "9"}}),
    F433("4-3-3", new String[][]{{"1"}, {"2", "5", "6", "3"}, {"7", "4", "8"}, {"10", "9", "11"}}),
    F4231("4-2-3-1", new String[][]{{"1"}, {"2", "5", "6", "3"}, {"8", "4"}, {"7", "10", "11"}, {"9"}}),
    F451("4-5-1", new String[][]{{"1"}, {"2", "5", "6", "3"}, {"7", "4", "10", "8", "11"}, {"9"}}),
    F352("3-5-2", new String[][]{{"1"}, {"6", "5", "4"}, {"2", "7", "8", "11", "3"}, {"10", "9"}}),
    F343("3-4-3", new String[][]{{"1"}, {"6", "5", "4"}, {"2", "7", "8", "3"}, {"10", "9", "11"}});

    private final String displayName;
    private final String[][] formationPlaces;

    FormationEnum(String displayName, String[][] formationPlaces) {
        this.displayName = displayName;
        this.formationPlaces = formationPlaces;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String[][] getFormationPlaces() {
        // The array itself is returned, so a caller that writes into it changes the formation for
        // the whole process.
        return formationPlaces;
    }

    public int getIcon() {
        return R.drawable.formation_icon;
    }

    /**
     * The formation for a lineup's formation text, written with or without dashes ("442" or
     * "4-4-2"), or null for one not listed here.
     */
    public static FormationEnum getFormation(String formation) {
        if (formation != null) {
            // Every dash is removed, so "4-4-2", "442" and "44-2" all become "442". Spaces are not
            // stripped, so " 4-4-2" finds nothing.
            String digits = formation.replace("-", "");
            for (FormationEnum formationEnum : values()) {
                if (formationEnum.displayName.replace("-", "").equals(digits)) {
                    return formationEnum;
                }
            }
        }
        return null;
    }
}
