/*
 * Builds one TypeAdapterFactory for each supported value kind when constructed, and hands each out
 * through its own getter. The scalar kinds are the eight primitive wrappers, String and Date. Each
 * of them gets a factory from createFactory, which wraps a single adapter instance and matches
 * exact Type objects. Enum, list, set, map and array kinds get dedicated factory classes instead.
 * Every factory shares the ParserStrategy passed to the constructor, and only the Date adapter
 * receives the date pattern and time zone.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.DateAdapter;
import com.garlavo.common.parser.adapter.parser.impl.StringAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.BooleanAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.ByteAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.CharacterAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.DoubleAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.FloatAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.IntegerAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.LongAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.ShortAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.Type;
import java.util.Date;

public class AdapterFactoryHelper {
    /**
     * Each field is assigned once in the constructor and never replaced, so every getter returns
     * the same factory for the lifetime of this helper.
     */
    private final TypeAdapterFactory arrayFactory;
    private final TypeAdapterFactory booleanFactory;
    private final TypeAdapterFactory byteFactory;
    private final TypeAdapterFactory characterFactory;
    private final TypeAdapterFactory dateFactory;
    private final TypeAdapterFactory doubleFactory;
    private final TypeAdapterFactory enumFactory;
    private final TypeAdapterFactory floatFactory;
    private final TypeAdapterFactory integerFactory;
    private final TypeAdapterFactory listFactory;
    private final TypeAdapterFactory longFactory;
    private final TypeAdapterFactory mapFactory;
    private final TypeAdapterFactory setFactory;
    private final TypeAdapterFactory shortFactory;
    private final TypeAdapterFactory stringFactory;

    /**
     * Each wrapper factory registers both the boxed class and the primitive TYPE, so Integer.class
     * and int.class resolve to the same IntegerAdapter. String and Date register only their class,
     * as they have no primitive form.
     */
    public AdapterFactoryHelper(ParserStrategy parserStrategy, String datePattern, String dateTimeZone) {
        this.byteFactory = createFactory(new ByteAdapter(parserStrategy), Byte.class, Byte.TYPE);
        this.shortFactory = createFactory(new ShortAdapter(parserStrategy), Short.class, Short.TYPE);
        this.integerFactory = createFactory(new IntegerAdapter(parserStrategy), Integer.class, Integer.TYPE);
        this.longFactory = createFactory(new LongAdapter(parserStrategy), Long.class, Long.TYPE);
        this.floatFactory = createFactory(new FloatAdapter(parserStrategy), Float.class, Float.TYPE);
        this.doubleFactory = createFactory(new DoubleAdapter(parserStrategy), Double.class, Double.TYPE);
        this.booleanFactory = createFactory(new BooleanAdapter(parserStrategy), Boolean.class, Boolean.TYPE);
        this.characterFactory = createFactory(new CharacterAdapter(parserStrategy), Character.class, Character.TYPE);
        this.stringFactory = createFactory(new StringAdapter(parserStrategy), String.class);
        // datePattern and dateTimeZone are passed to DateAdapter as given; this constructor does
        // not check them.
        this.dateFactory = createFactory(new DateAdapter(parserStrategy, datePattern, dateTimeZone), Date.class);
        this.enumFactory = new EnumAdapterFactory(parserStrategy);
        this.listFactory = new ListAdapterFactory(parserStrategy);
        this.setFactory = new SetAdapterFactory(parserStrategy);
        this.mapFactory = new MapAdapterFactory(parserStrategy);
        this.arrayFactory = new ArrayAdapterFactory(parserStrategy);
    }

    /**
     * The returned factory hands back the captured adapter itself rather than a new one, so one
     * adapter instance serves every matching lookup. Example: createFactory(adapter, Long.class,
     * Long.TYPE).create(long.class) returns adapter, while create(Integer.class) or a
     * ParameterizedType returns null. With no types passed, every call returns null.
     */
    public static TypeAdapterFactory createFactory(final TypeAdapter typeAdapter, final Type... types) {
        return new TypeAdapterFactory() {
            public TypeAdapter create(Type type) {
                if (type == null) {
                    return null;
                }
                for (Type handledType : types) {
                    // Matching uses reference equality, which works for Class objects because each
                    // loaded class has a single Class instance; a Type of any other kind never
                    // equals a listed class.
                    if (type == handledType) {
                        return typeAdapter;
                    }
                }
                return null;
            }
        };
    }

    public TypeAdapterFactory factoryArray() {
        return this.arrayFactory;
    }

    public TypeAdapterFactory factoryBoolean() {
        return this.booleanFactory;
    }

    public TypeAdapterFactory factoryByte() {
        return this.byteFactory;
    }

    public TypeAdapterFactory factoryCharacter() {
        return this.characterFactory;
    }

    public TypeAdapterFactory factoryDate() {
        return this.dateFactory;
    }

    public TypeAdapterFactory factoryDouble() {
        return this.doubleFactory;
    }

    public TypeAdapterFactory factoryEnum() {
        return this.enumFactory;
    }

    public TypeAdapterFactory factoryFloat() {
        return this.floatFactory;
    }

    public TypeAdapterFactory factoryInteger() {
        return this.integerFactory;
    }

    public TypeAdapterFactory factoryList() {
        return this.listFactory;
    }

    public TypeAdapterFactory factoryLong() {
        return this.longFactory;
    }

    public TypeAdapterFactory factoryMap() {
        return this.mapFactory;
    }

    public TypeAdapterFactory factorySet() {
        return this.setFactory;
    }

    public TypeAdapterFactory factoryShort() {
        return this.shortFactory;
    }

    public TypeAdapterFactory factoryString() {
        return this.stringFactory;
    }
}
