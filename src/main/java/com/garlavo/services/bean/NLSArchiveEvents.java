/*
 * Mutable serializable holder for a paging descriptor, a list of programs and three year values,
 * each with a plain getter and setter. The setters store the references they are given, so a list
 * passed to setPrograms stays shared with the caller. toString joins every field and prints null
 * for any reference that was never set.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

public class NLSArchiveEvents implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = -7979889867173738473L;

    public NLSProgramPaging getPaging() {
        return paging;
    }

    public void setPaging(NLSProgramPaging paging) {
        this.paging = paging;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    public void setPrograms(List<NLSProgram> programs) {
        this.programs = programs;
    }

    @Override
    public String toString() {
        return "NLSArchiveEvents{" +
                "paging=" + paging +
                ", currentYear=" + currentYear +
                ", minYear=" + minYear +
                ", maxYear=" + maxYear +
                ", programs=" + programs +
                '}';
    }

    private NLSProgramPaging paging;

    // current year
    private int currentYear;

    /**
     * No check ties minYear, maxYear and currentYear together: the setters accept any int, and all
     * three start at 0.
     */
    private int minYear;

    private int maxYear;

    // Info NLSProgram
    private List<NLSProgram> programs;

}
