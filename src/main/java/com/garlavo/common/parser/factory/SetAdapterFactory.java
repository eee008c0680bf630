/*
 * Factory that answers Set types with a SetAdapter bound to its parser strategy and returns null
 * for every other type.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.SetAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class SetAdapterFactory extends BaseAdapterFactory {

    public SetAdapterFactory(ParserStrategy parserStrategy) {
        super(parserStrategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        // Set<String> reduces to its raw type Set before the check; any other reflected form is
        // tested as it stands.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        // HashSet or TreeSet match through isAssignableFrom, while a type variable or wildcard is
        // not a Class and gets null.
        if (!(raw instanceof Class<?>) || !(java.util.Set.class.isAssignableFrom((Class<?>) raw))) {
            return null;
        }
        return new SetAdapter(getParserStrategy());
    }
}
