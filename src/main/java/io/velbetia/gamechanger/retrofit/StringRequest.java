/*
 * A request whose parsed result is the body text from bodyText, passed unchanged to the success
 * listener.
 */
package io.velbetia.gamechanger.retrofit;

/**
 * A request whose response body is delivered as text.
 */
public class StringRequest extends Request<String> {

    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public String parseNetworkResponse(NetworkResponse response) {
        return bodyText(response);
    }

    @Override
    public void deliverResponse(String response) {
        // A null listener is allowed; the response is then parsed and dropped without error.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
