/*
 * Holds the home side of a fixture as Gson reads it, with id, logo, logo variants and name bound
 * to the JSON keys in @SerializedName and exposed through plain accessors.
 */
package io.velbetia.gamechanger.models.stream_play;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeTeam implements Serializable
{

    /**
     * Boxed, so it is null when "id" is missing, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * Typed LogoFlavors, whereas AwayTeam uses LogoFlavors_, so the two team classes are not
     * interchangeable even though their fields match.
     */
    @SerializedName("logoFlavors")
    @Expose
    private LogoFlavors logoFlavors;
    @SerializedName("name")
    @Expose
    private String name;
    private final static long serialVersionUID = -6381232750641330647L;

    public Integer getId()
    {
        return id;
    }

    public String getLogo()
    {
        return logo;
    }

    public LogoFlavors getLogoFlavors()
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

    public void setLogoFlavors(LogoFlavors logoFlavors)
    {
        this.logoFlavors = logoFlavors;
    }

    public void setName(String name)
    {
        this.name = name;
    }

}
