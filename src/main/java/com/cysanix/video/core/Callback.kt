/*
 * Implementations receive either a wrapped result or the failing exception.
 */
package com.cysanix.video.core

/**
 * Receives the result of a video collection request.
 */
abstract class Callback<T> {
    abstract fun success(result: Result<T>)
    abstract fun failure(exception: Exception)
}
