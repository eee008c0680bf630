/*
 * Groups three lists of programs, related by similarity, category and keyword, matching the three
 * lists NLSProgram keeps as its own fields. The class is package-private, so only code in this
 * package can use it.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

/**
 * relatedPrograms
 */
class NLSRelatedPrograms implements Serializable {
    private static final long serialVersionUID = -5219605062828777752L;
    /**
     * relatedSimilar
     */
    private List<NLSProgram> relatedSimilar;
    /**
     * relatedCategory
     */
    private List<NLSProgram> relatedCategory;
    /**
     * relatedKeyword
     */
    private List<NLSProgram> relatedKeyword;

    public List<NLSProgram> getRelatedSimilar() {
        return relatedSimilar;
    }

    /**
     * Unlike NLSProgram, this class has setters; each stores the given list reference without
     * copying and accepts null, so later changes to the passed list show through the matching
     * getter.
     */
    public void setRelatedSimilar(List<NLSProgram> relatedSimilar) {
        this.relatedSimilar = relatedSimilar;
    }

    public List<NLSProgram> getRelatedCategory() {
        return relatedCategory;
    }

    public void setRelatedCategory(List<NLSProgram> relatedCategory) {
        this.relatedCategory = relatedCategory;
    }

    public List<NLSProgram> getRelatedKeyword() {
        return relatedKeyword;
    }

    public void setRelatedKeyword(List<NLSProgram> relatedKeyword) {
        this.relatedKeyword = relatedKeyword;
    }

    @Override
    public String toString() {
        // Each list prints every nested program's full toString, so the result grows with the
        // number and depth of related programs.
        return "NLSRelatedPrograms{" + "relatedSimilar=" + relatedSimilar + ", relatedCategory=" + relatedCategory + ", relatedKeyword=" + relatedKeyword + '}';
    }
}
