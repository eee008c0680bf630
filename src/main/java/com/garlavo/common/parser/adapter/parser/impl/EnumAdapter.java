/*
 * Maps a string to an enum constant of the node's type, ignoring letter case.
 */
package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

/**
 * 枚举适配器，按名称（不区分大小写）匹配
 */
public class EnumAdapter extends BaseStringAdapter<Object> {

    public EnumAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Object parse(String value, Node node) {
        // The node's type must be an enum Class, or the cast fails.
        Object[] constants = ((Class<?>) node.type()).getEnumConstants();
        // An input of " red " matches RED.
        String trimmed = value.trim();
        for (Object constant : constants) {
            if (((Enum<?>) constant).name().equalsIgnoreCase(trimmed)) {
                return constant;
            }
        }
        // If no constant matches, the result is null and no exception is thrown.
        return null;
    }
}
