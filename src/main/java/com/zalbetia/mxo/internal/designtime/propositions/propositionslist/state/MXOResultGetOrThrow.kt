package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * The success value, or throws an MXOException with [systemCode] that keeps the failure as its cause.
 */
internal fun <T> MXOResult<T, MXOException>.getOrThrow(systemCode: SystemCode): T = when (this) {
    is MXOResult.Success -> value
    is MXOResult.Failure -> throw MXOException(value, systemCode)
}
