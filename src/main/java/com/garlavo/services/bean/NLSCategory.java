/*
 * Serializable tree node for a category: identifying strings, display flags, a list of child
 * NLSCategory nodes and a list of programs attached to this node. Only getters exist, so the tree
 * is read as supplied. toString recurses into subCategories and into each program, so printing a
 * deep tree builds one string for the whole subtree.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

public class NLSCategory implements Serializable {

    private static final long serialVersionUID = -4552447528897722836L;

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

    public String getStyle() {
        return style;
    }

    public String getProgramCode() {
        return programCode;
    }

    /**
     * Returns the stored flag. It is not computed from subCategories, so the flag and the list can
     * disagree.
     */
    public boolean isLeaf() {
        return isLeaf;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isPlayReverse() {
        return playReverse;
    }

    /**
     * Returns the list reference itself, so changes a caller makes show up in this node and in any
     * later toString.
     */
    public List<NLSCategory> getSubCategories() {
        return subCategories;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    @Override
    public String toString() {
        return "NLSCategory{" +
                "id='" + id + '\'' +
                ", seoName='" + seoName + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", style='" + style + '\'' +
                ", programCode='" + programCode + '\'' +
                ", isLeaf=" + isLeaf +
                ", isShow=" + isShow +
                ", playReverse=" + playReverse +
                ", programs=" + programs +
                ", subCategories=" + subCategories +
                '}';
    }

    private String id, seoName, name;

    private String description, releaseDate, style, programCode;

    // Whether leaf node.
    private boolean isLeaf;

    // Whether display.
    private boolean isShow;

    private boolean playReverse;

    // Info program.
    private List<NLSProgram> programs;

    // Sub categories.
    private List<NLSCategory> subCategories;

}
