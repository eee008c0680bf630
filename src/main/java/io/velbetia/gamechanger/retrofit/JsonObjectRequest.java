/*
 * getBody is overridden here, so Request's form-encoded params are never used. bodyText decodes
 * the response body, which is parsed into a JSONObject for the listener.
 */
package io.velbetia.gamechanger.retrofit;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A request that sends jsonRequest as its body when it is not null and delivers the response as a
 * JSONObject. A body that is not a JSON object is delivered as an error.
 */
public class JsonObjectRequest extends Request<JSONObject> {

    private final JSONObject jsonRequest;
    private final Response.Listener<JSONObject> listener;

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.jsonRequest = jsonRequest;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null jsonRequest, as for a GET, means no body; otherwise the object's text is sent as
        // UTF-8, which matches the content type.
        return jsonRequest == null ? null : jsonRequest.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public JSONObject parseNetworkResponse(NetworkResponse response) throws JSONException {
        // A body such as "[1,2]" makes JSONObject throw JSONException.
        return new JSONObject(bodyText(response));
    }

    @Override
    public void deliverResponse(JSONObject response) {
        // Without a listener, the parsed response is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
