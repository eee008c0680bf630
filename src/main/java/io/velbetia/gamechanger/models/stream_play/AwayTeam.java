/*
 * Holds the away side of a fixture as Gson reads it from JSON. Each field is bound to the key
 * named in its @SerializedName, and plain getters and setters give access to it.
 */
package io.velbetia.gamechanger.models.stream_play;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AwayTeam implements Serializable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * Typed LogoFlavors_, while HomeTeam uses LogoFlavors, so one team's value cannot be passed to
     * the other team's setter. Gson builds it from the nested "logoFlavors" object and leaves it
     * null when that key is absent.
     */
    @SerializedName("logoFlavors")
    @Expose
    private LogoFlavors_ logoFlavors;
    @SerializedName("name")
    @Expose
    private String name;
    private final static long serialVersionUID = -6079785380978492906L;

    public Integer getId()
    {
        return id;
    }

    public String getLogo()
    {
        return logo;
    }

    public LogoFlavors_ getLogoFlavors()
    {
        return logoFlavors;
    }

    public String getName()
    {
        return name;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public void setLogoFlavors(LogoFlavors_ logoFlavors)
    {
        this.logoFlavors = logoFlavors;
    }

    public void setName(String name)
    {
        this.name = name;
    }

}
