package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

/**
 * Session check; every value is read from the raw payload by key on each call.
 */
public class NLSSessionCheckResponse extends NLSResponse
{
    /**
     * The server’s current date and time.
     */
    public String getCurrentDate(){
        return getString("currentDate");
    }

    /**
     * Is the web session valid. If true,
     * considered "valid session".
     */
    public boolean isLoggedIn(){
        // Per the getBoolean default, a missing flag reads as not logged in.
        return getBoolean("isLoggedIn");
    }

    /**
     * If the user has a valid source id from
     * the SSO login system
     */
    public String getUid(){
        return getString("uid");
    }

    /**
     * If the subscription has expired.
     */
    public boolean isSubExpired(){
        return getBoolean("subExpired");
    }

}
