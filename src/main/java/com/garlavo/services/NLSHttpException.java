/*
 * IOException that also carries a numeric error code, read back through getErrorCode after
 * catching.
 */
package com.garlavo.services;

import java.io.IOException;

public class NLSHttpException extends IOException{

    private int errorCode;

    public NLSHttpException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
