/*
 * Holds display and routing settings for a Form: title, description, submit button text, two
 * boolean flags and a list of SendToOption entries. Gson maps each field from the JSON key of the
 * same name, and no getter alters the stored value.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class FormMeta implements Serializable {

    private static final long serialVersionUID = 2683914670678746960L;
    /**
     * Both flags are boxed Booleans, so a missing key yields null rather than false. Unboxing
     * either one into a boolean without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("allowUserSelectEmail")
    private Boolean allowUserSelectEmail;
    @Expose
    @SerializedName("autoPopulate")
    private Boolean autoPopulate;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Null when sendToOptions is absent from the JSON; an empty JSON array gives an empty list
     * instead.
     */
    @Expose
    @SerializedName("sendToOptions")
    private List<SendToOption> sendToOptions = null;
    @Expose
    @SerializedName("submitButtonText")
    private String submitButtonText;
    @Expose
    @SerializedName("title")
    private String title;

    public Boolean getAllowUserSelectEmail() {
        return allowUserSelectEmail;
    }

    public Boolean getAutoPopulate() {
        return autoPopulate;
    }

    public String getDescription() {
        return description;
    }

    public List<SendToOption> getSendToOptions() {
        return sendToOptions;
    }

    public String getSubmitButtonText() {
        return submitButtonText;
    }

    public String getTitle() {
        return title;
    }

    public void setAllowUserSelectEmail(Boolean allowUserSelectEmail) {
        this.allowUserSelectEmail = allowUserSelectEmail;
    }

    public void setAutoPopulate(Boolean autoPopulate) {
        this.autoPopulate = autoPopulate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the reference as given.
     */
    public void setSendToOptions(List<SendToOption> sendToOptions) {
        this.sendToOptions = sendToOptions;
    }

    public void setSubmitButtonText(String submitButtonText) {
        this.submitButtonText = submitButtonText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
