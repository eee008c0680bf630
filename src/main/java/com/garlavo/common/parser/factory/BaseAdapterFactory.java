/*
 * Abstract base for type adapter factories that stores the ParserStrategy given at construction
 * and exposes it to subclasses through getParserStrategy.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.strategy.ParserStrategy;

/**
 * Base类型工厂
 */
public abstract class BaseAdapterFactory implements TypeAdapterFactory {
    private final ParserStrategy parserStrategy;

    public BaseAdapterFactory(ParserStrategy parserStrategy) {
        this.parserStrategy = parserStrategy;
    }

    protected ParserStrategy getParserStrategy() {
        return this.parserStrategy;
    }
}
