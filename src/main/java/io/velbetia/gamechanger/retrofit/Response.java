/*
 * Groups the two callback types a request reports through, one for a parsed result and one for a
 * VolleyError; the outer class cannot be instantiated.
 */
package io.velbetia.gamechanger.retrofit;

/**
 * Holder of the two callbacks a {@link Request} reports to. Both run on the main thread.
 */
public final class Response {

    private Response() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
