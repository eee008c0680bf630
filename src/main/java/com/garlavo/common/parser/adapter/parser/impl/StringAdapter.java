/*
 * Returns the read string unchanged.
 */
package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class StringAdapter extends BaseStringAdapter<String> {

    public StringAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected String parse(String value, Node node) {
        // No trimming is done here, unlike the enum, boolean and number adapters.
        return value;
    }
}
