/*
 * Contract for responses that report success and a human-readable result message.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public abstract class NLSAbsCodeResponse extends NLSResponse {

    public abstract boolean isSuccess();

    public abstract String getResultMsg();
}
