/*
 * Converts an HttpResponseCode into an MXOResult.Failure whose MXOException carries a network
 * system code, so network-layer status codes become MXO errors. A single when expression handles
 * the mapping. Every listed code produces a failure with a null first argument and the same
 * message text, so the system code is the only value that distinguishes one failure from another.
 * Any code without its own branch falls through to the else branch and yields null.
 */
package com.zalbetia.mxo.internal.designtime

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork

/**
 * Transform an HTTP response code to a MXO result failure.
 *
 * Returns `null` if the response code does not map to a failure.
 */
internal fun HttpResponseCode.toMXOFailure(): MXOResult.Failure<MXOException>? =
  when (this) {
    // A 400 response maps to NETWORK_400. The other numbered codes follow the same pattern, each
    // with its matching NETWORK_ system code.
    HttpResponseCode.CODE_400_BAD_REQUEST ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_400, "A failure was returned by the API"))

    HttpResponseCode.CODE_401_UNAUTHORIZED ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_401, "A failure was returned by the API"))

    HttpResponseCode.CODE_403_FORBIDDEN ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_403, "A failure was returned by the API"))

    HttpResponseCode.CODE_404_NOT_FOUND ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_404, "A failure was returned by the API"))

    // Status 405 is modelled here as a session-expired response rather than a generic method
    // error, and it is reported as NETWORK_405.
    HttpResponseCode.CODE_405_SESSION_EXPIRED ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_405, "A failure was returned by the API"))

    HttpResponseCode.CODE_408_REQUEST_TIMEOUT ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_408, "A failure was returned by the API"))

    HttpResponseCode.CODE_409_CONFLICT ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_409, "A failure was returned by the API"))

    HttpResponseCode.CODE_500_INTERNAL_SERVER_ERROR ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_500, "A failure was returned by the API"))

    HttpResponseCode.CODE_502_BAD_GATEWAY ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_503, "A failure was returned by the API"))

    HttpResponseCode.CODE_503_SERVICE_UNAVAILABLE ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NETWORK_503, "A failure was returned by the API"))

    // An unrecognised response code maps to NO_INTERNET rather than to a NETWORK_ code, so callers
    // see it as a connectivity failure.
    HttpResponseCode.CODE_UNKNOWN ->
      MXOResult.Failure(MXOException(null, SystemCodeNetwork.NO_INTERNET, "A failure was returned by the API"))

    else -> null
  }
