/*
 * Supplies a new ReflectiveTypeAdapter, bound to the inherited ParserStrategy, for each plain
 * non-array Class. A null type, an array class or any other Type kind, such as a parameterized
 * type, yields null.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.ReflectiveTypeAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.Type;

/**
 * 真实解析工厂
 */
public class ReflectiveAdapterFactory extends BaseAdapterFactory {
    public ReflectiveAdapterFactory(ParserStrategy parserStrategy) {
        super(parserStrategy);
    }

    public TypeAdapter create(Type type) throws ParserException {
        if (type == null || !(type instanceof Class) || ((Class) type).isArray()) {
            return null;
        }
        return new ReflectiveTypeAdapter(getParserStrategy());
    }
}
