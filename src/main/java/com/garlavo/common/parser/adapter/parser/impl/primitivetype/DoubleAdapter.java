/*
 * Parser adapter that reads a node's string value as a Double and reports any failure as a
 * ParserException.
 */
package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class DoubleAdapter extends BaseStringAdapter<Double> {

    public DoubleAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Double parse(String value, Node node) throws ParserException {
        try {
            // Surrounding whitespace is stripped first, so " 2.5 " gives 2.5; Double.parseDouble
            // also accepts forms such as "NaN" and "1e3".
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            // The untrimmed text and the node go into the message, and the NumberFormatException
            // is kept as the cause.
            throw new ParserException("Can not parse \"" + value + "\" of node \"" + node + "\" as Double", e);
        }
    }
}
