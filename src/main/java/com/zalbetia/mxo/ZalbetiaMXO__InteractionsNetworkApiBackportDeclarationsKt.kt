/*
 * Lets Java callers send an interaction, a properties update or a response-code request and get
 * back a java9 CompletableFuture instead of a suspend result. Each entry point checks the disabled
 * flag and handles a null request by throwing or by returning an already-completed null future.
 * Otherwise it starts the suspend call with async on javaCoroutineScope and bridges the Deferred
 * with asCompletableFuture. Synchronous errors are logged, then rethrown or turned into a
 * completed null future, depending on throwErrors.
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
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interactions.toMxoSdkError
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

import java.util.concurrent.ExecutionException

import java9.util.concurrent.CompletableFuture

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/**
 * The future is linked to the Job before the completion handler is registered, so completing or
 * cancelling the future from Java cancels the running coroutine.
 */
private fun <T> Deferred<T>.asCompletableFuture(): CompletableFuture<T> =
    CompletableFuture<T>().also { future ->
        // We have to explicitly mirror cancellations between the CompletableFuture and the Coroutine
        setupCancellation(future)

        // Once this Deferred completes we should complete the CompletableFuture
        invokeOnCompletion {
            // getCompleted returns the value, or throws the Deferred's failure (including a
            // CancellationException when it was cancelled), so every outcome reaches the future
            // through one of these two calls.
            try {
                future.complete(getCompleted())
            } catch (exception: Throwable) {
                future.completeExceptionally(exception)
            }
        }
    }

/**
 * whenComplete also fires after a normal completion coming from the Deferred; cancelling a Job
 * that has already finished does nothing, so that path has no effect.
 */
private fun Job.setupCancellation(future: CompletableFuture<*>) {
    // A Java-side future.cancel() completes with java.util.concurrent.CancellationException, which
    // on the JVM is the same type as the kotlinx one, so it is passed through unwrapped; any other
    // exception is wrapped as its cause.
    future.whenComplete { _, exception ->
        // An exceptional completion of the future cancels the Job; a normal one cancels it without a cause
        cancel(exception as? CancellationException ?: exception?.let {
            CancellationException("CompletableFuture was completed exceptionally", it)
        })
    }
}

/**
 * JvmOverloads also generates an overload that takes only request, with throwErrors false.
 */
@JvmOverloads
@Throws(ExecutionException::class)
public fun sendInteractionLegacySupport(
    throwErrors: Boolean = false,
    request: MXOInteractionRequest?,
): CompletableFuture<MXOInteractionResponse?> {
    return try {
        // require throws IllegalArgumentException, which lands in the Throwable catch below: it is
        // logged with error, then rethrown only when throwErrors is true.
        require(!MXODisabled.isDisabled) { "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing." }
        when {
            // This branch must stay before the plain null check, or a null request would never
            // raise an error; the thrown error is caught below, logged and rethrown.
            throwErrors && request == null ->
                throw SystemCodeInteraction.ERROR_INTERACTION_REQUEST_IS_NULL.toMxoSdkError()
            request == null -> {
                (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .log(SystemCodeInteraction.ERROR_INTERACTION_REQUEST_IS_NULL)
                // Example: throwErrors false, request null logs the system code and returns a
                // future whose join() yields null.
                CompletableFuture.completedFuture(null)
            }
            else -> javaCoroutineScope
                .async { mxoSendInteraction(throwErrors, request) }
                .asCompletableFuture()
        }
    } catch (exception: MXOException) {
        (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
            .log(exception)
        // A rethrow here escapes synchronously; failures inside mxoSendInteraction never reach
        // these catches and surface only through the returned future.
        if (throwErrors) throw exception
        // The null from this block is replaced by the elvis below with a completed null future, so
        // the caller never receives a null future.
        null
    } catch (exception: Throwable) {
        (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
            .error(exception)
        if (throwErrors) throw exception
        null
    } ?: CompletableFuture.completedFuture(null)
}

@JvmOverloads
@Throws(ExecutionException::class)
public fun sendPropertiesLegacySupport(
    throwErrors: Boolean = false,
    request: MXOInteractionRequest?,
): CompletableFuture<MXOInteractionResponse?> {
    return try {
        require(!MXODisabled.isDisabled) { "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing." }
        when {
            throwErrors && request == null ->
                throw SystemCodeInteraction.ERROR_INTERACTION_REQUEST_IS_NULL.toMxoSdkError()
            // Unlike the other two entry points, a null request here is not logged before the
            // empty future is returned.
            request == null -> CompletableFuture.completedFuture(null)
            else -> javaCoroutineScope
                .async { mxoSendProperties(throwErrors, request) }
                .asCompletableFuture()
        }
    } catch (exception: MXOException) {
        (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
            .log(exception)
        if (throwErrors) throw exception
        null
    } catch (exception: Throwable) {
        (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
            .error(exception)
        if (throwErrors) throw exception
        null
    } ?: CompletableFuture.completedFuture(null)
}

@JvmOverloads
@Throws(ExecutionException::class)
public fun sendInteractionResponseCodeLegacySupport(
    throwErrors: Boolean = false,
    request: MXOResponseCodeRequest?,
): CompletableFuture<MXOInteractionResponse?> {
    return try {
        require(!MXODisabled.isDisabled) { "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing." }
        when {
            // Response-code requests report ERROR_INVALID_CODE_REQUEST for a null request, not the
            // interaction null-request code.
            throwErrors && request == null ->
                throw SystemCodeInteraction.ERROR_INVALID_CODE_REQUEST.toMxoSdkError()
            request == null -> {
                (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .log(SystemCodeInteraction.ERROR_INVALID_CODE_REQUEST)
                CompletableFuture.completedFuture(null)
            }
            else -> javaCoroutineScope
                .async { mxoSendInteractionResponseCode(throwErrors, request) }
                .asCompletableFuture()
        }
    } catch (exception: MXOException) {
        (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
            .log(exception)
        if (throwErrors) throw exception
        null
    } catch (exception: Throwable) {
        (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
            .error(exception)
        // As above, only synchronous failures such as the disabled check reach this catch;
        // asynchronous ones complete the future exceptionally.
        if (throwErrors) throw exception
        null
    } ?: CompletableFuture.completedFuture(null)
}
