/*
 * Fetches the details of one video, identified by the SEO name given to the constructor, from
 * "/video/" plus that name. It sends no parameters and reports neither HTTPS nor POST. Parsing
 * takes two passes over the same reply text.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSProgramDetailsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Map;

public class NLSVideoDetailRequest extends NLSAbsRequest<NLSProgramDetailsResponse> {
    private String seoName;

    public NLSVideoDetailRequest(String seoName) {
        this.seoName = seoName;
    }

    public String getSeoName() {
        return seoName;
    }

    @Override
    public String getMethodName() {
        return "/video/" + seoName;
    }

    @Override
    public NLSProgramDetailsResponse parseResponse(String response) throws ParserException {
        // The generic parse builds the response object first, and parseDetail then reads the same
        // raw response string into that object, so the two steps must stay in this order.
        NLSProgramDetailsResponse detailsResponse = NLSParseUtil.parseData(response, NLSProgramDetailsResponse.class);
        detailsResponse.parseDetail(response);
        return detailsResponse;
    }

    @Override
    public String toString() {
        return "NLSVideoDetailRequest{" +
                "seoName='" + seoName + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_VIDEO_DETAIL;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return null;
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }

    @Override
    public boolean isUsePost() {
        return false;
    }
}
