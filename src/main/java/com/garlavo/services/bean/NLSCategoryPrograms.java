/*
 * Serializable page of a category's contents: a paging value, the category's identifying text, its
 * sub-categories and its programs, readable through getters only. It repeats the text fields of
 * NLSCategory without the display flags and adds an NLSProgramPaging value alongside the two
 * lists.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

public class NLSCategoryPrograms implements Serializable {

    private static final long serialVersionUID = -4453978652143701923L;

    public NLSProgramPaging getPaging() {
        return paging;
    }

    public String getId() {
        return id;
    }

    public String getSeoName() {
        return seoName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * Each entry is a full NLSCategory, so it can carry its own nested children and programs.
     */
    public List<NLSCategory> getSubCategories() {
        return subCategories;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    @Override
    public String toString() {
        return "NLSCategoryPrograms{" +
                "paging=" + paging +
                ", id='" + id + '\'' +
                ", seoName='" + seoName + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", subCategories=" + subCategories +
                ", programs=" + programs +
                '}';
    }

    private NLSProgramPaging paging;

    private String id, seoName, name;

    private String description, releaseDate;

    // Sub categories.
    private List<NLSCategory> subCategories;

    // Info program.
    private List<NLSProgram> programs;
}
