/*
 * Holds an error message. The one-argument constructor sets a null cause and an error code of -1.
 */
package com.kaltura.playersdk.types;

public class KPError {

    private String message;
    private Exception cause;
    private int errorCode;


    public KPError(String message) {
        this.message = message;
        this.cause = null;
        this.errorCode = -1;
    }

    public String getMessage() {
        return message;
    }

}
