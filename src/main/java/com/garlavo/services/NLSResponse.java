/*
 * Holds a server reply as a code and a string map, with typed readers that tolerate a missing map
 * or key. A "failedgeo" code turns the map into location details. A static generator maps codes to
 * messages and can be replaced for all responses.
 */
package com.garlavo.services;

import android.text.TextUtils;

import com.garlavo.services.bean.NLSFailedgeoInfo;

import java.util.Map;

/**
 * 服务器返回数据类
 */
public class NLSResponse {

    /**
     * 返回码
     */
    private String code;
    private static NLSMsgGenerator defaultGenerator = new DefaultMsgGenerator();

    /**
     * 数据列表
     */
    private Map<String, String> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Map<String, String> getData() {
        return data;
    }

    protected String getString(String key) {
        if (data == null) {
            return null;
        }
        return data.get(key);
    }

    protected boolean getBoolean(String key) {
        // True only for "true" in any letter case, and a missing key gives false.
        return Boolean.parseBoolean(getString(key));
    }

    protected int getInt(String key, int defaultValue) {
        try {
            // A missing key passes null, which throws NumberFormatException. So "12" gives 12,
            // while null or "abc" gives defaultValue.
            return Integer.parseInt(getString(key));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public String getData(String key) {
        if (data == null) {
            return null;
        }
        return data.get(key);
    }

    public boolean isFailedGeo() {
        // Null-safe and case-sensitive comparison.
        return TextUtils.equals("failedgeo", code);
    }

    public NLSFailedgeoInfo getGeoInfo() {
        // Keys absent from the map become null fields.
        if (isFailedGeo() && data != null) {
            return new NLSFailedgeoInfo(data.get("ip"),
                    data.get("geoCoord"),
                    data.get("country"),
                    data.get("countryName"),
                    data.get("state"),
                    data.get("city"),
                    data.get("postalCode"));
        }
        return null;
    }

    public static NLSMsgGenerator getMsgGenerator() {
        return defaultGenerator;
    }

    public static void setMsgGenerator(NLSMsgGenerator msgGenerator) {
        // Affects every response, since the generator is static.
        defaultGenerator = msgGenerator;
    }

    private static class DefaultMsgGenerator implements NLSMsgGenerator {

        @Override
        public String generateMsg(String code) {
            // Yields null for every code.
            return null;
        }
    }

    @Override
    public String toString() {
        return "NLSResponse{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    public interface NLSMsgGenerator {
        String generateMsg(String code);
    }
}
