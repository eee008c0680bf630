/*
 * Gson model of one FAQ entry with a heading string and a question string, both null when absent;
 * FaqsItem holds a list of these.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.SerializedName;

public class QuestionItem {
    @SerializedName("heading")
    private String heading;

    @SerializedName("question")
    private String question;

    public String getHeading() {
        return heading;
    }

    public String getQuestion() {
        return question;
    }
}
