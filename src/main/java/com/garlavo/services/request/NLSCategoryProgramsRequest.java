/*
 * Describes a GET over plain HTTP for a category's programs. An id, paging and sort go out as
 * query parameters, and an optional SEO name changes the path. Unset values are left out rather
 * than sent as defaults. The fixed response class lets the content base parse the JSON.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSCategoryProgramsResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSCategoryProgramsRequest extends NLSContentRequest<NLSCategoryProgramsResponse> {

    private String id;
    /**
     * Integer.MIN_VALUE marks unset; any value not above zero is dropped from the parameters.
     */
    private int ps = Integer.MIN_VALUE;
    private int pn = Integer.MIN_VALUE;
    private String sort;
    private String seoName;

    public NLSCategoryProgramsRequest(String id) {
        this.id = id;
    }

    @Override
    public String getCode() {
        return Constants.CODE_CATEGORY_PROGRAM;
    }

    public String getId() {
        return id;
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

    public void setSeoName(String seoName) {
        this.seoName = seoName;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // The id is sent whenever it is non-empty, whether or not seoName is set.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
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
        // A non-empty seoName goes into the path, so "news" gives /category/news. Otherwise the
        // plain /category path is used. In both cases the query parameters are built the same way.
        if (!TextUtils.isEmpty(seoName)) {
            return "/category/" + seoName;
        }
        return "/category";
    }

    @Override
    public Class<NLSCategoryProgramsResponse> getResponseClass() {
        return NLSCategoryProgramsResponse.class;
    }

    @Override
    public String toString() {
        return "NLSCategoryProgramsRequest{" +
                "id='" + id + '\'' +
                ", ps=" + ps +
                ", pn=" + pn +
                ", sort='" + sort + '\'' +
                ", seoName='" + seoName + '\'' +
                '}';
    }
}
