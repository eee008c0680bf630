/*
 * Factory that answers Map types with a MapAdapter bound to its parser strategy and returns null
 * for every other type.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.MapAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class MapAdapterFactory extends BaseAdapterFactory {

    public MapAdapterFactory(ParserStrategy parserStrategy) {
        super(parserStrategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        // HashMap<String, Integer> reduces to its raw type HashMap before the check; any other
        // reflected form is tested as it stands.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        // HashMap matches because Map is assignable from it, while a type variable or wildcard is
        // not a Class and gets null.
        if (!(raw instanceof Class<?>) || !(java.util.Map.class.isAssignableFrom((Class<?>) raw))) {
            return null;
        }
        return new MapAdapter(getParserStrategy());
    }
}
