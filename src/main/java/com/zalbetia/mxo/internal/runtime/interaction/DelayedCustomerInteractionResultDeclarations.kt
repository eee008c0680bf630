package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.logging.SystemCode

/** Results of the delayed interaction store. */
internal fun <T> success(value: T): MXOResult<T, MXOException> = MXOResult.Success(value)

/** A failure carrying [error] (wrapped unless it already is an [MXOException]). */
internal fun <T> failure(error: Throwable? = null): MXOResult<T, MXOException> =
    MXOResult.Failure(error as? MXOException ?: MXOException(error))

/** A failure reporting [code] with its message parameters. */
internal fun <T> failure(code: SystemCode, vararg messageParams: Any?): MXOResult<T, MXOException> =
    MXOResult.Failure(MXOException(null, code, *messageParams))

/** What [onSuccess] or [onFailure] makes of this result. */
internal fun <T, E, R> MXOResult<T, E>.process(onSuccess: (T) -> R, onFailure: (E) -> R): R = when (this) {
    is MXOResult.Success -> onSuccess(value)
    is MXOResult.Failure -> onFailure(value)
}
