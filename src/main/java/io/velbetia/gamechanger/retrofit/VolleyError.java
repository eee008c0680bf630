/*
 * The exception a request fails with, carrying either the server's error response or the
 * underlying cause.
 */
package io.velbetia.gamechanger.retrofit;

/**
 * A failed request. networkResponse is set when the server answered with an error status, and is
 * null when no answer arrived.
 */
public class VolleyError extends Exception {

    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        // The response must be non-null, since its status code forms the message, for example
        // "HTTP 404".
        super("HTTP " + response.statusCode);
        this.networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
