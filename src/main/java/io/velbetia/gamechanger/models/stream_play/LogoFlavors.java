/*
 * Maps a JSON object of logo variants onto String fields with plain getters and setters. The
 * object's keys are the numbers 100, 200, 300 and 50 plus "source".
 */
package io.velbetia.gamechanger.models.stream_play;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogoFlavors implements Serializable
{

    @SerializedName("100")
    @Expose
    private String _100;
    @SerializedName("200")
    @Expose
    private String _200;
    @SerializedName("300")
    @Expose
    private String _300;
    @SerializedName("50")
    @Expose
    private String _50;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Kept fixed so that compatible edits to the class still read older serialized instances.
     * Changing it makes those streams fail to deserialize.
     */
    private final static long serialVersionUID = 8729304764360590566L;

    public String get100()
    {
        return _100;
    }

    public String get200()
    {
        return _200;
    }

    public String get300()
    {
        return _300;
    }

    public String get50()
    {
        return _50;
    }

    public String getSource()
    {
        return source;
    }

    public void set100(String _100)
    {
        this._100 = _100;
    }

    public void set200(String _200)
    {
        this._200 = _200;
    }

    public void set300(String _300)
    {
        this._300 = _300;
    }

    public void set50(String _50)
    {
        this._50 = _50;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

}
