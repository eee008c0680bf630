/*
 * Gson model of one FAQ group: an id and a title plus the list of QuestionItem entries parsed from
 * the JSON key question, which is null when that key is missing.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqsItem {
    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private List<QuestionItem> question;

    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public List<QuestionItem> getQuestion() {
        return question;
    }

    public String getTitle() {
        return title;
    }
}
