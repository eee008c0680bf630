/*
 * Requests one page of the programs listed under a category named by its SEO name. The name is
 * fixed at construction and becomes part of the path. Page size, page number and sort order are
 * optional setters, and getDefaultParams adds each only when it is set. The reply is mapped to
 * NLSCategoryProgramsResponse through getResponseClass.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSCategoryProgramsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link NLSSeoCategoryProgramsRequest}
 * <p/>
 * NLService programs by SEO category id request definition.
 *
 * @see NLSWhatsNewRequest
 * @deprecated use {@link NLSWhatsNewRequest} instead.
 */
@Deprecated
public class NLSSeoCategoryProgramsRequest extends NLSContentRequest<NLSCategoryProgramsResponse> {

    private static final long serialVersionUID = -3935887423617907806L;

    private String seoName;

    /**
     * Page size and page number start at Integer.MIN_VALUE, which marks them as unset.
     */
    private int ps = Integer.MIN_VALUE;
    private int pn = Integer.MIN_VALUE;
    private String sort;

    public NLSSeoCategoryProgramsRequest(String seoName) {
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
        // Only positive values are sent: ps of 20 gives "ps"="20", while 0, a negative value or
        // the unset default leaves the key out.
        if (ps > 0) {
            params.put("ps", String.valueOf(ps));
        }
        if (pn > 0) {
            params.put("pn", String.valueOf(pn));
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        return params;
    }

    @Override
    public String getMethodName() {
        // The SEO name is appended as a path segment, so "drama" gives "/category/drama".
        return "/category/" + seoName;
    }

    @Override
    public Class<NLSCategoryProgramsResponse> getResponseClass() {
        return NLSCategoryProgramsResponse.class;
    }

    @Override
    public String toString() {
        return "NLSSeoCategoryProgramsRequest{" +
                "seoName='" + seoName + '\'' +
                ", ps=" + ps +
                ", pn=" + pn +
                ", sort='" + sort + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_SEO_CATEGORY_PROGRAMS;
    }
}
