/*
 * Requests programs either from one category named by its SEO name or, when no name is given, from
 * the service's latest-programs endpoint, and parses both into NLSCategoryProgramsResponse. The
 * seoName chosen at construction decides the path. It also decides whether the paging and sort
 * setters have any effect on the parameters sent.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSCategoryProgramsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link NLSWhatsNewRequest}
 * <p/>
 * NLService programs by SEO category id request definition; without a SEO name the latest programs are requested.
 */
public class NLSWhatsNewRequest extends NLSContentRequest<NLSCategoryProgramsResponse> {

    private static final long serialVersionUID = -3935887423617907806L;

    private String seoName;

    private int ps = Integer.MIN_VALUE;
    private int pn = Integer.MIN_VALUE;
    private String sort;

    /**
     * Leaves seoName null, which selects "/service/latest" in getMethodName.
     */
    public NLSWhatsNewRequest() {
    }

    public NLSWhatsNewRequest(String seoName) {
        this.seoName = seoName;
    }

    public String getSeoName() {
        return seoName;
    }

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Paging and sort are sent only for a named category: with seoName "drama", ps=20 and pn
        // unset the map holds just "ps"="20", while with no name the map is empty whatever ps, pn
        // and sort hold.
        if (!TextUtils.isEmpty(seoName)) {
            if (ps > 0) {
                params.put("ps", String.valueOf(ps));
            }
            if (pn > 0) {
                params.put("pn", String.valueOf(pn));
            }
            if (!TextUtils.isEmpty(sort)) {
                params.put("sort", sort);
            }
        }
        return params;
    }

    @Override
    public String getMethodName() {
        // TextUtils.isEmpty treats null and "" alike, so both give "/service/latest".
        return TextUtils.isEmpty(seoName) ? "/service/latest" : "/category/" + seoName;
    }

    @Override
    public Class<NLSCategoryProgramsResponse> getResponseClass() {
        return NLSCategoryProgramsResponse.class;
    }

    @Override
    public String toString() {
        return "NLSWhatsNewRequest{" +
                "seoName='" + seoName + '\'' +
                ", ps=" + ps +
                ", pn=" + pn +
                ", sort='" + sort + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_WHATS_NEW;
    }
}
