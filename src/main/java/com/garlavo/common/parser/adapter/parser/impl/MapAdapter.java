/*
 * Parses a map field. Each key's text is used as the map key, and each value is parsed with the
 * adapter for the map's value type into a container made for the declared type.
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
import java.util.Map;

/**
 * Map适配器，键按字符串读取
 */
public class MapAdapter extends BaseTypeAdapter<Object> {

    public MapAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object parse(Reader reader, Node node, String key) throws ParserException {
        Map<String, Reader> readers = reader.getReadersMap(key);
        // For Map<String, Integer>, the value type is Integer.
        Type valueType = ParserUtil.getMapValueType(node.type());
        TypeAdapter valueAdapter = valueType == null ? null : getTypeAdapter(valueType);
        // A missing map or an unsupported value type makes the whole field null.
        if (readers == null || valueAdapter == null) {
            return null;
        }
        Map<Object, Object> map = (Map<Object, Object>) getInstance(node.type(), null);
        if (map == null) {
            return null;
        }
        // Keys are stored as the strings that were read, without conversion to the declared key
        // type.
        for (Map.Entry<String, Reader> entry : readers.entrySet()) {
            try {
                Object value = valueAdapter.parse(entry.getValue(), new Node(valueType, node.getTransmittableAnnotations()));
                // Entries whose value parses to null are left out.
                if (value != null) {
                    map.put(entry.getKey(), value);
                }
            } catch (ParserException e) {
                // A failing entry is logged with its key and skipped, and the rest of the map is
                // still parsed.
                Parser.getLogger().warn("Failed to parse map item \"{}\" from node \"{}\". exception: {}", entry.getKey(), node, e);
            }
        }
        return map;
    }
}
