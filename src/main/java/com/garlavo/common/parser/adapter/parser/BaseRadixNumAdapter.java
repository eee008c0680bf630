/*
 * Base for number adapters that read their text with a radix. The radix comes from the node's
 * @Format annotation, and subclasses do the conversion in the three-argument parse.
 */
package com.garlavo.common.parser.adapter.parser;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reflect.Format;
import com.garlavo.common.parser.strategy.ParserStrategy;

public abstract class BaseRadixNumAdapter<T> extends BaseStringAdapter<T> {

    public BaseRadixNumAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected final T parse(String value, Node node) throws ParserException {
        Format format = node.getAnnotation(Format.class);
        // The radix defaults to 10. A @Format radix of zero or below is ignored, so radix = 0
        // still parses as decimal.
        int radix = 10;
        if (format != null && format.radix() > 0) {
            radix = format.radix();
        }
        return parse(value, node, radix);
    }

    protected abstract T parse(String value, Node node, int radix) throws ParserException;

    /**
     * Strips a leading "0x" or "0X" only when the radix is 16. So "0x1F" becomes "1F" with radix
     * 16, but stays "0x1F" with radix 10. A null input returns null.
     */
    protected String splitPrefix(String num, int radix) {
        if (num == null) {
            return null;
        }
        if (radix == 0x10 && (num.startsWith("0x") || num.startsWith("0X"))) {
            num = num.substring(2);
        }
        return num;
    }
}
