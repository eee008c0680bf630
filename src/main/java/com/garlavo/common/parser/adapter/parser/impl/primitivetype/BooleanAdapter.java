/*
 * Turns a string into a boolean.
 */
package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

/**
 * "true"/"y"/"yes"/"1" 均视为真
 */
public class BooleanAdapter extends BaseStringAdapter<Boolean> {

    public BooleanAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Boolean parse(String value, Node node) {
        String trimmed = value.trim();
        // After trimming, any other value is false, including "no", "0" and "". "YES" is true, but
        // "1" must match exactly.
        return "true".equalsIgnoreCase(trimmed) || "y".equalsIgnoreCase(trimmed) || "yes".equalsIgnoreCase(trimmed) || "1".equals(trimmed);
    }
}
