/*
 * Carries only the cause, since no response arrived.
 */
package io.velbetia.gamechanger.retrofit;

/**
 * The server could not be reached at all (no network, unknown host, refused connection).
 */
public class NoConnectionError extends VolleyError {

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
