/*
 * Reflection helpers that pull the element, key or value type out of a java.lang.reflect.Type,
 * such as a field's generic type. Each method returns null when the type is null or does not have
 * the expected shape, so a caller tests one result instead of casting itself. Only
 * getArrayComponentType accepts a plain Class; the collection lookups need a ParameterizedType.
 */
package com.garlavo.common.parser.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParserUtil {

    /**
     * Static-only utility; the private constructor stops instantiation.
     */
    private ParserUtil() {}

    /**
     * 获取数组的组件类型
     */
    public static Type getArrayComponentType(final Type type) {
        if (type == null) {
            return null;
        }

        //Class方式返回数组类型
        if (type instanceof Class<?>) {
            Class<?> clazz = (Class<?>) type;
            if (clazz.isArray()) {
                return clazz.getComponentType();
            }
        }

        //泛型方式返回数组类型
        if (type instanceof GenericArrayType) {
            return ((GenericArrayType) type).getGenericComponentType();
        }
        return null;
    }

    /**
     * 获取set集合的元素类型
     */
    public static Type getSetComponentType(final Type type) {
        if (type == null) {
            return null;
        }

        // A raw Set or a plain Class carries no type argument, so only a ParameterizedType reaches
        // the check; subtypes such as HashSet<Long> also match through isAssignableFrom.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Class<?> rawClazz = null;
            if (rawType != null && rawType instanceof Class<?>) {
                rawClazz = (Class<?>) rawType;
            }
            if (Set.class.isAssignableFrom(rawClazz)) {
                Type[] actualTypes = parameterizedType.getActualTypeArguments();
                // The first type argument is the element type, so Set<String> yields String.class.
                if (actualTypes != null && actualTypes.length > 0) {
                    return parameterizedType.getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }

    /**
     * 获取List的元素类型
     */
    public static Type getListComponentType(final Type type) {
        if (type == null) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Class<?> rawClazz = null;
            if (rawType != null && rawType instanceof Class<?>) {
                rawClazz = (Class<?>) rawType;
            }
            // Same shape as the Set lookup; ArrayList<Integer> yields Integer.class.
            if (List.class.isAssignableFrom(rawClazz)) {
                Type[] actualTypes = parameterizedType.getActualTypeArguments();
                if (actualTypes != null && actualTypes.length > 0) {
                    return parameterizedType.getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }

    /**
     * 获取Map的key类型
     */
    public static Type getMapKeyType(final Type type) {
        if (type == null) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Class<?> rawClazz = null;
            if (rawType != null && rawType instanceof Class<?>) {
                rawClazz = (Class<?>) rawType;
            }
            // The key is argument 0, so HashMap<String, Integer> yields String.class.
            if (Map.class.isAssignableFrom(rawClazz)) {
                Type[] actualTypes = parameterizedType.getActualTypeArguments();
                if (actualTypes != null && actualTypes.length >= 1) {
                    return parameterizedType.getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }

    /**
     * 获取Map的value类型
     */
    public static Type getMapValueType(final Type type) {
        if (type == null) {
            return null;
        }

        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Class<?> rawClazz = null;
            if (rawType != null && rawType instanceof Class<?>) {
                rawClazz = (Class<?>) rawType;
            }
            if (Map.class.isAssignableFrom(rawClazz)) {
                Type[] actualTypes = parameterizedType.getActualTypeArguments();
                // Both arguments must be present; the value is argument 1, so Map<String,
                // List<Long>> yields the ParameterizedType List<Long>.
                if (actualTypes != null && actualTypes.length >= 2) {
                    return parameterizedType.getActualTypeArguments()[1];
                }
            }
        }
        return null;
    }

}
