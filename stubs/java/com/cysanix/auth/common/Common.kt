/*
 * Stand-in for ICAuth's common helpers (com.cysanix.auth.common), not the real library.
 */
package com.cysanix.auth.common

import android.content.Context
import android.widget.Toast
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT

enum class TokenType { SESSION_ID, JWT }

object JwtUtils {
    /** A token is valid when it decodes and has not expired. */
    @JvmStatic
    fun isValid(token: String?): Boolean = try {
        token != null && !JWT(token).isExpired(0)
    } catch (e: DecodeException) {
        false
    }
}

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
