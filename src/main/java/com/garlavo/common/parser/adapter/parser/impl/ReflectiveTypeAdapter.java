/*
 * Fills an object field by field. It picks the child reader under the key, or the current reader
 * when the key is null. It then gets an instance from the strategy, walks every declared field up
 * the class hierarchy, and parses each field with the adapter the strategy gives for that field's
 * generic type. A field without an adapter, or one that fails to parse, is logged and skipped, so
 * it keeps whatever value the instance already had.
 */
package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.adapter.parser.BaseTypeAdapter;
import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectiveTypeAdapter extends BaseTypeAdapter<Object> {

    public ReflectiveTypeAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Object parse(Reader reader, Node node, String key) throws ParserException {
        Reader target;
        if (key != null) {
            target = reader.getReader(key);
        } else {
            target = reader;
        }
        if (target == null) {
            return null;
        }
        // The target's string content is passed as the data for instance creation. If the strategy
        // returns null, the whole result is null.
        Object instance = getInstance(node.type(), target.getString(null));
        Field[] fields = instance == null ? null : getAllFields(instance.getClass());
        if (fields == null) {
            return null;
        }
        for (Field f : fields) {
            // Access is granted before the skip check, so both skipped and parsed fields are made
            // accessible, including private ones.
            f.setAccessible(true);
            if (skip(f)) {
                continue;
            }
            TypeAdapter typeAdapter = getTypeAdapter(f.getGenericType());
            if (typeAdapter == null) {
                Parser.getLogger().warn("An error occurs during parsing the field \"" + f.getName() + "\", can not find the type adapter of this field.");
                continue;
            }

            try {
                // A Node built from the Field carries that field's annotations and generic type.
                // This lets nested adapters see @AutoFill or @Format on the field.
                Object value = typeAdapter.parse(target, new Node(f));
                setValue(instance, f, value);
            } catch (ParserException e) {
                Parser.getLogger().warn("Failed to parse data for the parameter {}. exception: {}", key, e);
            }

        }
        return instance;
    }

    protected void setValue(Object instance, Field f, Object value) {
        // A null parsed value is never written. Fields keep their initialiser or constructor
        // values instead of being cleared, and primitive fields are never given null.
        if (instance == null || f == null || value == null) {
            return;
        }
        try {
            f.set(instance, value);
        } catch (IllegalAccessException e) {
            Parser.getLogger().warn("Failed to set value \"{}\" to failed \"{}\". exception: {}", value, f, e);
        }
    }


    /**
     * Collects declared fields of every class from cls up to, but not including, Object. Subclass
     * fields come before superclass fields, and a field that hides a superclass field of the same
     * name appears once for each declaring class. A null cls gives an empty array.
     */
    public Field[] getAllFields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        Class<?> current = cls;
        while (current != null && current != Object.class) {
            Field[] fields = current.getDeclaredFields();
            if (fields != null) {
                list.addAll(Arrays.asList(fields));
            }
            current = current.getSuperclass();
        }

        return list.toArray(new Field[list.size()]);
    }
}
