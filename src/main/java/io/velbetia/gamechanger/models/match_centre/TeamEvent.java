/*
 * Gson fills one match event of a side; nothing here checks that type holds one of the listed
 * values, so callers must handle any other value.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One event of a side in a match (TeamDatum.teamEvents): a goal, card or substitution, with the
 * player it concerns. type is one of "Goal", "Penalty", "Own", "Yellow", "SecondYellow",
 * "StraightRed" or "Substitution"; time is the display minute (e.g. "45+2") and min the plain one.
 */
public class TeamEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Compared as text, so a value in a different case matches none of the listed types.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * min is a string as well, so comparing minutes needs parsing by the caller.
     */
    @SerializedName("min")
    @Expose
    private String min;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("surname")
    @Expose
    private String surname;
    /**
     * The class does not choose between knownName and the first name and surname; callers do.
     */
    @SerializedName("knownName")
    @Expose
    private String knownName;

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getMin() {
        return min;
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
}
