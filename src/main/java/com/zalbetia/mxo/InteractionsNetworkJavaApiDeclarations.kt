/*
 * Bridges three suspending interaction calls to Java callers by running each on a shared coroutine
 * scope and returning its result as a CompletableFuture. Each entry point checks the disabled flag
 * first. A non-null request starts async work; a null request is logged and yields an
 * already-completed null future. Errors raised before launch are logged, then rethrown when
 * throwErrors is true or turned into a completed null future when it is false. Errors thrown
 * inside the async body complete the returned future exceptionally instead of reaching these catch
 * blocks.
 */
@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import com.zalbetia.mxo.interactions.MXOInteractionRequest
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import com.zalbetia.mxo.interactions.MXOResponseCodeRequest
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interactions.toMxoSdkError
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.future.asCompletableFuture
import kotlinx.coroutines.plus

/** Scope used to run the suspending interaction calls on behalf of Java callers. */
internal val javaCoroutineScope: CoroutineScope by lazy {
    // Resolved once, on first use. A located value that is not a CoroutineDispatchers falls back
    // to the companion defaults; with no ServiceLocator instance, dispatchers is null and
    // Dispatchers.IO is used.
    val dispatchers = ServiceLocator.instance?.let {
        it.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
            ?: CoroutineDispatchers.Companion
    }
    // SupervisorJob keeps one failed request from cancelling the shared scope and every later
    // request with it.
    CoroutineScope(dispatchers?.io ?: Dispatchers.IO) + SupervisorJob()
}

/**
 * JvmOverloads gives Java an extra overload taking only the request, with throwErrors fixed to
 * false.
 */
@JvmOverloads
@Throws(ExecutionException::class)
fun sendInteractionResponseCode(
    throwErrors: Boolean = false,
    request: MXOResponseCodeRequest?
): CompletableFuture<MXOInteractionResponse?> = try {
    // require throws IllegalArgumentException, not MXOException, so a disabled SDK is handled by
    // the Throwable branch and logged through error.
    require(!MXODisabled.getIsDisabled()) {
        "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
    }
    // A null request becomes an exception only when throwErrors is true; otherwise it reaches the
    // logging branch below.
    if (throwErrors && request == null) {
        throw SystemCodeInteraction.ERROR_INVALID_CODE_REQUEST.toMxoSdkError()
    }
    request?.run {
        // Inside async, this is the CoroutineScope, so this@run is needed to pass the request.
        javaCoroutineScope.async {
            mxoSendInteractionResponseCode(throwErrors, this@run)
        }.asCompletableFuture()
    } ?: run {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
            .log(SystemCodeInteraction.ERROR_INVALID_CODE_REQUEST)
        CompletableFuture.completedFuture(null)
    }
} catch (e: MXOException) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(e)
    // Rethrowing here propagates synchronously to the caller rather than through the future.
    if (throwErrors) {
        throw e
    } else {
        // This null is caught by the trailing elvis. For example, with throwErrors false and the
        // SDK disabled, the call logs the error and returns completedFuture(null).
        null
    }
} catch (e: Throwable) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
    if (throwErrors) {
        throw e
    } else {
        null
    }
} ?: CompletableFuture.completedFuture(null)

/**
 * Follows the same flow as sendInteractionResponseCode, but delegates to mxoSendInteraction and
 * reports null requests as ERROR_INTERACTION_REQUEST_IS_NULL.
 */
@JvmOverloads
@Throws(ExecutionException::class)
fun sendInteraction(
    throwErrors: Boolean = false,
    request: MXOInteractionRequest?
): CompletableFuture<MXOInteractionResponse?> = try {
    require(!MXODisabled.getIsDisabled()) {
        "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
    }
    if (throwErrors && request == null) {
        throw SystemCodeInteraction.ERROR_INTERACTION_REQUEST_IS_NULL.toMxoSdkError()
    }
    request?.run {
        javaCoroutineScope.async {
            mxoSendInteraction(throwErrors, this@run)
        }.asCompletableFuture()
    } ?: run {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
            .log(SystemCodeInteraction.ERROR_INTERACTION_REQUEST_IS_NULL)
        CompletableFuture.completedFuture(null)
    }
} catch (e: MXOException) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(e)
    if (throwErrors) {
        // Only this branch lets an MXOException escape the call directly.
        throw e
    } else {
        null
    }
} catch (e: Throwable) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
    if (throwErrors) {
        // Any other Throwable, including the disabled-state failure, escapes here only when
        // throwErrors is true.
        throw e
    } else {
        null
    }
} ?: CompletableFuture.completedFuture(null)

/**
 * Same flow as sendInteraction, including its null-request error code, but delegates to
 * mxoSendProperties.
 */
@JvmOverloads
@Throws(ExecutionException::class)
fun sendProperties(
    throwErrors: Boolean = false,
    request: MXOInteractionRequest?
): CompletableFuture<MXOInteractionResponse?> = try {
    require(!MXODisabled.getIsDisabled()) {
        "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
    }
    if (throwErrors && request == null) {
        throw SystemCodeInteraction.ERROR_INTERACTION_REQUEST_IS_NULL.toMxoSdkError()
    }
    request?.run {
        javaCoroutineScope.async {
            // The future completes with whatever mxoSendProperties returns, which may be null.
            mxoSendProperties(throwErrors, this@run)
        }.asCompletableFuture()
    } ?: run {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
            .log(SystemCodeInteraction.ERROR_INTERACTION_REQUEST_IS_NULL)
        CompletableFuture.completedFuture(null)
    }
} catch (e: MXOException) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(e)
    if (throwErrors) {
        throw e
    } else {
        null
    }
} catch (e: Throwable) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
    if (throwErrors) {
        throw e
    } else {
        null
    }
} ?: CompletableFuture.completedFuture(null)
