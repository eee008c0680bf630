/*
 * Receives each changed publish point response, or the failure that took its place.
 */
package com.garlavo.services.manager;

import com.garlavo.services.response.NLSPublishPointResponse;

public interface NLSStreamChangeListener {

    void onStreamChanged(NLSPublishPointResponse response);

    void onError(Exception exception);
}
