/*
 * Describes one named service setting: an id, a URL, an enabled flag that starts true, and string
 * params. The typed readers parse a param each time they are called and never store the parsed
 * value.
 */
package com.garlavo.services.manager;

import java.io.Serializable;
import java.util.Map;

public class NLSSetting implements Serializable {

    private static final long serialVersionUID = 6431360518176561771L;

    boolean enabled = true;

    String nlid;
    String url;
    Map<String, String> params;

    public NLSSetting(String nlid) {
        super();
        this.nlid = nlid;
    }

    public String getNlid() {
        return nlid;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnable() {
        return enabled;
    }

    public String getParam(String key) {
        if (params == null) {
            return null;
        }
        return params.get(key);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Integer.parseInt throws NumberFormatException for both null and non-numeric text, so a
     * missing key and a bad value both yield defaultValue ("45" gives 45, "4.5" gives the
     * default).
     */
    public int getIntParam(String key, int defaultValue) {
        try {
            return Integer.parseInt(getParam(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanParam(String key) {
        // Only "true", in any letter case, gives true; a missing key or any other text gives
        // false.
        return Boolean.parseBoolean(getParam(key));
    }

}
