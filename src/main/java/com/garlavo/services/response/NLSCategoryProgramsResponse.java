/*
 * Holds one category page: its descriptive fields, paging, sub-categories, a flat program list,
 * grouped programs and dynamic leads. Every field is read-only here, and the getters return the
 * stored references, so changing a returned list changes this response. The only logic is
 * getDynamicLead(type). It filters the leads by platform bit mask in the same way as
 * NLSHomeResponse, using that class's DynamicLeadPlatform enum, so a change to the platform
 * constants affects both classes.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSCategory;
import com.garlavo.services.bean.NLSDynamicLead;
import com.garlavo.services.bean.NLSProgram;
import com.garlavo.services.bean.NLSProgramPaging;

import java.util.ArrayList;
import java.util.List;

public class NLSCategoryProgramsResponse extends NLSResponse
{
    private NLSProgramPaging paging;
    private String id;
    private String seoName;
    private String name;
    private String description;
    private String releaseDate;
    private String style;
    private boolean isShow;
    private boolean playReverse;
    /**
     * programCount is kept apart from programs, and no code ties the two together, so it need not
     * equal programs.size().
     */
    private int programCount;
    private String adTag;
    private List<NLSCategory> subCategories;
    private List<NLSProgram> programs;
    /**
     * Each inner list is one group of programs. The getter returns the nested structure as stored,
     * without flattening it or removing programs that also appear in programs.
     */
    private List<List<NLSProgram>> programGroups;
    private List<NLSDynamicLead> dynamicLead;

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

    public String getStyle() {
        return style;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isPlayReverse() {
        return playReverse;
    }

    public int getProgramCount() {
        return programCount;
    }

    public String getAdTag() {
        return adTag;
    }

    public List<NLSCategory> getSubCategories() {
        return subCategories;
    }

    public List<NLSProgram> getPrograms() {
        return programs;
    }

    public List<List<NLSProgram>> getProgramGroups() {
        return programGroups;
    }

    public List<NLSDynamicLead> getDynamicLead() {
        return dynamicLead;
    }

    /**
     * Walks the leads in their stored order and keeps every lead whose platform mask overlaps
     * type's value. It returns null in three cases: the lead list is null, it is empty, or no lead
     * matches. It never returns an empty list. A null type throws only when the lead list is
     * non-empty, because getValue is called inside the loop.
     */
    public List<NLSDynamicLead> getDynamicLead(NLSHomeResponse.DynamicLeadPlatform type)
    {
        if (null != dynamicLead && !dynamicLead.isEmpty())
        {
            // Created only when the first lead matches, which is why a list with no matches leads
            // to null instead of an empty list.
            List<NLSDynamicLead> leads = null;
            for(NLSDynamicLead lead : dynamicLead)
            {
                // Keeps a lead when its platform value and the type's value share at least one set
                // bit. A lead whose platform combines the PHONE and TABLET constants is therefore
                // returned for either of those types.
                if ((lead.getPlatform() & type.getValue() ) != 0)
                {
                    if (null == leads)
                    {
                        leads = new ArrayList<>();
                    }
                    leads.add(lead);
                }
            }
            return leads;
        }
        return null;
    }

    @Override
    public String toString() {
        return "NLSCategoryProgramsResponse{" +
                "paging=" + paging +
                ", id='" + id + '\'' +
                ", seoName='" + seoName + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", style='" + style + '\'' +
                ", isShow=" + isShow +
                ", playReverse=" + playReverse +
                ", programCount=" + programCount +
                ", adTag='" + adTag + '\'' +
                ", subCategories=" + subCategories +
                ", programs=" + programs +
                ", programGroups=" + programGroups +
                ", dynamicLead=" + dynamicLead +
                '}';
    }
}
