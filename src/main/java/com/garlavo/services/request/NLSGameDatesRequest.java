/*
 * Requests schedule data for one month from "/schedule". Both constructors reduce their input to a
 * single date string, which is sent under the "month" key. The class supplies its response class
 * instead of overriding parseResponse.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSGameDatesResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSGameDatesRequest extends NLSContentRequest<NLSGameDatesResponse> {

    private String date;

    public NLSGameDatesRequest(String date) {
        this.date = date;
    }

    /**
     *
     * @param year 年
     * @param month 月
     */
    public NLSGameDatesRequest(String year, String month) {
        // Joins the two strings exactly as given, with no padding or checks, so year "Y" and month
        // "3" give "Y-3".
        this.date = year + "-" + month;
    }

    @Override
    public String getCode() {
        return Constants.CODE_GAME_DATE;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // The key is "month" whichever constructor set the date.
        params.put("month", date);
        return params;
    }

    @Override
    public String getMethodName() {
        return "/schedule";
    }

    @Override
    public Class<NLSGameDatesResponse> getResponseClass() {
        return NLSGameDatesResponse.class;
    }

    @Override
    public String toString() {
        return "NLSGameDatesRequest{" +
                "date='" + date + '\'' +
                '}';
    }
}
