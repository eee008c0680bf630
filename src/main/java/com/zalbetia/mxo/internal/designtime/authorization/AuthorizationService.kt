/*
 * Declares a single-method suspending service that turns a username and password into either a
 * token or an MXOException result.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult

/**
 * Handles MXO authorization
 */
internal fun interface AuthorizationService {

    suspend fun authorize(username: Username, password: Password): MXOResult<AuthToken, MXOException>
}
