/*
 * Base for read requests that switches the defaults to GET over plain HTTP. It parses every reply
 * with the shared JSON helper into the class a subclass names through getResponseClass.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSResponse;
import com.garlavo.services.util.NLSParseUtil;

public abstract class NLSContentRequest<T extends NLSResponse> extends NLSAbsRequest<T> {

    @Override
    public boolean isUseHttps() {
        return false;
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public T parseResponse(String content) throws ParserException {
        return NLSParseUtil.parseData(content, getResponseClass());
    }

    public abstract Class<T> getResponseClass();
}
