/*
 * Parser adapter that reads a node's string value as a Float and reports any failure as a
 * ParserException.
 */
package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class FloatAdapter extends BaseStringAdapter<Float> {

    public FloatAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Float parse(String value, Node node) throws ParserException {
        try {
            // Surrounding whitespace is stripped first, so " 1.5 " gives 1.5f; values too large
            // for a float become Infinity rather than failing.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            // The untrimmed text and the node go into the message, and the NumberFormatException
            // is kept as the cause.
            throw new ParserException("Can not parse \"" + value + "\" of node \"" + node + "\" as Float", e);
        }
    }
}
