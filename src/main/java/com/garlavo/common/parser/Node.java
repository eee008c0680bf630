/*
 * Holds what an adapter needs to parse one value: the target Type, an optional key name and the
 * annotations that came with it. Root values are built from a bare type, so key and annotations
 * stay null. Fields supply all three. Adapters get the target through type() rather than a Class,
 * so generic, array and list types keep their full shape.
 */
package com.garlavo.common.parser;

import com.garlavo.common.parser.reflect.Transmit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义节点类 parser的基本操作单元<p/>
 * 缓存了当前操作的所有的必要信息
 *
 */
public class Node {
    private final Type type;
    private final String key;
    private final Annotation[] annotations;

    /**
     * 根据一个类型，实例化一个自定义节点，用于存储当前处理的对象的相关信息。
     * The information includes:<p/>
     * <ul>
     * <li>the target type T</li>
     * </ul>
     * 在解析过程中，用作传递当前对象的对应类型。（因为type并不总是能是类实例，有可能是数组啊，list啊等等）
     *
     * @param type
     */
    public Node(Type type) {
        this(type, null, null);
    }

    public Node(Type type, Annotation[] annotations) {
        this(type, null, annotations);
    }

    /**
     * getGenericType keeps type arguments, so a field declared as List<BookEntity> still tells the
     * list adapter its element type.
     */
    public Node(Field field) {
        this(field.getGenericType(), field.getName(), field.getAnnotations());
    }

    /**
     * 根据类型、键名和注解构建节点
     *
     * @param type
     * @param key
     * @param annotations
     */
    public Node(Type type, String key, Annotation[] annotations) {
        this.type = type;
        this.key = key;
        this.annotations = annotations;
    }

    public Type type() {
        return type;
    }

    public String key() {
        return key;
    }

    public Annotation[] getAnnotations() {
        return annotations;
    }

    /**
     * Keeps only annotations whose own annotation type carries Transmit with transmit() true.
     * Returns null when the node holds no annotations, but an empty array when some are held and
     * none qualify.
     */
    public Annotation[] getTransmittableAnnotations() {
        if (annotations != null && annotations.length > 0) {
            List<Annotation> list = new ArrayList<>();
            for (Annotation annotation : annotations) {
                Transmit transmit = annotation.annotationType().getAnnotation(Transmit.class);
                if (transmit != null && transmit.transmit()) {
                    list.add(annotation);
                }
            }
            return list.toArray(new Annotation[list.size()]);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <A extends Annotation> A getAnnotation(Class<A> annotationClass) {
        if (annotationClass == null || (annotations == null || annotations.length <= 0)) {
            return null;
        }

        for (Annotation annotation : annotations) {
            // Matches by identity of the annotation type and returns the first hit, so a subtype
            // or lookalike annotation never matches.
            if (annotationClass == annotation.annotationType()) {
                return (A) annotation;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return "ParserNode{" +
                "type=" + type +
                ", key='" + key + '\'' +
                ", annotations=" + Arrays.toString(annotations) +
                '}';
    }
}
