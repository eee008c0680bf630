/*
 * Carries three fixture identifiers from a JSON payload, each under its @SerializedName key, with
 * plain accessors and no logic.
 */
package io.velbetia.gamechanger.models.stream_play;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExternalIds implements Serializable
{

    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a String, a Double for any number,
     * a map for an object, or null when the key is absent. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("optaFixtureId")
    @Expose
    private Object optaFixtureId;
    @SerializedName("paFixtureId")
    @Expose
    private Object paFixtureId;
    @SerializedName("sportsradarFixtureId")
    @Expose
    private Object sportsradarFixtureId;
    private final static long serialVersionUID = -7955893282646148557L;

    public Object getOptaFixtureId()
    {
        return optaFixtureId;
    }

    public Object getPaFixtureId()
    {
        return paFixtureId;
    }

    public Object getSportsradarFixtureId()
    {
        return sportsradarFixtureId;
    }

    public void setOptaFixtureId(Object optaFixtureId)
    {
        this.optaFixtureId = optaFixtureId;
    }

    public void setPaFixtureId(Object paFixtureId)
    {
        this.paFixtureId = paFixtureId;
    }

    public void setSportsradarFixtureId(Object sportsradarFixtureId)
    {
        this.sportsradarFixtureId = sportsradarFixtureId;
    }

}
