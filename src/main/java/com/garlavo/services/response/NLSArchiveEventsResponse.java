/*
 * Holds one page of programs, with its paging data and three year values, and exposes them only
 * through getters. The code never reads or checks the years, so any rule such as minYear ≤
 * currentYear ≤ maxYear is left to callers. The getters return the stored references, not copies.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSProgram;
import com.garlavo.services.bean.NLSProgramPaging;

import java.util.List;

public class NLSArchiveEventsResponse extends NLSResponse
{
    /**
     * The three year fields are ints, so if they are never assigned they read as 0 rather than
     * null, and callers cannot tell that from a real year of 0.
     */
    private int currentYear;
    private int minYear;
    private int maxYear;
    private NLSProgramPaging paging;
    private List<NLSProgram> programs;

    public NLSProgramPaging getPaging() {
        return paging;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public int getMinYear() {
        return minYear;
    }

    public int getMaxYear() {
        return maxYear;
    }

    @Override
    public String toString() {
        return "NLSArchiveEventsResponse{" +
                "currentYear=" + currentYear +
                ", minYear=" + minYear +
                ", maxYear=" + maxYear +
                ", paging=" + paging +
                ", programs=" + programs +
                '}';
    }
}
