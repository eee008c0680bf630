/*
 * Supplies a detail parsed from JSON text and reports its no-access and blackout flags.
 */
package com.garlavo.services;

import com.garlavo.common.parser.exception.ParserException;

public interface NLSDetailAssist<T> {

    T getDetail();

    void parseDetail(String json) throws ParserException;

    boolean isNoAccess();

    boolean isBlackout();
}
