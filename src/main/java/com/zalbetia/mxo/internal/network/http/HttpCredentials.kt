/*
 * Produces credential strings. Basic joins the user and password with a colon, Base64-encodes the
 * ISO-8859-1 bytes and adds a "Basic " prefix. Token passes its string through unchanged.
 */
package com.zalbetia.mxo.internal.network.http

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.systemcodes.SystemCodeHttpSystem
import java.nio.charset.Charset

internal sealed class HttpCredentials {
  abstract val value: String?

  data class Basic(
    val userName: String?,
    val password: String?,
    val base64: Base64
  ) : HttpCredentials() {
    // Recomputed on every read. A null part becomes the text "null", so user with a null password
    // encodes "user:null".
    override val value: String
      get() = try {
        "$userName:$password"
          .toByteArray(Charset.forName("ISO-8859-1"))
          .let {
            "Basic ${base64.encodeToString(it)}"
          }
      } catch (e: Exception) {
        // Any failure is rethrown as MXOException with the basic-credentials code.
        throw MXOException(e, SystemCodeHttpSystem.ERROR_GETTING_BASIC_CREDENTIALS)
      }
  }

  data class Token(private val token: String?) : HttpCredentials() {
    override val value = token
  }
}
