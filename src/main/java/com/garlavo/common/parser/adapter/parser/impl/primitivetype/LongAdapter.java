/*
 * Parser adapter that reads a node's string value as a Long in a radix chosen by the caller, and
 * reports failures as ParserException.
 */
package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseRadixNumAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class LongAdapter extends BaseRadixNumAdapter<Long> {

    public LongAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Long parse(String value, Node node, int radix) throws ParserException {
        try {
            // The trimmed text goes through splitPrefix before Long.parseLong; 9223372036854775808
            // in radix 10 overflows, throws, and is reported below.
            return Long.parseLong(splitPrefix(value.trim(), radix), radix);
        } catch (NumberFormatException e) {
            throw new ParserException("Can not parse \"" + value + "\" of node \"" + node + "\" as Long", e);
        }
    }
}
