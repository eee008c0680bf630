/*
 * Parses a Byte in the radix supplied by the base class.
 */
package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseRadixNumAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class ByteAdapter extends BaseRadixNumAdapter<Byte> {

    public ByteAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Byte parse(String value, Node node, int radix) throws ParserException {
        try {
            // The value is trimmed before parsing. Out-of-range input such as "200" in radix 10
            // fails, because a byte holds only -128 to 127.
            return Byte.parseByte(splitPrefix(value.trim(), radix), radix);
        } catch (NumberFormatException e) {
            // The error message names the original untrimmed value and the node, and keeps the
            // cause.
            throw new ParserException("Can not parse \"" + value + "\" of node \"" + node + "\" as Byte", e);
        }
    }
}
