package com.zalbetia.mxo.internal.systemcodes

/**
 * Standard format for receiving HTTP response from API requests.
 */
internal val receiveMessage = "Success: %s\nHTTP Code: %s\nBody: %s"

/**
 * Standard format for sending API requests.
 */
internal val sendMessage = "Sitekey: %s\nReleaseId: %s\nTID: %s\nBaseRequest: %s"

/**
 * Builds a plain sentence that names the error type and the request in which it was ignored.
 */
internal fun getApiErrorIgnoredMessage(
    requestName: String,
    errorTypeName: String,
): String = "A(n) $errorTypeName error occurred and was ignored in $requestName."
