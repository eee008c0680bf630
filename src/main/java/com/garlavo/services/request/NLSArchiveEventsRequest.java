/*
 * Describes a GET over plain HTTP to the archives path, inherited from the content-request base,
 * with optional year, page size, page number and sort filters. Numeric fields start at
 * Integer.MIN_VALUE as an unset marker, and each is sent only when positive, so the server sees
 * just the filters the caller set.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSArchiveEventsResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSArchiveEventsRequest extends NLSContentRequest<NLSArchiveEventsResponse> {

    /**
     * Integer.MIN_VALUE means unset; zero or any negative value is treated the same way and left
     * out.
     */
    private int year = Integer.MIN_VALUE;
    private int ps = Integer.MIN_VALUE;
    private int pn = Integer.MIN_VALUE;
    private String sort;

    public int getYear() {
        return year;
    }

    public int getPs() {
        return ps;
    }

    public int getPn() {
        return pn;
    }

    public String getSort() {
        return sort;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public String getCode() {
        return Constants.CODE_ARCHIVE_EVENT;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // For example, ps=20 with pn=0 gives a ps entry of "20" but no pn key, since zero fails
        // the positive check.
        if (year > 0) {
            params.put("year", String.valueOf(year));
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
        return "/archives";
    }

    @Override
    public Class<NLSArchiveEventsResponse> getResponseClass() {
        // Tells the shared parseResponse in the content base which class to parse the JSON into.
        return NLSArchiveEventsResponse.class;
    }

    @Override
    public String toString() {
        return "NLSArchiveEventsRequest{" +
                "year=" + year +
                ", ps=" + ps +
                ", pn=" + pn +
                ", sort='" + sort + '\'' +
                '}';
    }
}
