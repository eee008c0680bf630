/*
 * Sends one HTTP request per call and returns the body as a UTF-8 string. performRequest sets the
 * caller's headers, then the cookies the CookieManager holds for the URI, and writes a form body
 * when params are given. It then reads the status and records the response cookies, and throws
 * NLSHttpException for non-2xx codes. The connection is disconnected whether the call succeeds or
 * fails.
 */
package com.garlavo.services.manager;

import android.content.Context;
import android.os.Build;

import com.garlavo.services.NLSHttpException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * HTTP layer on HttpURLConnection: GET without params, form POST with params, cookies kept in the
 * given CookieManager.
 */
public class HurlHandler {

    /**
     * Applied to both the connect and the read phase, 30 seconds each.
     */
    private static final int TIMEOUT_MS = 30000;

    private final Context context;
    private final CookieManager cookieManager;

    public HurlHandler(Context context, CookieManager cookieManager) {
        // Only the application context is stored, so no shorter-lived context is held.
        this.context = context.getApplicationContext();
        this.cookieManager = cookieManager;
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    public String performRequest(String url, Map<String, String> params) throws IOException {
        return performRequest(url, params, null);
    }

    public String performRequest(String url, Map<String, String> params, Map<String, String> headers)
            throws IOException {
        // URI.create throws IllegalArgumentException on malformed text before any connection is
        // opened; the same URI is used to look up and store cookies.
        URI uri = URI.create(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Before Lollipop, HTTPS connections get a TLSv1.2 context wrapped in Tls12SocketFactory;
        // any setup failure is ignored and the connection keeps its default factory.
        if (connection instanceof HttpsURLConnection && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                ((HttpsURLConnection) connection).setSSLSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));
            } catch (Exception ignored) {
            }
        }
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Cookies are looked up after the caller's headers are set, because the current
            // request properties are passed to the CookieManager; each value is added rather than
            // replacing another.
            for (Map.Entry<String, List<String>> cookie : cookieManager.get(uri, connection.getRequestProperties()).entrySet()) {
                for (String value : cookie.getValue()) {
                    connection.addRequestProperty(cookie.getKey(), value);
                }
            }
            // Params switch the request to a form POST, and an empty map still posts an empty
            // body; with null params nothing is written and HttpURLConnection's default method,
            // GET, is used.
            if (params != null) {
                byte[] body = encode(params).getBytes("UTF-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            // getResponseCode sends the request if it has not been sent yet and reads the status
            // line.
            int code = connection.getResponseCode();
            // Response cookies are stored before the status check, so error responses also update
            // the cookie store.
            cookieManager.put(uri, connection.getHeaderFields());
            // Only 200 to 299 succeed; 304 and 404 both throw with the server's message and code.
            if (code < 200 || code >= 300) {
                throw new NLSHttpException(connection.getResponseMessage(), code);
            }
            return read(connection.getInputStream());
        } finally {
            // disconnect runs on success and on every throw, including timeouts and HTTP errors.
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> kv : params.entrySet()) {
            // Entries with null values are left out entirely; a map iterating a=1, b=null, c="x y"
            // encodes as a=1&c=x+y.
            if (kv.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(kv.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(kv.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads in 4096-byte chunks until end of stream; bytes are decoded only at the end, so
        // multi-byte characters split across chunks stay intact.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
