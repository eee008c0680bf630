/*
 * Asynchronous result sink with one method for success and one for failure.
 */
package com.garlavo.services.manager;

public interface NLSCallback<T> {

    void onResponse(T response);

    void onError(Exception exception);
}
