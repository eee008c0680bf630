/*
 * Holds three independent lists of related programs: similar, same category and keyword matches.
 * Nothing here merges them or removes duplicates, so one program may appear in several lists.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSProgram;

import java.util.List;

public class NLSRelatedProgramsResponse extends NLSResponse
{
    /**
     * The getters return these references directly, and any list never assigned stays null.
     */
    private List<NLSProgram> relatedSimilar;
    private List<NLSProgram> relatedCategory;
    private List<NLSProgram> relatedKeyword;

    public List<NLSProgram> getRelatedSimilar() {
        return relatedSimilar;
    }

    public List<NLSProgram> getRelatedCategory() {
        return relatedCategory;
    }

    public List<NLSProgram> getRelatedKeyword() {
        return relatedKeyword;
    }

    @Override
    public String toString() {
        return "NLSRelatedProgramsResponse{" +
                "relatedSimilar=" + relatedSimilar +
                ", relatedCategory=" + relatedCategory +
                ", relatedKeyword=" + relatedKeyword +
                '}';
    }
}
