/*
 * Maps commentary feed type strings to drawable icons. fromString does a linear, case-insensitive
 * search over the constants. Several types share one icon, such as the three goal kinds.
 */
package io.velbetia.gamechanger.constants;

import io.velbetia.gamechanger.R;

/**
 * The commentary event types that have an icon, by the type string of the commentary feed.
 */
public enum CommentaryType {
    START("start", R.drawable.commentary_whistle),
    END("end", R.drawable.commentary_whistle),
    GOAL("goal", R.drawable.goal_white),
    PENALTY_GOAL("penalty goal", R.drawable.goal_white),
    OWN_GOAL("own goal", R.drawable.goal_white),
    YELLOW_CARD("yellow card", R.drawable.yellow_card),
    /**
     * The feed string is matched exactly as written here, with no space between "second" and
     * "yellow".
     */
    SECOND_YELLOW("secondyellow card", R.drawable.two_yellows),
    RED_CARD("red card", R.drawable.red_card),
    SUBSTITUTION("substitution", R.drawable.substitution);

    private final String type;
    private final int icon;

    CommentaryType(String type, int icon) {
        this.type = type;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The type for a feed type string, ignoring case, or null for types without an icon.
     */
    public static CommentaryType fromString(String type) {
        if (type != null) {
            for (CommentaryType commentaryType : values()) {
                // The whole string must match: "Goal" finds GOAL, but "goal scored" or surrounding
                // spaces find nothing.
                if (commentaryType.type.equalsIgnoreCase(type)) {
                    return commentaryType;
                }
            }
        }
        // Null input and unknown types both give null, so callers must check before calling
        // getIcon.
        return null;
    }
}
