/*
 * Holds one search result: its paging numbers, the criteria that produced it and the list of
 * matching programs, each with a plain setter and getter.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

public class NLSSearch implements Serializable {

    private static final long serialVersionUID = 2931897081947659484L;

    /**
     * paging of search
     */
    private NLSProgramPaging paging;

    /**
     * search criteria
     */
    private NLSCriteria criteria;

    /**
     * Store the list of program in search
     */
    private List<NLSProgram> programs;

    public NLSProgramPaging getPaging() {
        return paging;
    }

    public void setPaging(NLSProgramPaging paging) {
        this.paging = paging;
    }

    public NLSCriteria getCriteria() {
        return criteria;
    }

    public void setCriteria(NLSCriteria criteria) {
        this.criteria = criteria;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    /**
     * Stores the list reference as given; nothing checks that its size agrees with the paging
     * count or with the current page.
     */
    public void setPrograms(List<NLSProgram> programs) {
        this.programs = programs;
    }

    @Override
    public String toString() {
        return "NLSSearch{" + "paging=" + paging + ", criteria=" + criteria + ", programs=" + programs + '}';
    }
}
