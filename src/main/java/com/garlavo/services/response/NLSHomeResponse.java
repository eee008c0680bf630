/*
 * Holds the home screen data: dynamic leads, teams, sports, category structure and filters, menus,
 * live events and navigation. The getters return the stored lists. getDynamicLead(type) narrows
 * the leads to one platform using a bit mask, and the nested DynamicLeadPlatform enum supplies the
 * mask for each platform. NLSCategoryProgramsResponse also uses that enum.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSCategory;
import com.garlavo.services.bean.NLSDynamicLead;
import com.garlavo.services.bean.NLSMenuItem;
import com.garlavo.services.bean.NLSNavigation;
import com.garlavo.services.bean.NLSProgram;
import com.garlavo.services.bean.NLSSport;
import com.garlavo.services.bean.NLSTeam;

import java.util.ArrayList;
import java.util.List;

public class NLSHomeResponse extends NLSResponse
{
    private List<NLSDynamicLead> dynamicLead;
    private List<NLSTeam> teams;
    private List<NLSSport> sports;
    private List<NLSCategory> categoryStructure;
    private List<NLSCategory> categoryFilters;
    private List<NLSMenuItem> menus;
    private List<NLSProgram> liveEvents;
    private List<NLSNavigation> navigation;

    public List<NLSDynamicLead> getDynamicLead() {
        return dynamicLead;
    }

    /**
     * Filters the leads, keeping their order. The result is null when dynamicLead is null or
     * empty, or when no lead matches, and is never an empty list. A null type throws only if there
     * is at least one lead to test.
     */
    public List<NLSDynamicLead> getDynamicLead(DynamicLeadPlatform type)
    {
        if (null != dynamicLead && !dynamicLead.isEmpty())
        {
            // Allocated on the first match only, which is why no matches gives null instead of an
            // empty list.
            List<NLSDynamicLead> leads = null;
            for(NLSDynamicLead lead : dynamicLead)
            {
                // A lead is kept when its platform and type's value share a set bit. A lead
                // carrying both the PHONE and TABLET flags therefore appears in both the PHONE and
                // the TABLET results.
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

    public List<NLSTeam> getTeams() {
        return teams;
    }

    public List<NLSSport> getSports() {
        return sports;
    }

    public List<NLSCategory> getCategoryFilters() {
        return categoryFilters;
    }

    public List<NLSCategory> getCategoryStructure() {
        return categoryStructure;
    }

    public List<NLSMenuItem> getMenus() {
        return menus;
    }

    public List<NLSProgram> getLiveEvents() {
        return liveEvents;
    }

    public List<NLSNavigation> getNavigation() {
        return navigation;
    }

    @Override
    public String toString() {
        return "NLSHomeResponse{" +
                "dynamicLead=" + dynamicLead +
                ", teams=" + teams +
                ", sports=" + sports +
                ", categoryStructure=" + categoryStructure +
                ", categoryFilters=" + categoryFilters +
                ", menus=" + menus +
                ", liveEvents=" + liveEvents +
                ", navigation=" + navigation +
                '}';
    }


    /**
     * Used by the {@link #getDynamicLead(DynamicLeadPlatform)} to filter the <code>dynamicLead</code>
     */
    public enum DynamicLeadPlatform{
        /**
         * Each constant wraps one NLSDynamicLead platform constant as its bit mask. getDynamicLead
         * ANDs that mask with a lead's platform, so the constants are used as bit flags.
         */
        PHONE(NLSDynamicLead.PLATFORM_PHONE),
        TABLET(NLSDynamicLead.PLATFORM_TABLET),
        CONNECTEDDEVICES(NLSDynamicLead.PLATFORM_CONNECTED_DEVICES);

        int value;
        DynamicLeadPlatform(int value) {
            this.value = value;
        }

        /**
         * 获取对应的值
         */
        public int getValue() {
            return value;
        }
    }
}
