/*
 * Turns a JSON or XML string into an object of a requested type. Each parse call rejects blank
 * data, takes the first non-null TypeAdapter from the factory list, builds a root Reader and lets
 * the adapter read it against a root Node. Adapters call back through the shared parserStrategy to
 * skip fields, create instances and find adapters for nested types. Factories, exclusion
 * strategies and instance adapters from the config come first and the built-ins from setDefault
 * are appended after them, so configured entries are asked before the defaults.
 */
package com.garlavo.common.parser;

import android.text.TextUtils;

import com.garlavo.common.parser.adapter.instance.InstanceAdapter;
import com.garlavo.common.parser.adapter.instance.impl.ListInstanceAdapter;
import com.garlavo.common.parser.adapter.instance.impl.MapInstanceAdapter;
import com.garlavo.common.parser.adapter.instance.impl.ReflectiveInstanceAdapter;
import com.garlavo.common.parser.adapter.instance.impl.SetInstanceAdapter;
import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.ListAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.factory.AdapterFactoryHelper;
import com.garlavo.common.parser.factory.ReflectiveAdapterFactory;
import com.garlavo.common.parser.factory.TypeAdapterFactory;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.reader.impl.JsonReader;
import com.garlavo.common.parser.reader.impl.XmlReader;
import com.garlavo.common.parser.strategy.DefaultExclusionStrategy;
import com.garlavo.common.parser.strategy.ExclusionStrategy;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 解析器类（通过外观模式对外提供服务，外部不应该直接使用该类）
 *
 */
public class Parser implements IParse {

    /**
     * 定义日志标识
     */
    public static final String PARSER_LOGGER_TAG = "NLCommonParser";

    /**
     * 解析器的单例对象
     */
    private static Parser instance;

    /**
     * 解析器日志对象
     */
    public static Logger sParserLogger;


    /**
     * @return parser logger instance
     */
    public static Logger getLogger() {
        // Creates the logger on first use and returns the same one afterwards.
        if (sParserLogger == null) {
            sParserLogger = LoggerFactory.getLogger(PARSER_LOGGER_TAG);
        }

        return sParserLogger;
    }

    /**
     * 解析器的默认实例，单例。
     *
     * @return
     */
    public static Parser getDefault() {
        // Checked once without the lock and again inside it, so only the first callers
        // synchronize. The shared instance uses an empty ParserConfig, so it has only the built-in
        // factories, strategies and instance adapters.
        if (instance == null) {
            synchronized (Parser.class) {
                if (instance == null) {
                    instance = new Parser(new ParserConfig());
                }
            }
        }

        return instance;
    }

    /**
     * 默认的排除策略
     */
    private static final ExclusionStrategy defaultExclusionStrategy = new DefaultExclusionStrategy();
    /**
     * 创建解析策略对象
     */
    private final ParserStrategy parserStrategy = new ParserStrategy() {

        @Override
        public boolean skip(Field field) {
            // A null field is never skipped.
            if (field == null) {
                return false;
            }

            // Strategies are asked in list order. The first one that returns true ends the search,
            // so any single strategy can exclude a field.
            for (ExclusionStrategy exclusionStrategy : exclusionStrategies) {
                if (exclusionStrategy.skip(field)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public Object getInstance(Type type, String data) throws ParserException {
            // Instance adapters are asked in list order. One that matches but returns null lets
            // the search go on. If no adapter yields an instance, a warning is logged and null is
            // returned rather than throwing.
            Object instance = null;
            for (InstanceAdapter instanceCreator : instanceAdapters) {
                if (instanceCreator.match(type)) {
                    instance = instanceCreator.newInstance(type, data);
                }

                if (instance != null) {
                    return instance;
                }
            }

            getLogger().warn("Can not find the Instance Creator for the type \"{}\".", type);
            return null;
        }

        @Override
        public TypeAdapter getTypeAdapter(Type type) throws ParserException {
            // Same first-non-null rule as the public getTypeAdapter below, but this version also
            // logs a warning when no factory accepts the type.
            for (TypeAdapterFactory factory : typeAdapterFactories) {
                TypeAdapter adapter = factory.create(type);
                if (adapter != null) {
                    return adapter;
                }
            }

            getLogger().warn("Can not find the Type Adapter for the type \"{}\".", type);
            return null;
        }
    };
    /**
     * 类型适配工厂
     */
    private final List<TypeAdapterFactory> typeAdapterFactories;

    /**
     * 跳过标志
     */
    private final List<ExclusionStrategy> exclusionStrategies;
    /**
     * 实例化适配器
     */
    private final List<InstanceAdapter> instanceAdapters;
    /**
     * 时间格式化样式
     */
    private final String dateFormatPattern;
    /**
     * 时区
     */
    private final String dateFormatTimeZone;
    /**
     * 反射类型适配器工厂
     */
    private final ReflectiveAdapterFactory reflectiveAdapterFactory;

    /**
     * 根据配置构建解析实例，将解析的必要工作全部配置好，供解析工作使用
     *
     * @param config ParserConfig
     */
    public Parser(ParserConfig config) {
        // Each config list is copied into a new ArrayList, so the defaults appended in setDefault
        // never change the config's own lists. Later changes to the config also do not reach this
        // parser. The reflective factory must exist before setDefault, because setDefault appends
        // it to the factory list.
        getLogger().info("[V3.0.5]create parser instance -> config:{}", config);
        //init typeAdapterFactories
        this.typeAdapterFactories = new ArrayList<>(config.getTypeAdapterFactories());
        //init exclusion strategies
        this.exclusionStrategies = new ArrayList<>(config.getExclusionStrategies());
        //init instance creator
        this.instanceAdapters = new ArrayList<>(config.getInstanceCreators());
        //init date format pattern
        this.dateFormatPattern = config.getDateFormatPattern();
        //init date format time zone
        this.dateFormatTimeZone = config.getDateFormatTimeZone();

        //create the reflective adapter factory
        reflectiveAdapterFactory = new ReflectiveAdapterFactory(parserStrategy);
        //register the default factories, strategies and instance creators
        setDefault();
    }

    /**
     * 为默认的类型适配器工厂设置策略，并添加到默认解析器工厂的容器，加载器，容器中去
     */
    protected void setDefault() {
        // The configured date pattern and time zone go into the helper, so the date factory built
        // from it parses dates with them.
        AdapterFactoryHelper factoryHelper = new AdapterFactoryHelper(parserStrategy, dateFormatPattern, dateFormatTimeZone);

        //基本类型
        this.typeAdapterFactories.add(factoryHelper.factoryByte());
        this.typeAdapterFactories.add(factoryHelper.factoryShort());
        this.typeAdapterFactories.add(factoryHelper.factoryInteger());
        this.typeAdapterFactories.add(factoryHelper.factoryLong());
        this.typeAdapterFactories.add(factoryHelper.factoryFloat());
        this.typeAdapterFactories.add(factoryHelper.factoryDouble());
        this.typeAdapterFactories.add(factoryHelper.factoryBoolean());
        this.typeAdapterFactories.add(factoryHelper.factoryCharacter());
        this.typeAdapterFactories.add(factoryHelper.factoryString());
        this.typeAdapterFactories.add(factoryHelper.factoryDate());
        this.typeAdapterFactories.add(factoryHelper.factoryEnum());
        //集合
        this.typeAdapterFactories.add(factoryHelper.factoryList());
        this.typeAdapterFactories.add(factoryHelper.factorySet());
        this.typeAdapterFactories.add(factoryHelper.factoryMap());
        // The reflective factory added next is the last one in the list. It is asked only after
        // every configured and built-in specific factory has returned null.
        this.typeAdapterFactories.add(factoryHelper.factoryArray());
        //自定义类型
        this.typeAdapterFactories.add(reflectiveAdapterFactory);

        //默认解析策略
        this.exclusionStrategies.add(defaultExclusionStrategy);

        //增加默认的实例构造器
        this.instanceAdapters.add(new ListInstanceAdapter());
        // Collection creators come before the reflective creator. getInstance takes the first one
        // that matches and returns non-null, so lists, sets and maps never reach the reflective
        // path.
        this.instanceAdapters.add(new SetInstanceAdapter());
        this.instanceAdapters.add(new MapInstanceAdapter());
        this.instanceAdapters.add(new ReflectiveInstanceAdapter());
    }

    /**
     * 解析json/xml 数据
     *
     * @param data  json/xml 数据
     * @param clazz 需要返回的对象类型class
     * @return 泛型对象
     * @throws ParserException 解析错误，支持的数据类型错误，解析返回对象类型错误等等
     */
    @Override
    public <T extends CommonParser.IParsableObject> T parse(String data, Class<T> clazz) throws ParserException {
        // Newlines are stripped only in the logged copy. The data that is parsed is left
        // unchanged.
        getLogger().info("parse-> clazz:{}, data(formatted):{}", clazz, data == null ? null : data.replaceAll("\n", ""));
        // The JSON check runs first, so a class that implements both IJSONObject and IXMLObject is
        // parsed as JSON. A class that implements neither ends in a ParserException.
        if (CommonParser.IJSONObject.class.isAssignableFrom(clazz)) {
            return parseJson(data, clazz);
        }

        if (CommonParser.IXMLObject.class.isAssignableFrom(clazz)) {
            return parseXML(data, clazz);
        }

        String msg = "An error occurs during parsing clazz \"" + clazz + "\", ";
        msg += " this type MUST an implementer of interface \"IXMLObject or IJSONObject\".";

        getLogger().error("parse-> " + msg);
        throw new ParserException(msg);
    }

    @Override
    public <T> T parseJson(String data, Class<T> clazz) throws ParserException {
        // The cast to Type selects the protected Type overload, so this is not a recursive call.
        return parseJson(data, (Type) clazz);
    }

    @Override
    public <T> T parseXML(String data, Class<T> clazz) throws ParserException {
        return parseXML(data, (Type) clazz);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public <T> T parseXMLWithType(String data, Type type) throws ParserException {
        // The cast is unchecked because of erasure. If the result does not fit the caller's T, the
        // ClassCastException appears at the caller's assignment, not here.
        return (T) parseXML(data, type);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public <T> T parseJsonWithType(String data, Type type) throws ParserException {
        return (T) parseJson(data, type);
    }

    /**
     * 加载xml根数据对象泛型
     *
     * @param data 原始xml数据
     * @param type 泛型对象类型Type
     * @param <T>  泛型
     * @return 泛型对象
     * @throws ParserException 解析错误，对象类型不支持，等
     */
    @SuppressWarnings("unchecked")
    protected <T> T parseXML(String data, Type type) throws ParserException {
        getLogger().info("parseXML-> type:{}, data(formatted):{}", type, data == null ? null : data.replaceAll("\n", ""));
        // Null, empty and whitespace-only data are rejected before any adapter lookup. For
        // example, " \n " trims to an empty string and throws.
        if (TextUtils.isEmpty(data != null ? data.trim() : null)) {
            getLogger().warn("parseXML-> XML data is EMPTY !!!");
            throw new ParserException("XML data is EMPTY !!!");
        }

        // Without an adapter nothing can read the data, so a missing adapter is turned into a
        // ParserException instead of a null result.
        TypeAdapter typeAdapter = getTypeAdapter(type);
        if (typeAdapter == null) {
            String msg = "An error occurs during parsing the type \"" + type + "\", ";
            msg += " can not find out the TypeAdapter for this type";

            getLogger().warn("parseXML-> " + msg);
            throw new ParserException(msg);
        }

        Reader xmlRootReader = getXmlRootReader(data);
        // The root node carries only the type, so root adapters see a null key and null
        // annotations.
        Node node = new Node(type);
        Object result = typeAdapter.parse(xmlRootReader, node);
        getLogger().info("parseXML-> result-> {}", result);
        return (T) result;
    }

    /**
     * 加载json根数据对象泛型
     *
     * @param data 原始json字符串
     * @param type 泛型对象类型Type
     * @return 泛型对象
     * @throws ParserException 解析错误，对象类型不支持，等
     */
    @SuppressWarnings("unchecked")
    protected <T> T parseJson(String data, Type type) throws ParserException {
        getLogger().info("parseJson-> type:{}, data(formatted):{}", type, data == null ? null : data.replaceAll("\n", ""));
        // Same blank-data rule as parseXML. Null or whitespace-only JSON throws before any adapter
        // lookup.
        if (TextUtils.isEmpty(data != null ? data.trim() : null)) {
            getLogger().warn("parseJson-> Json data is EMPTY !!!");
            throw new ParserException("Json data is EMPTY !!!");
        }

        TypeAdapter typeAdapter = getTypeAdapter(type);
        if (typeAdapter == null) {
            String msg = "An error occurs during parsing the type \"" + type + "\", ";
            msg += " can not find out the TypeAdapter for this type";

            getLogger().warn("parseJson-> " + msg);

            throw new ParserException(msg);
        }

        // The reader comes from getJsonRootReader, so a subclass that overrides that hook changes
        // how every JSON root is read.
        Object result = typeAdapter.parse(getJsonRootReader(data), new Node(type));
        getLogger().info("parseJson-> result-> {}", result);
        return (T) result;
    }

    /**
     * 解析jsonArray
     *
     * @param data               jsonArray
     * @param componentTypeClass @see {@link #parseJsonList(String, Type)}
     * @param <T>                parser data component type
     * @return 泛型ArrayList
     * @throws ParserException Array错误
     */
    public <T> ArrayList<T> parseJsonList(String data, Class<T> componentTypeClass) throws ParserException {
        // The cast to Type selects the protected overload that does the work.
        return parseJsonList(data, (Type) componentTypeClass);
    }

    /**
     * 解析jsonArray
     *
     * @param data          json String
     * @param componentType json array中的对象类型Type
     * @param <T>           json array中的对象类型
     * @return 泛型ArrayList
     * @throws ParserException 解析错误
     */
    @SuppressWarnings("unchecked")
    protected <T> ArrayList<T> parseJsonList(String data, Type componentType) throws ParserException {
        getLogger().info("parseJsonList-> componentType:{}, data(formatted):{}", componentType, data == null ? null : data.replaceAll("\n", ""));
        // Null is treated as an empty string, so it fails the emptiness check below instead of
        // causing a NullPointerException.
        String trimmed = data == null ? "" : data.trim();
        if (TextUtils.isEmpty(trimmed)) {
            getLogger().warn("parseJsonList-> Json data is EMPTY !!!");
            throw new ParserException("Json data is EMPTY !!!");
        }

        // Only the first and last non-blank characters are checked. For example, "{\"a\":1}" is
        // rejected here, and the array body is left for ListAdapter to read.
        if (!trimmed.startsWith("[") || !trimmed.endsWith("]")) {
            getLogger().warn("parseJsonList-> Json data is NOT Array !!!, use \"parse()\" or \"parseJson()\" method.");
            throw new ParserException("Json data is NOT Array !!!, use \"parse()\" or \"parseJson()\" method.");
        }

        // ListAdapter is built directly rather than looked up through the factories. The element
        // type is passed as its own argument, so a plain Class works without a ParameterizedType
        // for ArrayList<T>. The reader is built from the untrimmed data.
        ArrayList array = (ArrayList) new ListAdapter(parserStrategy).parse(
                getJsonRootReader(data), new Node(ArrayList.class), null, componentType);
        getLogger().info("parseJsonList-> result-> {}", array);
        return array;
    }

    /**
     * 获取与类型对应的类型适配器
     *
     * @param type
     * @return
     * @throws ParserException
     */
    public TypeAdapter getTypeAdapter(Type type) throws ParserException {
        // Factories are asked in list order and the first non-null adapter wins. This version logs
        // nothing and returns null when none matches.
        TypeAdapter adapter;
        for (TypeAdapterFactory factory : typeAdapterFactories) {
            adapter = factory.create(type);
            if (adapter != null) {
                return adapter;
            }
        }

        return null;
    }

    /**
     * 重写以提供一个自定义的json根reader，可以用于实现jsonreader的复用
     * Override in order to provide a custom json root reader that
     * may reuse the JsonReader between calls.
     *
     * @param data
     * @return
     */
    public Reader getJsonRootReader(String data) throws ParserException {
        // This hook is used by parseJson and parseJsonList. The default builds a fresh root reader
        // on every call.
        return JsonReader.getRootReader(data);
    }

    /**
     * 重写以提供一个自定义的xml根reader，可以用于实现xml的复用
     * <p/>
     * Override in order to provide a custom xml root reader that
     * may reuse the XMLReader between calls.
     *
     * @param data
     * @return
     */
    public Reader getXmlRootReader(String data) throws ParserException {
        // This hook is used by parseXML. The default builds a fresh root reader on every call.
        return XmlReader.getRootReader(data);
    }

    /**
     * 返回解析策略
     *
     * @return ParserStrategy instance
     */
    public ParserStrategy getParserStrategy() {
        // Returns the strategy that adapters use to skip fields, create instances and find
        // adapters for nested types.
        return parserStrategy;
    }

    /**
     * 解析配置对象
     */
    public static class ParserConfig implements Serializable {
        /**
         * 时间序列化-解析样式
         */
        public static final String S_DATE_FORMAT_DEFAULT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        /**
         * 时区
         */
        public static final String S_DATE_FORMAT_DEFAULT_TIMEZONE_ID = "US/Eastern";

        /**
         * 类型适配工厂
         */
        private List<TypeAdapterFactory> typeAdapterFactories = new ArrayList<>();
        /**
         * 排除策略
         */
        private List<ExclusionStrategy> exclusionStrategies = new ArrayList<>();
        /**
         * 实例化构造适配器
         */
        private List<InstanceAdapter> instanceCreators = new ArrayList<>();
        /**
         * 解析时间的时间格式
         */
        private String dateFormatPattern = S_DATE_FORMAT_DEFAULT_PATTERN;
        /**
         * 解析时间的时区
         */
        private String dateFormatTimeZone = S_DATE_FORMAT_DEFAULT_TIMEZONE_ID;


        /**
         * Returns the live list, so adding to it changes this config. A Parser copies the list
         * when it is built, so later changes do not reach parsers that already exist.
         */
        public List<TypeAdapterFactory> getTypeAdapterFactories() {
            return typeAdapterFactories;
        }

        public List<ExclusionStrategy> getExclusionStrategies() {
            return exclusionStrategies;
        }

        public String getDateFormatPattern() {
            return dateFormatPattern;
        }

        public String getDateFormatTimeZone() {
            return dateFormatTimeZone;
        }

        public List<InstanceAdapter> getInstanceCreators() {
            return instanceCreators;
        }

        /**
         * Setters affect only parsers built from this config afterwards, because the constructor
         * reads the values once.
         */
        public void setDateFormatPattern(String dateFormatPattern) {
            this.dateFormatPattern = dateFormatPattern;
        }

        public void setDateFormatTimeZone(String dateFormatTimeZone) {
            this.dateFormatTimeZone = dateFormatTimeZone;
        }

        /**
         * 增加类型适配回调
         *
         * @param types       适配类型
         * @param typeAdapter 回调
         */
        public void addTypeAdapter(TypeAdapter typeAdapter, Type... types) {
            // A null adapter or a null types array is ignored without any error.
            if (typeAdapter == null || types == null) {
                return;
            }

            // The wrapping factory matches by reference equality. Only the exact Type objects
            // passed in return the adapter, and a subclass of a listed class does not. Because
            // config factories come before the built-ins, this adapter overrides the default one
            // for those types.
            addTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                public TypeAdapter create(Type type) throws ParserException {
                    if (type == null) {
                        return null;
                    }

                    for (Type handledType : types) {
                        if (type == handledType) {
                            return typeAdapter;
                        }
                    }

                    return null;
                }
            });
        }

        /**
         * 增加类型适配器回调工厂
         *
         * @param adapterFactory 回调工厂
         */
        public void addTypeAdapterFactory(TypeAdapterFactory adapterFactory) {
            // Factories are asked in the order they were added, so one added earlier takes
            // precedence.
            typeAdapterFactories.add(adapterFactory);
        }

        /**
         * 增加忽略标识
         *
         * @param strategy 解析是否跳过标志
         */
        public void addExclusionStrategy(ExclusionStrategy strategy) {
            exclusionStrategies.add(strategy);
        }

        /**
         * 增加实例化对象适配器
         *
         * @param adapter 实例化对象适配器
         */
        public void addInstanceCreator(InstanceAdapter adapter) {
            instanceCreators.add(adapter);
        }

        @Override
        public String toString() {
            return "ParserConfig{" +
                    "typeAdapterFactories=" + typeAdapterFactories +
                    ", exclusionStrategies=" + exclusionStrategies +
                    ", instanceCreators=" + instanceCreators +
                    ", dateFormatPattern='" + dateFormatPattern + '\'' +
                    ", dateFormatTimeZone='" + dateFormatTimeZone + '\'' +
                    '}';
        }
    }

    /**
     * JSON和XML的解析器构建器
     *
     * @deprecated 使用 {@link ParserConfig}
     */
    @Deprecated
    public static class ParserBuilder {
        /**
         * The builder only fills this config; create() turns it into a Parser.
         */
        private final ParserConfig config = new ParserConfig();

        @Deprecated
        public static Parser createDefault() {
            // Builds a separate Parser with an empty config. It is not the shared instance
            // returned by getDefault.
            return new Parser(new ParserConfig());
        }

        /**
         * 增加类型适配器工厂回调
         *
         * @param factory 类型适配器工厂回调
         * @return builder
         */
        public ParserBuilder addTypeAdapterFactory(TypeAdapterFactory factory) {
            config.addTypeAdapterFactory(factory);
            return this;
        }

        /**
         * 增加类型适配回调
         *
         * @param types       需要适配的对象类型
         * @param typeAdapter 类型适配回调
         * @return builder
         */
        public ParserBuilder addTypeAdapter(TypeAdapter typeAdapter, Type... types) {
            // Same rules as ParserConfig.addTypeAdapter: a null adapter or null types are ignored,
            // and matching is by reference equality.
            if (typeAdapter == null || types == null) {
                return this;
            }

            this.config.addTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                public TypeAdapter create(Type type) throws ParserException {
                    if (type == null) {
                        return null;
                    }

                    for (Type handledType : types) {
                        if (type == handledType) {
                            return typeAdapter;
                        }
                    }

                    return null;
                }
            });
            return this;
        }

        /**
         * 增加解析忽略标识
         *
         * @param strategy 是否跳过标志
         * @return builder
         */
        public ParserBuilder addExclusionStrategy(ExclusionStrategy strategy) {
            config.addExclusionStrategy(strategy);
            return this;
        }

        /**
         * 设置时间类型的解析格式
         *
         * @param pattern 时间格式
         * @return builder
         */
        public ParserBuilder setDateFormatPattern(String pattern) {
            config.setDateFormatPattern(pattern);
            return this;
        }

        /**
         * 设置时间的区域
         *
         * @param timeZone 时区
         * @return builder
         */
        public ParserBuilder setDateFormatTimeZone(String timeZone) {
            config.setDateFormatTimeZone(timeZone);
            return this;
        }

        /**
         * 设置解析构建回调
         *
         * @param creator 解析时的构建回调
         * @return builder
         */
        public ParserBuilder addInstanceCreator(InstanceAdapter creator) {
            config.addInstanceCreator(creator);
            return this;
        }

        public ParserConfig getParserConfig() {
            return config;
        }

        /**
         * Each call builds a new Parser. Because the constructor copies the config's lists,
         * builder calls made afterwards do not change parsers already created.
         */
        public Parser create() {
            return new Parser(config);
        }
    }
}
