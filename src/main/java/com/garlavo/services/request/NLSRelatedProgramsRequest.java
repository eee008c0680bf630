/*
 * Asks "/service/related" for programs related to one program id, and gives
 * NLSRelatedProgramsResponse as the response type to NLSContentRequest. The id is fixed at
 * construction, while count and type are optional. type can be set either as a ready
 * comma-separated string or built from RelatedProgramsType constants, and whichever setter runs
 * last wins.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSRelatedProgramsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for programs related to a given program.
 */
public class NLSRelatedProgramsRequest extends NLSContentRequest<NLSRelatedProgramsResponse> {
    /**
     * Integer.MIN_VALUE marks count as unset; only values above zero are sent, so 0 and negatives
     * are both left out.
     */
    private int count = Integer.MIN_VALUE;
    private String type; //More than 1 are split by comma.
    /**
     * Always put in the parameters, even when null, because getDefaultParams does not check it.
     */
    private String id; //Required

    public NLSRelatedProgramsRequest(final String id) {
        this.id = id;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public void setTypeWithCommaSeparated(final String type) {
        this.type = type;
    }

    /**
     * Joins the constants' strings with commas between them and none at the end, so SIMILAR and
     * KEYWORD give "similar,keyword". Passing nothing or null clears type, and "type" is then
     * omitted.
     */
    public void setType(final RelatedProgramsType... typeList) {
        if (null != typeList && typeList.length > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(typeList[0].getType());
            for (int i = 1; i < typeList.length; i++) {
                stringBuilder.append(",").append(typeList[i].getType());
            }
            this.type = stringBuilder.toString();
            stringBuilder.setLength(0);
        } else {
            this.type = null;
        }
    }

    @Override
    public String getMethodName() {
        return "/service/related";
    }

    @Override
    public String getCode() {
        return Constants.CODE_RELATED_PROGRAM;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);

        if (count > 0) {
            params.put("count", String.valueOf(count));
        }

        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        return params;
    }

    @Override
    public Class<NLSRelatedProgramsResponse> getResponseClass() {
        return NLSRelatedProgramsResponse.class;
    }

    @Override
    public String toString() {
        return "NLSRelatedProgramsRequest{" +
                "id='" + id + '\'' +
                ", count=" + count +
                ", type='" + type + '\'' +
                '}';
    }

    public enum RelatedProgramsType {
        SIMILAR("similar"),
        CATEGORY("category"),
        KEYWORD("keyword");

        String value;

        RelatedProgramsType(final String value) {
            this.value = value;
        }

        public String getType() {
            return value;
        }

    }


}
