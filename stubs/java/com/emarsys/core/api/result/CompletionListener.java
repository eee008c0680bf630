/*
 * Stand-in for the Emarsys SDK's completion callback (the SDK is not served by any registry here).
 * Only the member the project calls; it is not the vendor's code.
 */
package com.emarsys.core.api.result;

public interface CompletionListener {
    /** errorCause is null when the call succeeded. */
    void onCompleted(Throwable errorCause);
}
