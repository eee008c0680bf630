/*
 * Factory that supplies an ArrayAdapter sharing the factory's parser strategy, but only when the
 * requested type is an array type.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.ArrayAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.lang.reflect.Type;

public class ArrayAdapterFactory extends BaseAdapterFactory {

    public ArrayAdapterFactory(ParserStrategy parserStrategy) {
        super(parserStrategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        // A null component type from ParserUtil counts as "not an array", so null is returned
        // instead of an adapter.
        return ParserUtil.getArrayComponentType(type) == null ? null : new ArrayAdapter(getParserStrategy());
    }
}
