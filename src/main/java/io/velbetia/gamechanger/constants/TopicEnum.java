/*
 * Ties each push topic to its settings switch by view id. getTopicById scans the constants in
 * declaration order and returns the first whose switch id matches.
 */
package io.velbetia.gamechanger.constants;

import io.velbetia.gamechanger.R;

/**
 * The push topics with a switch of their own: topic name, the section the switch sits in, the
 * switch's view id, and whether the topic is on before the user chooses.
 */
public enum TopicEnum {
    LINEUPS("lineups", "Match Events", R.id.notification_switch_lineups, true),
    KICK_OFF("kick_off", "Match Events", R.id.notification_switch_kick_off, true),
    GOALS("goals", "Match Events", R.id.notification_switch_goals, true),
    HALF_TIME("half_time", "Match Events", R.id.notification_switch_half_time, true),
    FULL_TIME("full_time", "Match Events", R.id.notification_switch_full_time, true),
    BOOKINGS("bookings", "Match Events", R.id.notification_switch_bookings, true),
    EXTRA_TIME("extra_time", "Match Events", R.id.notification_switch_extra_time, true),
    /**
     * The only topic off by default, and the only one in the Offers section.
     */
    OFFERS_CLUB("offers_club", "Offers", R.id.notification_switch_offers_club, false);

    /**
     * getName returns this field, which differs from the enum's own name(): KICK_OFF gives
     * "kick_off" here but "KICK_OFF" from name().
     */
    private final String name;
    private final String section;
    private final int buttonId;
    private final boolean isDefault;

    TopicEnum(String name, String section, int buttonId, boolean isDefault) {
        this.name = name;
        this.section = section;
        this.buttonId = buttonId;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public String getSection() {
        return section;
    }

    public int getButtonId() {
        return buttonId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The topic whose switch has this view id, or null.
     */
    public static TopicEnum getTopicById(int buttonId) {
        // Any id that no switch here owns gives null.
        for (TopicEnum topic : values()) {
            if (topic.buttonId == buttonId) {
                return topic;
            }
        }
        return null;
    }
}
