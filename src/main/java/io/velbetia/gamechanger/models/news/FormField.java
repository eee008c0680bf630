/*
 * Describes one field of a Form: its type and model name, label, help text and content, optional
 * FieldOptions such as max, required and rows, and a list of FormValue entries. Gson fills every
 * field from the JSON key of the same name.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class FormField implements Serializable {

    private static final long serialVersionUID = -2090611780218474187L;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Null when the JSON has no fieldOptions object, so check before calling FieldOptions getters;
     * those getters already map empty strings to null.
     */
    @Expose
    @SerializedName("fieldOptions")
    private FieldOptions fieldOptions;
    @Expose
    @SerializedName("helpText")
    private String helpText;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Left null rather than empty when values is missing, so callers must null-check before
     * iterating.
     */
    @Expose
    @SerializedName("values")
    private List<FormValue> values = null;

    public String getContent() {
        return content;
    }

    public FieldOptions getFieldOptions() {
        return fieldOptions;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getLabel() {
        return label;
    }

    public String getModel() {
        return model;
    }

    public String getType() {
        return type;
    }

    public List<FormValue> getValues() {
        return values;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFieldOptions(FieldOptions fieldOptions) {
        this.fieldOptions = fieldOptions;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Keeps the caller's list reference without copying.
     */
    public void setValues(List<FormValue> values) {
        this.values = values;
    }

}
