/*
 * Subclasses must supply parseNetworkResponse and deliverResponse. Everything else has a default:
 * no headers, the form-encoded params as the body, and the default retry policy.
 */
package io.velbetia.gamechanger.retrofit;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request in the Volley style, sent by helpers.OkHttpAdapter. Subclasses may override
 * getHeaders, getParams, getBodyContentType and getBody; the response is parsed off the main
 * thread and handed to the listeners on it. A cancelled request gets no callback.
 */
public abstract class Request<T> {

    public interface Method {
        /**
         * Only two method codes are defined: GET is 0 and POST is 1.
         */
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    /**
     * Every request starts with 2500 ms and one retry until setRetryPolicy replaces the policy.
     */
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    private Object tag;
    /**
     * volatile makes a cancel done on one thread visible at once to the thread that handles the
     * response.
     */
    private volatile boolean canceled;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public Request<?> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public Request<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        // The empty map is immutable, so a subclass adds headers by returning its own map.
        return Collections.emptyMap();
    }

    public Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * By default the params, form-encoded; null when there are none.
     */
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        // An empty map counts the same as null, so no body is sent rather than an empty one.
        if (params == null || params.isEmpty()) {
            return null;
        }
        // Entries are percent-encoded in the map's iteration order, so {a=1, b=2} gives a=1&b=2.
        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Declared to throw Exception so subclasses can let parse errors such as JSONException escape.
     */
    public abstract T parseNetworkResponse(NetworkResponse response) throws Exception;

    public abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        // With no error listener, the error is dropped.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    /**
     * Body text in the charset named by the Content-Type header, UTF-8 when none is named.
     */
    protected static String bodyText(NetworkResponse response) {
        String type = response.headers.get("Content-Type");
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                // The parameter name is matched case-insensitively, and substring(8) skips
                // "charset=", so "text/html; Charset=ISO-8859-1" decodes as ISO-8859-1.
                if (part.toLowerCase().startsWith("charset=")) {
                    try {
                        // An unknown charset name is ignored, and the later parts are still
                        // checked.
                        return new String(response.data, part.substring(8));
                    } catch (java.io.UnsupportedEncodingException ignored) {
                        // falls through to UTF-8
                    }
                }
            }
        }
        return new String(response.data, StandardCharsets.UTF_8);
    }
}
