/*
 * Stand-in for the OneTrust consent SDK (not served by any registry here); not the vendor's code.
 * Only the members the project calls.
 */
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
