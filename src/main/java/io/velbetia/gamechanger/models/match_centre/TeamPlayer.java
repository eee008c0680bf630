/*
 * Gson fills one lineup entry; the goals, bookings and substitution lists come from the JSON, and
 * each may be null when none is sent for the player.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One player in a side's match lineup (TeamDatum.teamPlayers), with his events in the match and
 * his match statistics. knownName is empty or null when the player goes by first name and surname.
 */
public class TeamPlayer implements Serializable {

    /**
     * Serializable as part of the TeamDatum and Fixture graph.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("playerID")
    @Expose
    private String playerID;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("surname")
    @Expose
    private String surname;
    @SerializedName("knownName")
    @Expose
    private String knownName;
    /**
     * Kept as text and shown as sent; nothing here parses it into a number.
     */
    @SerializedName("shirtNumber")
    @Expose
    private String shirtNumber;
    /**
     * A FormationEnum place, "1" to "11"; substitutes have none.
     */
    @SerializedName("formationPlace")
    @Expose
    private String formationPlace;
    /**
     * Goal, Booking and Substitution are separate per-player types, distinct from the side-level
     * TeamEvent list.
     */
    @SerializedName("goals")
    @Expose
    private List<Goal> goals;
    @SerializedName("bookings")
    @Expose
    private List<Booking> bookings;
    /**
     * A list despite the singular name, so a player can have more than one substitution entry.
     */
    @SerializedName("substitution")
    @Expose
    private List<Substitution> substitution;
    /**
     * Null when the reply has no playerStats object.
     */
    @SerializedName("playerStats")
    @Expose
    private PlayerStats playerStats;

    public String getPlayerID() {
        return playerID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSurname() {
        return surname;
    }

    public String getKnownName() {
        return knownName;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getFormationPlace() {
        return formationPlace;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    public List<Booking> getBookings() {
        return bookings;
    }

    public List<Substitution> getSubstitution() {
        return substitution;
    }

    public PlayerStats getPlayerStats() {
        return playerStats;
    }
}
