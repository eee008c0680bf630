/*
 * Holds one page of search results: the matched programs, their paging data and the search
 * criteria. All three are read-only through getters that return the stored references.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSCriteria;
import com.garlavo.services.bean.NLSProgram;
import com.garlavo.services.bean.NLSProgramPaging;

import java.util.List;

public class NLSSearchResponse extends NLSResponse{

    private NLSProgramPaging paging;
    /**
     * The getter returns the criteria object itself, so changes made through it also change this
     * response.
     */
    private NLSCriteria criteria;
    private List<NLSProgram> programs;

    public NLSProgramPaging getPaging() {
        return paging;
    }

    public NLSCriteria getCriteria() {
        return criteria;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    @Override
    public String toString() {
        return "NLSSearchResponse{" +
                "paging=" + paging +
                ", criteria=" + criteria +
                ", programs=" + programs +
                '}';
    }
}
