/*
 * Plain Gson-mapped record of five string fields (html, id, imageKey, title, url), each bound to
 * the JSON key of the same name, with one getter and one setter per field and no logic.
 */
package io.velbetia.gamechanger.rewards.page_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable
{
    /**
     * Serialization version number; keep it unchanged unless Items serialized earlier should stop
     * loading.
     */
    private static final long serialVersionUID = 5223295544271414782L;
    /**
     * html is kept as the raw string from the JSON; nothing here escapes or parses it.
     */
    @SerializedName("html")
    @Expose
    private String html;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("imageKey")
    @Expose
    private String imageKey;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
