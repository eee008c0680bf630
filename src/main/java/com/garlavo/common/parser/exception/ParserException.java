/*
 * Checked exception raised by the parser and its adapters; it can carry a message, a cause, or
 * both.
 */
package com.garlavo.common.parser.exception;

/**
 * 解析异常
 */
public class ParserException extends Exception {

    public ParserException(String message) {
        super(message);
    }

    public ParserException(Throwable cause) {
        super(cause);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
