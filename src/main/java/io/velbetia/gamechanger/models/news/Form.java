/*
 * Models a form definition read from JSON: an admin name and description, an ID, display metadata
 * in FormMeta, and an ordered list of FormField entries. Each of those entries may carry
 * FieldOptions and FormValue choices.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class Form implements Serializable {

    private static final long serialVersionUID = 5033499935131087774L;

    @Expose
    @SerializedName("description_admin")
    private String descriptionAdmin;
    /**
     * The JSON key is fields but the Java name is formFields, so renaming either side silently
     * breaks the mapping. The list stays null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName("fields")
    private List<FormField> formFields = null;
    @Expose
    @SerializedName("formID")
    private String formID;
    @Expose
    @SerializedName("formMeta")
    private FormMeta formMeta;
    @Expose
    @SerializedName("name_admin")
    private String nameAdmin;

    public String getDescriptionAdmin() {
        return descriptionAdmin;
    }

    public List<FormField> getFormFields() {
        return formFields;
    }

    public String getFormID() {
        return formID;
    }

    public FormMeta getFormMeta() {
        return formMeta;
    }

    public String getNameAdmin() {
        return nameAdmin;
    }

    public void setDescriptionAdmin(String descriptionAdmin) {
        this.descriptionAdmin = descriptionAdmin;
    }

    /**
     * Stores the given list itself, so later changes by the caller show through getFormFields.
     */
    public void setFormFields(List<FormField> formFields) {
        this.formFields = formFields;
    }

    public void setFormID(String formID) {
        this.formID = formID;
    }

    public void setFormMeta(FormMeta formMeta) {
        this.formMeta = formMeta;
    }

    public void setNameAdmin(String nameAdmin) {
        this.nameAdmin = nameAdmin;
    }

}
