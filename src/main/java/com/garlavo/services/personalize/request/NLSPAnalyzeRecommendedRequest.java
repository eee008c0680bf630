/*
 * Asks the /recommended/analyze endpoint about recommendations, sending the paged type params of
 * its base plus an optional id. getResponseClass returns null, and parseResponse builds the
 * response by hand from a JSON array of recommendation entries.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.personalize.bean.NLSPRecommendation;
import com.garlavo.services.personalize.response.NLSPAnalyzeRecommendedResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class NLSPAnalyzeRecommendedRequest extends NLSPGetUserRecordRequest<NLSPAnalyzeRecommendedResponse> {
    private String id;

    public NLSPAnalyzeRecommendedRequest(String type) {
        setType(type);
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public NLSPAnalyzeRecommendedResponse parseResponse(String response) throws ParserException {
        try {
            JSONArray jsonArray = new JSONArray(response);
            List<NLSPRecommendation> list = new ArrayList<NLSPRecommendation>();
            for (int i = 0; i < jsonArray.length(); i++) {
                NLSPRecommendation item = NLSParseUtil.parseData(jsonArray.optString(i), NLSPRecommendation.class);
                if (item != null) {
                    list.add(item);
                }
            }
            return new NLSPAnalyzeRecommendedResponse(list);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ParserException(e);
        }
    }

    @Override
    public Class<NLSPAnalyzeRecommendedResponse> getResponseClass() {
        return null;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // The base method builds a new map on each call, so adding "id" here does not carry over
        // into later calls.
        Map<String, String> map = super.getDefaultParams();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        return map;
    }

    @Override
    public String toString() {
        return "NLSPAnalyzeRecommendedRequest{" +
                "id='" + id + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_ANALYZE_RECOMMENDED;
    }

    @Override
    public String getMethodName() {
        return "/recommended/analyze";
    }
}
