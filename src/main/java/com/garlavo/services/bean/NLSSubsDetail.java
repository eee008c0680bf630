/*
 * Records one detail entry of a subscription: a string id and type, plus an int
 * ppvCreditsRemaining that is 0 when no value was filled.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSSubsDetail implements Serializable {
    private static final long serialVersionUID = 436485559935532239L;

    /**
     * id
     */
    private String id;

    /**
     * type
     */
    private String type;

    /**
     * PpvCreditsRemaining
     */
    private int ppvCreditsRemaining;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getPpvCreditsRemaining() {
        return ppvCreditsRemaining;
    }

    @Override
    public String toString() {
        return "NLSSubsDetail{" + "id='" + id + '\'' + ", type='" + type + '\'' + ", ppvCreditsRemaining=" + ppvCreditsRemaining + '}';
    }
}
