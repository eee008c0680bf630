/*
 * Read-only serializable record of a blackout, holding a deny flag, a description and a station
 * string, exposed through getters only because nothing in the class assigns its fields.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSBlackoutInfo implements Serializable {

    private static final long serialVersionUID = -6997050355435831133L;

    public boolean isDeny() {
        return isDeny;
    }

    public String getDescription() {
        return description;
    }

    public String getBoStation() {
        return boStation;
    }

    @Override
    public String toString() {
        // Quotes the two strings but not the boolean, so an unset description prints as 'null'
        // inside quotes.
        return "NLSBlackoutInfo{" +
                "isDeny=" + isDeny +
                ", description='" + description + '\'' +
                ", boStation='" + boStation + '\'' +
                '}';
    }

    //  Whether black-out
    private boolean isDeny;

    //  The description of black-out.
    private String description;

    private String boStation;

}
