/*
 * Base for adapters that read a value from a Reader. It keeps the ParserStrategy, which supplies
 * instances, child type adapters and field-skipping rules. The final parse works out the key and
 * the target reader from the node and any @AutoFill annotation, then passes them to the subclass's
 * three-argument parse. Every strategy delegate returns null, or false for skip, when no strategy
 * was given.
 */
package com.garlavo.common.parser.adapter.parser;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.reflect.AutoFill;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public abstract class BaseTypeAdapter<T> implements TypeAdapter<T> {

    protected final ParserStrategy mParserStrategy;

    public BaseTypeAdapter(ParserStrategy strategy) {
        mParserStrategy = strategy;
    }

    @Deprecated
    public Object newInstance(Type type, String data) throws ParserException {
        return getInstance(type, data);
    }

    /**
     * Asks the strategy to create an instance of type, passing along the raw data string. It
     * returns null when there is no strategy.
     */
    public Object getInstance(Type type, String data) throws ParserException {
        return mParserStrategy == null ? null : mParserStrategy.getInstance(type, data);
    }

    public TypeAdapter getTypeAdapter(Type type) throws ParserException {
        return mParserStrategy == null ? null : mParserStrategy.getTypeAdapter(type);
    }

    public boolean skip(Field f) {
        return mParserStrategy != null && mParserStrategy.skip(f);
    }

    @Override
    public final T parse(Reader reader, Node node) throws ParserException {
        if (reader == null) {
            return null;
        }
        // The key defaults to the node's own key. A non-empty @AutoFill key replaces it.
        String key = node.key();
        Reader target;
        AutoFill autoFill = node.getAnnotation(AutoFill.class);
        if (autoFill != null) {
            String[] paths = autoFill.path();
            // An empty path array is turned into null before it is passed to reader.getReader.
            if (paths != null && paths.length <= 0) {
                paths = null;
            }
            String annotationKey = autoFill.key();
            if (annotationKey != null && !annotationKey.isEmpty()) {
                key = annotationKey;
            }
            target = reader.getReader(reader, paths);
        } else {
            target = reader;
        }

        // A missing reader or an unresolved @AutoFill target yields null instead of calling the
        // subclass.
        if (target == null) {
            return null;
        }
        return parse(target, node, key);
    }

    protected abstract T parse(Reader reader, Node node, String key) throws ParserException;

}
