/*
 * Sends one request over HTTP and turns the reply into that request's typed response. The
 * request's type and HTTPS flag choose the base address, and its method name is appended to it.
 * The request also decides between POST, where parameters go to the handler separately, and GET,
 * where they are encoded into the query string. The handler returns the raw body, an empty one is
 * rejected, and the request parses the rest.
 */
package com.garlavo.services;

import android.content.Context;
import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.manager.HurlHandler;
import com.garlavo.services.manager.NLSConfiguration;
import com.garlavo.services.personalize.request.NLSPersonalizeRequest;
import com.garlavo.services.util.NLSLog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

public class NLSCoreClient {

    protected NLSConfiguration mConfig;
    protected HurlHandler mHttpHandler;

    public NLSCoreClient(Context context, NLSConfiguration config, HurlHandler handler) {
        mConfig = config;
        mHttpHandler = handler;
    }

    /**
     * 同步执行要求。线程内执行
     *
     * @param request 请求参数
     * @return 请求结果
     * @throws NLSException
     */
    public final <T extends NLSResponse> T execute(NLSRequest<T> request) throws NLSException {
        {
            try {
                return innerExecute(request);
            } catch (Exception e) {
                // Every failure is wrapped in NLSException, including IOException, ParserException
                // and runtime errors, so callers handle a single type.
                e.printStackTrace();
                throw new NLSException(e);
            }
        }
    }

    protected final <T extends NLSResponse> T innerExecute(NLSRequest<T> request) throws IOException, ParserException {
        if (request != null) {
            NLSLog.d("NLSRequest", request.toString());
        }
        String url;
        // Personalize requests always go to the personalization server and ignore the HTTPS flag.
        if (request instanceof NLSPersonalizeRequest) {
            url = mConfig.getLocPersonalizationServer() + request.getMethodName();
        } else {
            url = (request.isUseHttps() ? mConfig.getLocServerSecure() : mConfig.getLocServer()) + request.getMethodName();
        }
        Map<String, String> params = request.getRequestParams();
        String result;
        if (request.isUsePost()) {
            NLSLog.url(url, params);
            result = mHttpHandler.performRequest(url, params, request.getHeaders());
        } else {
            // Keys and values are appended URL-encoded as UTF-8.
            if (params != null) {
                StringBuilder builder = new StringBuilder(url);
                // An address that already holds a query gets its pairs joined with '&'. For base
                // "/m" and params a=1, b="x y", the result is "/m?a=1&b=x+y".
                if (!url.contains("?")) {
                    builder.append("?");
                } else {
                    builder.append("&");
                }
                for (Map.Entry<String, String> kv : params.entrySet()) {
                    builder.append(URLEncoder.encode(kv.getKey(), "UTF-8")).append("=")
                            .append(URLEncoder.encode(String.valueOf(kv.getValue()), "UTF-8")).append("&");
                }
                url = builder.toString();
                builder.setLength(0);
                // Drops the last character. That is the '&' after the final pair, or, when the map
                // is empty, the '?' or '&' just added, which leaves the address unchanged.
                url = url.substring(0, url.length() - 1);
            }
            NLSLog.url(url);
            // Parameters are already in the URL, so null is passed in their place.
            result = mHttpHandler.performRequest(url, null, request.getHeaders());
        }
        if (TextUtils.isEmpty(result)) {
            throw new ParserException("Response raw data is empty.");
        }
        NLSLog.d("NLSResponse", request.parseResponse(result).toString());
        return request.parseResponse(result);
    }

}
