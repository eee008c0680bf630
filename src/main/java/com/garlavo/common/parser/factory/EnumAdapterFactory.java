/*
 * Factory that answers enum types with an EnumAdapter bound to its parser strategy and returns
 * null for every other type.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.EnumAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class EnumAdapterFactory extends BaseAdapterFactory {

    public EnumAdapterFactory(ParserStrategy parserStrategy) {
        super(parserStrategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        // A parameterized type is first reduced to its raw type, so the check is made against a
        // class.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        // Type variables, wildcards and generic array types are not Class objects and are rejected
        // in the same way as non-enum classes.
        if (!(raw instanceof Class<?>) || !(((Class<?>) raw).isEnum())) {
            return null;
        }
        return new EnumAdapter(getParserStrategy());
    }
}
