/*
 * Factory that answers List types with a ListAdapter bound to its parser strategy and returns null
 * for every other type.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.ListAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ListAdapterFactory extends BaseAdapterFactory {

    public ListAdapterFactory(ParserStrategy parserStrategy) {
        super(parserStrategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        // List<String> reduces to its raw type List before the check; any other reflected form is
        // tested as it stands.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        // isAssignableFrom also accepts subtypes, so ArrayList matches, while a type variable or
        // wildcard is not a Class and gets null.
        if (!(raw instanceof Class<?>) || !(java.util.List.class.isAssignableFrom((Class<?>) raw))) {
            return null;
        }
        return new ListAdapter(getParserStrategy());
    }
}
