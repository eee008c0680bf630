/*
 * Turns a reader into one value of the type the node describes.
 */
package com.garlavo.common.parser.adapter.parser;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;

/**
 * 类型适配器
 */
public interface TypeAdapter<T> {

    T parse(Reader reader, Node node) throws ParserException;
}
