/*
 * Mutable serializable pair of a current-date string and a list of programs, with plain getters
 * and setters that store references as passed.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

public class NLSLiveEvents implements Serializable {

    private static final long serialVersionUID = -5096810663571650507L;

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    public void setPrograms(List<NLSProgram> programs) {
        this.programs = programs;
    }

    @Override
    public String toString() {
        return "NLSLiveEvents{" +
                "currentDate='" + currentDate + '\'' +
                ", programs=" + programs +
                '}';
    }

    /**
     * Kept as a String with no format check; setCurrentDate accepts any value, including null.
     */
    private String currentDate;

    private List<NLSProgram> programs;
    
}
