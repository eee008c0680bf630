/*
 * Creates an empty container for a reflected type, chosen through match.
 */
package com.garlavo.common.parser.adapter.instance;

import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Type;

/**
 * 实例化适配器
 */
public interface InstanceAdapter<T> {

    boolean match(Type type);

    T newInstance(Type type, String data) throws ParserException;
}
