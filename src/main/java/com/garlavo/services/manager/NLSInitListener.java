/*
 * Callbacks for the start, success and failure of an initialization.
 */
package com.garlavo.services.manager;

public interface NLSInitListener {
    void onStart();

    void onSuccess();

    void onFailed();
}
