/*
 * Serializable holder pairing an optional hero with a list of WidgetContent items, filled by Gson
 * or through setters.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.WidgetContent;

import java.io.Serializable;
import java.util.List;

public class Videos2Content implements Serializable {
    @SerializedName("hero")
    private Videos2Hero hero = null;

    @Expose
    @SerializedName("content")
    private List<WidgetContent> content = null;

    public List<WidgetContent> getContent() {
        return content;
    }

    public Videos2Hero getHero() {
        return hero;
    }

    public void setContent(List<WidgetContent> content) {
        this.content = content;
    }

    public void setHero(Videos2Hero hero) {
        this.hero = hero;
    }
}
