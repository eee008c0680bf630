package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.personalize.response.NLSPListContentResponse;
import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches content of one type for several ids through /content/list, and the reply is parsed into
 * NLSPListContentResponse. The ids are joined with commas and sent under the key "ids", unlike the
 * delete requests, which use "id". PersonalizationService.getContentByIds sends this request.
 */
public class NLSPListContentRequest extends NLSPersonalizeRequest<NLSPListContentResponse> {
    private String type;
    private String ids;

    public NLSPListContentRequest(String type, String[] ids) {
        this.type = type;
        // Joined once at construction, so later changes to the array have no effect on the
        // request.
        this.ids = NLSUtil.getStringSeparateByComma(ids);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(ids)) {
            map.put("ids", ids);
        }
        return map;
    }

    @Override
    public Class<NLSPListContentResponse> getResponseClass() {
        return NLSPListContentResponse.class;
    }

    @Override
    public String toString() {
        return "NLSPListContentRequest{" +
                "type='" + type + '\'' +
                ", ids='" + ids + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_LIST_CONTENT;
    }

    @Override
    public String getMethodName() {
        return "/content/list";
    }

}
