package com.garlavo.common.parser;

import com.garlavo.common.parser.exception.ParserException;

/**
 * 解析器接口
 */
public interface IParse {

    <T extends CommonParser.IParsableObject> T parse(String data, Class<T> clazz) throws ParserException;

    <T> T parseJson(String data, Class<T> clazz) throws ParserException;

    <T> T parseXML(String data, Class<T> clazz) throws ParserException;
}
