/*
 * Collects what parsing needs: a field skip test, creation of an instance of a type from string
 * data, and lookup of type adapters.
 */
package com.garlavo.common.parser.strategy;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public interface ParserStrategy {

    boolean skip(Field field);

    Object getInstance(Type type, String data) throws ParserException;

    TypeAdapter getTypeAdapter(Type type) throws ParserException;
}
