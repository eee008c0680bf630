package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.Constants;

import java.util.Map;

/**
 * Deletes records from a named playlist through /playlist/delete. It adds an optional "name" to
 * the id and type params that its base builds.
 */
public class NLSPDeletePlaylistRequest extends NLSPDeleteUserRecordRequest {
    private String name;

    public NLSPDeletePlaylistRequest(String type, String[] id, String name) {
        super(type, id);
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // The base returns a new map each call, so the name is added to a map with only "id" and
        // "type" in it.
        Map<String, String> map = super.getDefaultParams();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        return map;
    }

    @Override
    public String toString() {
        // Prints only the name; the type and ids of the base are left out.
        return "NLSPDeletePlaylistRequest{" +
                "name='" + name + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_DELETE_PLAYLIST;
    }

    @Override
    public String getMethodName() {
        return "/playlist/delete";
    }
}
