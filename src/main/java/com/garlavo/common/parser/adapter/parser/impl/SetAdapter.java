/*
 * Parses a set field with the list element loop, passing the set's element type.
 */
package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

public class SetAdapter extends ListAdapter {

    public SetAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Object parse(Reader reader, Node node, String key) throws ParserException {
        // When the container is a Set, duplicate elements collapse to one.
        return parse(reader, node, key, ParserUtil.getSetComponentType(node.type()));
    }
}
