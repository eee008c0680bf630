/*
 * Stores the given array and map as they are, without copying them; bodyText needs both data and
 * headers to be non-null.
 */
package io.velbetia.gamechanger.retrofit;

import java.util.Map;

/**
 * Status code, raw body and headers of one HTTP response.
 */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
