/*
 * Creates objects of plain classes by calling their no-argument constructor through reflection.
 * match accepts every type, so newInstance does the filtering: it returns null for a null type, a
 * non-Class type, arrays, enums, interfaces and annotations. It also returns null for primitives
 * such as int.class, because Object is not assignable from them.
 */
package com.garlavo.common.parser.adapter.instance.impl;

import com.garlavo.common.parser.adapter.instance.InstanceAdapter;
import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Type;

public class ReflectiveInstanceAdapter implements InstanceAdapter<Object> {

    @Override
    public boolean match(final Type type) {
        return true;
    }

    @Override
    public Object newInstance(Type type, String data) throws ParserException {
        if (type == null || !(type instanceof Class<?>) || !Object.class.isAssignableFrom((Class<?>) type) ||
                ((Class<?>) type).isArray() ||
                ((Class<?>) type).isEnum() ||
                ((Class<?>) type).isInterface() ||
                ((Class<?>) type).isAnnotation()) {
            return null;
        }

        // Both reflective failures, such as a missing no-argument constructor or an inaccessible
        // one, are wrapped in a ParserException that keeps the cause.
        try {
            return ((Class<?>) type).newInstance();
        } catch (InstantiationException e) {
            throw new ParserException("there are some errors occurred, while creating the instance of type \"" + type + "\", maybe you should add a InstanceCreator for this type.", e);
        } catch (IllegalAccessException e) {
            throw new ParserException("there are some errors occurred, while creating the instance of type \"" + type + "\", maybe you should add a InstanceCreator for this type.", e);
        }
    }
}
