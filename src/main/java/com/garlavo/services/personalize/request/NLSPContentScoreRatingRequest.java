package com.garlavo.services.personalize.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.personalize.response.NLSPContentScoreRatingResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests content score ratings from /rating/contentscore for a time window. startTime is always
 * sent, and endTime only when it is not earlier than startTime. The JSON object in the reply is
 * flattened into a string map, and getResponseClass returns null.
 */
public class NLSPContentScoreRatingRequest extends NLSPersonalizeRequest<NLSPContentScoreRatingResponse> {

    private long startTime;
    /**
     * Starts at 0 when setEndTime is never called. With startTime 1000 only startTime is sent,
     * with endTime 2000 both are sent, and with startTime 0 an unset endTime is still sent as 0.
     */
    private long endTime;

    public NLSPContentScoreRatingRequest(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("startTime", String.valueOf(startTime));
        if (endTime >= startTime) {
            map.put("endTime", String.valueOf(endTime));
        }
        return map;
    }

    @Override
    public NLSPContentScoreRatingResponse parseResponse(String response) throws ParserException {
        try {
            JSONObject json = new JSONObject(response);
            Map<String, String> map = new HashMap<String, String>();
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString turns numbers and nested objects or arrays into their text form, so
                // every map value is a String.
                String value = json.optString(key);
                map.put(key, value);
            }
            return new NLSPContentScoreRatingResponse(map);
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not a JSON object ends here as a ParserException.
            throw new ParserException(e);
        }
    }

    @Override
    public Class<NLSPContentScoreRatingResponse> getResponseClass() {
        return null;
    }

    @Override
    public String toString() {
        return "NLSPContentScoreRatingRequest{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_CONTENT_SCORE_RATING;
    }

    @Override
    public String getMethodName() {
        return "/rating/contentscore";
    }
}
