/*
 * Checked exception that only wraps another exception as its cause.
 */
package com.garlavo.services;

public class NLSException extends Exception {

    public NLSException(Exception cause) {
        super(cause);
    }
}
