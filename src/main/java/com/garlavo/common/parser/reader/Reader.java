/*
 * Keyed access to parsed document data: child readers, lists and maps of child readers, and string
 * values.
 */
package com.garlavo.common.parser.reader;

import java.util.List;
import java.util.Map;

/**
 * 数据读取器（json/xml）
 */
public interface Reader {

    Reader getReader(String key);

    Reader getReader(Reader reader, String[] paths);

    List<Reader> getReaders(String key);

    String getString(String key);

    Map<String, Reader> getReadersMap(String key);
}
