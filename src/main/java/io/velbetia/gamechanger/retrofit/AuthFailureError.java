/*
 * Hands the refusing response unchanged to VolleyError's constructor.
 */
package io.velbetia.gamechanger.retrofit;

/**
 * The server answered 401 or 403. Also the checked exception getHeaders/getParams/getBody may
 * throw.
 */
public class AuthFailureError extends VolleyError {

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
