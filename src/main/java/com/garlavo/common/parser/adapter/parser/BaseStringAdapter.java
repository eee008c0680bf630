/*
 * Base for adapters whose value comes from one string. It reads the string under the key and
 * passes it on to the subclass.
 */
package com.garlavo.common.parser.adapter.parser;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;

/**
 * 以字符串取值的类型适配器
 */
public abstract class BaseStringAdapter<T> extends BaseTypeAdapter<T> {

    public BaseStringAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected T parse(Reader reader, Node node, String key) throws ParserException {
        String value = reader.getString(key);
        // A missing value yields null without calling the subclass, so the subclass always
        // receives a non-null string.
        if (value == null) {
            return null;
        }
        return parse(value, node);
    }

    protected abstract T parse(String value, Node node) throws ParserException;
}
