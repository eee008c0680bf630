/*
 * Holds the single result string of a personalize call. The same string serves as its code and as
 * the key for looking up a readable message. Success is judged from that string alone.
 */
package com.garlavo.services.personalize.response;

import android.text.TextUtils;

import com.garlavo.services.response.NLSAbsCodeResponse;
import com.garlavo.services.util.NLSUtil;

public class NLSPersonalizeResponse extends NLSAbsCodeResponse {

    private String result;

    public String getResult() {
        return result;
    }

    @Override
    public String getCode() {
        return result;
    }

    @Override
    public boolean isSuccess() {
        // An absent or empty result counts as success. Only a non-empty value other than
        // "success", such as "expired", makes this false.
        return TextUtils.isEmpty(result) || TextUtils.equals(NLSP_RESULT_MSG_SUCCESS, result);
    }

    @Override
    public String getResultMsg() {
        // Looks up the message by the fixed "personalize" group plus the raw result string.
        return NLSUtil.getResultMsg("personalize", result);
    }

    public static final String NLSP_RESULT_MSG_SUCCESS = "success";
    public static final String NLSP_RESULT_MSG_BADREQUEST = "badrequest";
    public static final String NLSP_RESULT_MSG_EXPIRED = "expired";
    public static final String NLSP_RESULT_MSG_NOTFOUND = "notfound";
    public static final String NLSP_RESULT_MSG_UNAUTHORIZED = "unauthorized";
    public static final String NLSP_RESULT_MSG_SERVERERROR = "servererror";

    @Override
    public String toString() {
        return "NLSPersonalizeResponse{" +
                "result='" + result + '\'' +
                '}';
    }
}
