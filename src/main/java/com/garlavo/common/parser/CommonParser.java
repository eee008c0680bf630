package com.garlavo.common.parser;

import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 解析器-入口类
 *
 */
public class CommonParser {
    /**
     * 根据传入的classType 选择解析方式<p/>
     * 只能解析{@link IParsableObject}的实现类
     *
     * @param data      xml/json
     * @param classType {@link IParsableObject}的实现类
     * @return 泛型对象
     * @throws ParserException 解析异常
     */
    public static <T extends IParsableObject> T parse(String data, Class<T> classType) throws ParserException {
        // Only accepts IParsableObject types; the default Parser picks JSON or XML from the marker
        // interface the class implements.
        return Parser.getDefault().parse(data, classType);
    }


    public static <T> T parseJson(String data, Class<T> classType) throws ParserException {
        return Parser.getDefault().parseJson(data, classType);
    }


    public static <T> T parseXml(String data, Class<T> classType) throws ParserException {
        return Parser.getDefault().parseXML(data, classType);
    }


    /**
     * 仅支持 {@literal ArrayList<TypeInArray>}
     * <p/>
     * 请使用{@link #parseJson(String, Class)},将List作为属性传入<p/>
     * 如:
     * {@literal
     * public class UserEntity {
     *      List<BookEntity> userBooks;
     *      ...
     *
     *      public UserEntity(){
     *
     *      }
     * }
     * }
     * <p/>
     * or
     * {@literal
     * public class UserEntity extends ArrayList<BookEntity> {
     *
     *      public UserEntity(){
     *
     *      }
     * }
     *
     * }
     *
     * @param data               json array string
     * @param componentTypeClass array中的数据类型class
     * @return 泛型ArrayList
     * @throws ParserException 解析异常，或者不是合法的jsonArray（未在[]中）
     */
    public static <T> ArrayList<T> parseJsonList(String data, Class<T> componentTypeClass) throws ParserException {
        // The data must be a JSON array whose trimmed text starts with "[" and ends with "]", or a
        // ParserException is thrown.
        return Parser.getDefault().parseJsonList(data, componentTypeClass);
    }


    @Deprecated
    public static <T> T parseJsonWithType(String data, Type type) throws ParserException {
        return Parser.getDefault().parseJsonWithType(data, type);
    }


    @Deprecated
    public static <T> T parseXmlWithType(String data, Type type) throws ParserException {
        return Parser.getDefault().parseXMLWithType(data, type);
    }

    /**
     * 标识可解析的json对象
     */
    public interface IJSONObject extends IParsableObject {

    }

    /**
     * 标识可解析的xml对象
     */
    public interface IXMLObject extends IParsableObject {

    }

    /**
     * 标识可解析的对象
     */
    public interface IParsableObject {

    }

}
