/*
 * Requests "/scoreboard" with up to four optional filters, and gives NLSGameScheduleResponse as
 * the response type to NLSContentRequest. Each setter only stores its value; getDefaultParams
 * builds a new map on every call and adds only the filters that are set.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSGameScheduleResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSScoreboardRequest extends NLSContentRequest<NLSGameScheduleResponse> {
    private String sid;
    private String lid;
    private String tid;
    /**
     * -1 marks ac as unset. getDefaultParams sends it when it is 0 or more, so setAc(0) sends ac=0
     * and any negative value leaves it out.
     */
    private int ac = -1;

    public NLSScoreboardRequest() {
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
    public void setAc(int ac) {
        this.ac = ac;
    }

    @Override
    public String getMethodName() {
        return "/scoreboard";
    }

    @Override
    public String getCode() {
        return Constants.CODE_SCORE_BOARD;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        final Map<String, String> params = new HashMap<String, String>();
        // Null or empty strings are skipped, so a request with nothing set sends an empty map.
        if (!TextUtils.isEmpty(sid)) {
            params.put("sid", sid);
        }

        if (!TextUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }

        if (!TextUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }

        if (ac >= 0) {
            params.put("ac", String.valueOf(ac));
        }

        return params;
    }

    @Override
    public Class<NLSGameScheduleResponse> getResponseClass() {
        return NLSGameScheduleResponse.class;
    }

    @Override
    public String toString() {
        return "NLSScoreboardRequest{" +
                "sid='" + sid + '\'' +
                ", lid='" + lid + '\'' +
                ", tid='" + tid + '\'' +
                ", ac=" + ac +
                '}';
    }
}
