/*
 * Creates the empty Set that a parsed set field is filled into.
 */
package com.garlavo.common.parser.adapter.instance.impl;

import com.garlavo.common.parser.adapter.instance.InstanceAdapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetInstanceAdapter implements InstanceAdapter<Set> {

    @Override
    public boolean match(Type type) {
        // For a parameterised type such as Set<String>, only the raw Set is checked.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw instanceof Class<?> && Set.class.isAssignableFrom((Class<?>) raw);
    }

    @Override
    public Set newInstance(Type type, String data) {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        Class<?> clazz = (Class<?>) raw;
        // A concrete class such as TreeSet is created through its no-arg constructor. Interfaces,
        // abstract types and failed constructions fall back to LinkedHashSet, which keeps
        // insertion order and drops duplicates. The data argument is never read.
        if (!clazz.isInterface() && !java.lang.reflect.Modifier.isAbstract(clazz.getModifiers())) {
            try {
                return (Set) clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException ignored) {
            }
        }
        return new LinkedHashSet<>();
    }
}
