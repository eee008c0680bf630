/*
 * Describes a GET over plain HTTP for one channel's details, overriding the base's POST and HTTPS
 * defaults. The id goes out as either id or extid depending on the externalId flag, and a
 * non-empty seoName switches the path. Parsing runs in two steps: the shared JSON helper builds
 * the response, then the response reads the same raw content again for its details.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSChannelDetailResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSChannelDetailRequest extends NLSAbsRequest<NLSChannelDetailResponse> {

    private String id;
    private boolean externalId = false;
    private String seoName;

    public NLSChannelDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String getCode() {
        return Constants.CODE_CHANNEL_DETAIL;
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    public void setExternalId(boolean externalId) {
        this.externalId = externalId;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }

    public void setSeoName(String seoName) {
        this.seoName = seoName;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // With no id neither key is sent, whatever externalId says.
        if (TextUtils.isEmpty(id)) {
            return params;
        }

        // externalId only renames the key. For an id of "42", the request sends extid=42 when the
        // flag is set and id=42 otherwise.
        if (externalId) {
            params.put("extid", id);
        } else {
            params.put("id", id);
        }

        return params;
    }

    @Override
    public String getMethodName() {
        if (!TextUtils.isEmpty(seoName)) {
            return "/channel/" + seoName;
        } else {
            return "/service/channel";
        }
    }

    @Override
    public NLSChannelDetailResponse parseResponse(String content) throws ParserException {
        NLSChannelDetailResponse response = NLSParseUtil.parseData(content, NLSChannelDetailResponse.class);
        // This second pass runs on the same raw content, after the generic parse has built the
        // object.
        response.parseDetail(content);
        return response;
    }

    @Override
    public String toString() {
        return "NLSChannelDetailRequest{" +
                "id='" + id + '\'' +
                ", isExternalId=" + externalId +
                ", seoName='" + seoName + '\'' +
                '}';
    }
}
