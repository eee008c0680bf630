/*
 * Fetches a playlist from /playlist/get, optionally by name, and its reply is parsed into
 * NLSPGetPlaylistResponse through getResponseClass. Without setName, the request carries no params
 * at all.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.personalize.response.NLSPGetPlaylistResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSPGetPlaylistRequest extends NLSPersonalizeRequest<NLSPGetPlaylistResponse> {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // A null or empty name gives an empty map rather than an empty "name" param.
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        return map;
    }

    @Override
    public Class<NLSPGetPlaylistResponse> getResponseClass() {
        return NLSPGetPlaylistResponse.class;
    }

    @Override
    public String toString() {
        return "NLSPGetPlaylistRequest{" +
                "name='" + name + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_GET_PLAYLIST;
    }

    @Override
    public String getMethodName() {
        return "/playlist/get";
    }
}
