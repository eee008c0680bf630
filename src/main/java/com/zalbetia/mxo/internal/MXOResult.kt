/*
 * Represents an outcome as either a Success value or a Failure value.
 */
package com.zalbetia.mxo.internal

internal sealed class MXOResult<out T, out E> {
    data class Success<out T>(val value: T) : MXOResult<T, Nothing>()
    data class Failure<E>(val value: E) : MXOResult<Nothing, E>()
}
