/*
 * One recommendation entry with a key and a value. mahoutUser and viewhistory carry an AutoFill
 * annotation with the path "detail", which key and value do not have.
 */
package com.garlavo.services.personalize.bean;

import com.garlavo.common.parser.reflect.AutoFill;

import java.io.Serializable;

public class NLSPRecommendation implements Serializable {
    private static final long serialVersionUID = -4342469617784504665L;
    private String key;
    private String value;
    @AutoFill(path = "detail")
    private String mahoutUser;
    @AutoFill(path = "detail")
    private String viewhistory;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getMahoutUser() {
        return mahoutUser;
    }

    public String getViewhistory() {
        return viewhistory;
    }

    /**
     * Each string is wrapped in single quotes, and a null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "NLSPRecommendation{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", mahoutUser='" + mahoutUser + '\'' +
                ", viewhistory='" + viewhistory + '\'' +
                '}';
    }
}
