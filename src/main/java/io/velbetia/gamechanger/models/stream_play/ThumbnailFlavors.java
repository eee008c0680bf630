/*
 * Maps a JSON object of thumbnail variants onto String fields with plain accessors. The object's
 * keys are 1024, 1920, 250 and 640 plus "source", and StreamFixture holds one under its
 * "thumbnailFlavors" key.
 */
package io.velbetia.gamechanger.models.stream_play;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThumbnailFlavors implements Serializable
{

    @SerializedName("1024")
    @Expose
    private String _1024;
    @SerializedName("1920")
    @Expose
    private String _1920;
    @SerializedName("250")
    @Expose
    private String _250;
    @SerializedName("640")
    @Expose
    private String _640;
    @SerializedName("source")
    @Expose
    private String source;
    private final static long serialVersionUID = 8043534209259575663L;

    /**
     * Returns null when the payload had no "1024" key. None of these getters falls back to another
     * variant or to source.
     */
    public String get1024()
    {
        return _1024;
    }

    public String get1920()
    {
        return _1920;
    }

    public String get250()
    {
        return _250;
    }

    public String get640()
    {
        return _640;
    }

    public String getSource()
    {
        return source;
    }

    public void set1024(String _1024)
    {
        this._1024 = _1024;
    }

    public void set1920(String _1920)
    {
        this._1920 = _1920;
    }

    public void set250(String _250)
    {
        this._250 = _250;
    }

    public void set640(String _640)
    {
        this._640 = _640;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

}
