/*
 * Fetches game details. The seo name, if present, becomes part of the path. An optional ext id and
 * two opt-in flags become query parameters. The setters must be called before the parameters are
 * built. The reply is parsed in two passes over the same raw string.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSGameDetailResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取game详情
 *
 */
public class NLSGameDetailRequest extends NLSAbsRequest<NLSGameDetailResponse> {
    private String seoName;
    //extid
    private String extId;
    /**
     * Both default to false, and only a true value adds a parameter, so leaving a flag unset and
     * setting it to false send the same request.
     */
    private boolean purchases = false;
    private boolean downloads = false;

    public NLSGameDetailRequest(String seoName) {
        this.seoName = seoName;
    }

    public void setPurchases(boolean purchases) {
        this.purchases = purchases;
    }

    public void setDownloads(boolean downloads) {
        this.downloads = downloads;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    @Override
    public String getCode() {
        return Constants.CODE_GAME_DETAIL;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // A null or empty ext id is left out entirely.
        if (!TextUtils.isEmpty(extId)) {
            params.put("extid", extId);
        }
        if (purchases) {
            params.put("purchases", "true");
        }
        if (downloads) {
            params.put("downloads", "true");
        }
        return params;
    }

    @Override
    public String getMethodName() {
        // For example, seoName "abc" gives "/game/abc", while a null or empty seoName falls back
        // to "/game".
        if (!TextUtils.isEmpty(seoName)) {
            return "/game/" + seoName;
        } else {
            return "/game";
        }
    }

    @Override
    public NLSGameDetailResponse parseResponse(String response) throws ParserException {
        // The first pass maps the JSON onto the response fields, and parseDetail then reads the
        // same raw string to fill in the detail.
        NLSGameDetailResponse nlsGameDetailResponse = NLSParseUtil.parseData(response, NLSGameDetailResponse.class);
        nlsGameDetailResponse.parseDetail(response);
        return nlsGameDetailResponse;
    }

    @Override
    public String toString() {
        // The ext id does not appear in this output.
        return "NLSGameDetailRequest{" +
                "seoName='" + seoName + '\'' +
                ", purchases=" + purchases +
                ", downloads=" + downloads +
                '}';
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }
}
