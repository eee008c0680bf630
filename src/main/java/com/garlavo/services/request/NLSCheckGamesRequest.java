/*
 * Describes a GET over plain HTTP to the check-games path that sends up to three lists of ids.
 * Each list is joined into one comma-separated parameter. Lists that are null or empty are left
 * out, so a request with nothing set carries only format.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSCheckGamesResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NLSCheckGamesRequest extends NLSContentRequest<NLSCheckGamesResponse> {

    private List<String> pids;

    private List<String> lids;

    private List<String> oids;

    public List<String> getPids() {
        return pids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }

    public List<String> getLids() {
        return lids;
    }

    public void setLids(List<String> lids) {
        this.lids = lids;
    }

    public List<String> getOids() {
        return oids;
    }

    public void setOids(List<String> oids) {
        this.oids = oids;
    }

    @Override
    public Class<NLSCheckGamesResponse> getResponseClass() {
        return NLSCheckGamesResponse.class;
    }

    @Override
    public String getCode() {
        return Constants.CODE_CHECK_GAME;
    }

    @Override
    public String getMethodName() {
        return "/service/checkgames";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        // join reads element 0 without checking, so it is called only after this non-null,
        // non-empty test.
        if (pids != null && !pids.isEmpty()) {
            params.put("pids", join(pids));
        }
        if (lids != null && !lids.isEmpty()) {
            params.put("lids", join(lids));
        }
        if (oids != null && !oids.isEmpty()) {
            params.put("oids", join(oids));
        }
        return params;
    }

    /**
     * Joins with commas and no spaces, so ["a","b","c"] gives "a,b,c" and a single element gives
     * just that element. StringBuilder appends a null element as "null".
     */
    private String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        builder.append(list.get(0));
        for (int i = 1; i < list.size(); i ++) {
            builder.append(",").append(list.get(i));
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return "NLSCheckGamesRequest{" +
                "pids=" + pids +
                ", lids=" + lids +
                ", oids=" + oids +
                '}';
    }
}
