/*
 * Immutable holder for one lineup event, filled through the constructor rather than by Gson, so
 * every field is fixed once built.
 */
package io.velbetia.gamechanger.models;

/**
 * One goal, card or substitution of a lineup player, built by the lineup adapters from the
 * team's events. eventType is the goal type, card type or "Substitution".
 */
public class MatchEvent {

    private final String eventType;
    private final String playerName;
    private final String time;

    /**
     * Arguments are stored as given, and nulls are kept.
     */
    public MatchEvent(String eventType, String playerName, String time) {
        this.eventType = eventType;
        this.playerName = playerName;
        this.time = time;
    }

    public String getEventType() {
        return eventType;
    }

    public String getPlayerName() {
        return playerName;
    }
}
