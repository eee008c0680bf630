package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSSearchResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link NLSSearchRequest}
 * <p/>
 * NLService search request definition.
 */
public class NLSSearchRequest extends NLSContentRequest<NLSSearchResponse> {

    /**
     * Values for setType; getDefaultParams sends any value of 0 or more as "type", so all six
     * reach the server. These fields are not final, so reassigning one changes what callers pass.
     */
    public static int SEARCH_BY_TITLE_ID_DESC = 0;
    public static int SEARCH_BY_CAST = 1;
    public static int SEARCH_BY_KEYWORD = 2;
    public static int SEARCH_BY_TITLE_STARTING = 3;
    public static int SEARCH_BY_TITLE_KEYWORD = 4;
    public static int SEARCH_BY_TERMS = 5;

    /**
     * Search filter query, sent as "fq".
     */
    private String fq;

    /**
     * Extra search parameter, sent as "param".
     */
    private String param;
    /**
     * Integer.MIN_VALUE marks "unset": getDefaultParams omits "type" while it stays below 0.
     */
    private int type = Integer.MIN_VALUE;
    private String cid;
    /**
     * sid is kept and shown by toString, but getDefaultParams never sends it.
     */
    private String sid;
    private String lid;
    private String days;
    private String mindate;
    private String maxdate;
    /**
     * ps and pn start at Integer.MIN_VALUE and are sent only when above 0, so 0 and negatives
     * leave them out.
     */
    private int ps = Integer.MIN_VALUE;
    private int pn = Integer.MIN_VALUE;
    private String s;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getFq() {
        return fq;
    }


    public void setFq(String fq) {
        this.fq = fq;
    }


    /**
     * @return the cid
     */
    public String getCid() {
        return cid;
    }


    /**
     * @param cid the cid to set
     */
    public void setCid(String cid) {
        this.cid = cid;
    }


    /**
     * @return the sid
     */
    public String getSid() {
        return sid;
    }


    /**
     * @param sid the sid to set
     */
    public void setSid(String sid) {
        this.sid = sid;
    }


    /**
     * @return the lid
     */
    public String getLid() {
        return lid;
    }


    /**
     * @param lid the lid to set
     */
    public void setLid(String lid) {
        this.lid = lid;
    }


    /**
     * @return the days
     */
    public String getDays() {
        return days;
    }


    /**
     * @param days the days to set
     */
    public void setDays(String days) {
        this.days = days;
    }


    /**
     * @return the mindate
     */
    public String getMindate() {
        return mindate;
    }


    /**
     * @param mindate the mindate to set
     */
    public void setMindate(String mindate) {
        this.mindate = mindate;
    }


    /**
     * @return the maxdate
     */
    public String getMaxdate() {
        return maxdate;
    }


    /**
     * @param maxdate the maxdate to set
     */
    public void setMaxdate(String maxdate) {
        this.maxdate = maxdate;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }


    /**
     * @return the ps
     */
    public int getPs() {
        return ps;
    }


    /**
     * @param ps the ps to set
     */
    public void setPs(int ps) {
        this.ps = ps;
    }


    /**
     * @return the pn
     */
    public int getPn() {
        return pn;
    }


    /**
     * @param pn the pn to set
     */
    public void setPn(int pn) {
        this.pn = pn;
    }


    /**
     * @return the s
     */
    public String getS() {
        return s;
    }


    /**
     * @param s the s to set
     */
    public void setS(String s) {
        this.s = s;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        // 0 counts as set here, unlike ps and pn, because SEARCH_BY_TITLE_ID_DESC is 0.
        if (type >= 0) {
            params.put("type", String.valueOf(type));
        }
        if (!TextUtils.isEmpty(fq)) {
            params.put("fq", fq);
        }
        if (!TextUtils.isEmpty(cid)) {
            params.put("cid", cid);
        }
        if (!TextUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        if (!TextUtils.isEmpty(days)) {
            params.put("days", days);
        }
        if (!TextUtils.isEmpty(mindate)) {
            params.put("mindate", mindate);
        }
        if (!TextUtils.isEmpty(maxdate)) {
            params.put("maxdate", maxdate);
        }
        if (!TextUtils.isEmpty(param)) {
            params.put("param", param);
        }
        if (ps > 0) {
            params.put("ps", String.valueOf(ps));
        }
        if (pn > 0) {
            params.put("pn", String.valueOf(pn));
        }
        if (!TextUtils.isEmpty(s)) {
            params.put("s", s);
        }
        return params;
    }

    @Override
    public Class<NLSSearchResponse> getResponseClass() {
        return NLSSearchResponse.class;
    }

    @Override
    public String toString() {
        return "NLSSearchRequest{" +
                "fq='" + fq + '\'' +
                ", param='" + param + '\'' +
                ", type=" + type +
                ", cid='" + cid + '\'' +
                ", sid='" + sid + '\'' +
                ", lid='" + lid + '\'' +
                ", days='" + days + '\'' +
                ", mindate='" + mindate + '\'' +
                ", maxdate='" + maxdate + '\'' +
                ", ps=" + ps +
                ", pn=" + pn +
                ", s='" + s + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        // Request code reported by getCode; each request class returns its own.
        return Constants.CODE_SEARCH;
    }

    @Override
    public String getMethodName() {
        return "/search";
    }
}
