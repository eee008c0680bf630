/*
 * Creates the empty List that a parsed list field is filled into.
 */
package com.garlavo.common.parser.adapter.instance.impl;

import com.garlavo.common.parser.adapter.instance.InstanceAdapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListInstanceAdapter implements InstanceAdapter<List> {

    @Override
    public boolean match(Type type) {
        // For a parameterised type such as List<String>, only the raw List is checked.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw instanceof Class<?> && List.class.isAssignableFrom((Class<?>) raw);
    }

    @Override
    public List newInstance(Type type, String data) {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        Class<?> clazz = (Class<?>) raw;
        // A concrete class such as LinkedList is created through its no-arg constructor.
        // Interfaces, abstract types and failed constructions all fall back to ArrayList. The data
        // argument is never read.
        if (!clazz.isInterface() && !java.lang.reflect.Modifier.isAbstract(clazz.getModifiers())) {
            try {
                return (List) clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException ignored) {
            }
        }
        return new ArrayList<>();
    }
}
