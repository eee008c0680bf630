/*
 * Builds a Java array from a repeated element under a key. It finds the component type, gets that
 * type's adapter from the strategy, and sizes the array to the number of child readers. It then
 * parses each child into its slot. A failing element is logged and skipped, so the rest of the
 * array still fills.
 */
package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.adapter.parser.BaseTypeAdapter;
import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ArrayAdapter extends BaseTypeAdapter<Object> {

    public ArrayAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Object parse(Reader reader, Node node, String key) throws ParserException {
        Type type = node.type();
        Type componentType = ParserUtil.getArrayComponentType(type);
        // With no adapter for the component type, the whole array is null rather than an array of
        // empty slots.
        TypeAdapter componentTypeAdapter = getTypeAdapter(componentType);
        if (componentTypeAdapter == null) {
            return null;
        }

        List<Reader> readers = reader.getReaders(key);
        if (readers == null) {
            return null;
        }

        // The array is allocated from the component Class, or from the raw class of a
        // parameterized component such as List<String>. Any other component type is reported as an
        // error just below.
        Object array = null;
        if (componentType instanceof Class<?>) {
            array = Array.newInstance((Class<?>) componentType, readers.size());
        } else if (componentType instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) componentType).getRawType();
            if (rawType != null && rawType instanceof Class) {
                array = Array.newInstance((Class<?>) rawType, readers.size());
            }
        }

        if (array == null) {
            throw new ParserException("Create instance error!!! Can NOT create the instance of node \"" + node + "\"");
        }

        for (int i = 0; i < readers.size(); i++) {
            Object instance;
            Node itemNode = null;
            try {
                Reader itemReader = readers.get(i);
                // Each element gets a fresh Node of the component type that carries the parent's
                // transmittable annotations. This lets annotations such as a format reach the
                // elements.
                itemNode = new Node(componentType, node.getTransmittableAnnotations());
                instance = componentTypeAdapter.parse(itemReader, itemNode);
                // A null element leaves the slot at its default: null for object arrays, zero or
                // false for primitive arrays.
                if (instance != null) {
                    Array.set(array, i, instance);
                }
            } catch (ParserException | ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
                Parser.getLogger().warn("Failed to parse array item(index) \"{}\" from node \"{}\". exception: {}", i, itemNode, e);
            }
        }
        return array;
    }

}
