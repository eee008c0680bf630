/*
 * Abstract base for server requests. Subclasses give the method name, the POST and HTTPS choices
 * and the parsing of the raw reply into their response type. The base holds a mutable parameter
 * map and optional headers. A parser-config factory kept in a static field is shared by every
 * request.
 */
package com.garlavo.services;

import com.garlavo.Constants;
import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.exception.ParserException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器请求数据基类
 */
public abstract class NLSRequest<T extends NLSResponse> implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Static, so it is shared by all requests and not serialized. The setter refuses null, so it
     * is never unset.
     */
    private static NLSParserConfigFactory parserConfigFactory = new DefaultParserConfigFactory();

    /**
     * 参数列表
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * 请求头
     */
    private Map<String, String> headers;

    /**
     * 方法名
     *
     * @return 方法名
     */
    public abstract String getMethodName();

    /**
     * 参数
     *
     * @return 参数列表
     */
    public Map<String, String> getRequestParams() {
        // Returns the live map, so changes made by the caller alter the request.
        return params;
    }

    /**
     * 设置参数
     *
     * @param key
     * @param value
     */
    public void putParam(String key, String value) {
        // A key already present has its value replaced.
        params.put(key, value);
    }

    /**
     * 设置参数
     *
     * @param params
     */
    public void putParams(Map<String, String> params) {
        if (params != null) {
            // Entries with keys already present are overwritten, and a null map is ignored.
            this.params.putAll(params);
        }
    }

    /**
     * 是否为post请求
     *
     * @return
     */
    public abstract boolean isUsePost();

    /**
     * 是否https
     *
     * @return
     */
    public abstract boolean isUseHttps();

    /**
     * 解析响应值
     *
     * @param rawResponse
     * @return
     * @throws ParserException
     */
    public abstract T parseResponse(String rawResponse) throws ParserException;

    public void setHeaders(Map<String, String> headers) {
        // Kept by reference and may be null, in which case getHeaders returns null.
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public static void setNLSParserConfigFactory(NLSParserConfigFactory parserConfigFactory) {
        if (parserConfigFactory != null) {
            NLSRequest.parserConfigFactory = parserConfigFactory;
        }
    }

    public static Parser.ParserConfig newParserConfig() {
        // Builds a new config on each call from whichever factory is current.
        return parserConfigFactory.createParserConfig();
    }

    private static class DefaultParserConfigFactory implements NLSParserConfigFactory {

        @Override
        public Parser.ParserConfig createParserConfig() {
            return new Parser.ParserConfig();
        }
    }

    @Override
    public String toString() {
        return "NLSRequest{" +
                "mParams=" + params +
                ", mHeaders=" + headers +
                '}';
    }

    public interface NLSParserConfigFactory {
        Parser.ParserConfig createParserConfig();
    }

    public String getCode() {
        return Constants.CODE_DEFAULT;
    }

}
