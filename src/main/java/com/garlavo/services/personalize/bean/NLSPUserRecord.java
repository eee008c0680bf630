/*
 * Base record for one personalized item of a user: id, last-update time, type and position, all
 * read-only. The constants name the type strings "game", "program" and "channel".
 */
package com.garlavo.services.personalize.bean;

import java.io.Serializable;

public class NLSPUserRecord implements Serializable {
    private static final long serialVersionUID = 1561163028072496480L;

    public static final String NLS_PERSONALIZE_TYPE_GAME = "game";
    public static final String NLS_PERSONALIZE_TYPE_PROGRAM = "program";
    public static final String NLS_PERSONALIZE_TYPE_CHANNEL = "channel";

    private String id;
    private long lastUpdated;
    private String type;
    private String position;


    public String getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getType() {
        return type;
    }

    /**
     * NLSPUserPersonalization overrides this to return its own position field.
     */
    public String getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "NLSPUserRecord{" +
                "id='" + id + '\'' +
                ", lastUpdated=" + lastUpdated +
                ", type='" + type + '\'' +
                ", position='" + position + '\'' +
                '}';
    }

}
