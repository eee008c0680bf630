/*
 * Contract for building a TypeAdapter for a reflected type; building the adapter may fail with a
 * ParserException.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Type;

/**
 * 类型适配器工厂
 */
public interface TypeAdapterFactory {

    TypeAdapter create(Type type) throws ParserException;
}
