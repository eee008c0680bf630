/*
 * Parses a list field. It gets one reader per element, parses each element with the adapter for
 * the component type, and gathers the results into a container made for the field's declared type.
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

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public class ListAdapter extends BaseTypeAdapter<Object> {

    public ListAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Object parse(Reader reader, Node node, String key) throws ParserException {
        // The element type comes from the declared type, for example String for List<String>.
        return parse(reader, node, key, ParserUtil.getListComponentType(node.type()));
    }

    /**
     * SetAdapter reuses this method with a set's element type.
     */
    @SuppressWarnings("unchecked")
    public Object parse(Reader reader, Node node, String key, Type componentType) throws ParserException {
        if (reader == null) {
            return null;
        }
        List<Reader> readers = reader.getReaders(key);
        if (readers == null) {
            return null;
        }
        // Without an element type or an adapter for it, the whole field is null rather than an
        // empty list.
        TypeAdapter componentTypeAdapter = componentType == null ? null : getTypeAdapter(componentType);
        // A null result from getInstance also yields a null field.
        Collection<Object> collection = (Collection<Object>) getInstance(node.type(), null);
        if (componentTypeAdapter == null || collection == null) {
            return null;
        }
        for (int i = 0; i < readers.size(); i++) {
            // Each element's node keeps the field's transmittable annotations, so element parsing
            // sees the same settings.
            Node itemNode = new Node(componentType, node.getTransmittableAnnotations());
            try {
                Object instance = componentTypeAdapter.parse(readers.get(i), itemNode);
                // Elements that parse to null are dropped, which means the result can be shorter
                // than the input.
                if (instance != null) {
                    collection.add(instance);
                }
            } catch (ParserException e) {
                // A failing element is logged and skipped. With three elements and a bad middle
                // one, the result holds two.
                Parser.getLogger().warn("Failed to parse list item(index) \"{}\" from node \"{}\". exception: {}", i, itemNode, e);
            }
        }
        // An empty reader list gives an empty collection, not null.
        return collection;
    }
}
