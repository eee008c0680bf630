/*
 * Resolves hostnames for OkHttp under a time limit. lookup blocks its caller while an async lookup
 * runs in a shared scope, and returns an empty list when that lookup fails or times out. The scope
 * lives until destroy cancels it, and any lookup after that ends in the catch with an empty list.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import java.net.InetAddress
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Dns

internal class OkDns(
    internal val duration: Duration,
    coroutineDispatchers: CoroutineDispatchers,
    private val logger: Logger,
    private val inetService: InetAddressService = InetAddressService(),
) : Dns, Destroyable {
    private val scope = CoroutineScope(CoroutineDispatchers.io + SupervisorJob())

    override fun lookup(hostname: String): List<InetAddress> {
        return runBlocking {
            try {
                // withTimeout throws TimeoutCancellationException once duration passes, and the
                // catch below turns that into an empty list.
                withTimeout(duration) { inetGetAsync(hostname).await() }
            } catch (e: Throwable) {
                logger.error(e)
                listOf()
            }
        }
    }

    /**
     * The lookup runs in scope rather than as a child of runBlocking, so a timeout only stops the
     * wait and the blocking getAllByName keeps its worker thread until it returns.
     */
    private fun inetGetAsync(hostname: String): Deferred<List<InetAddress>> = scope.async {
        try {
            inetService.getAllByName(hostname).toList()
        } catch (e: Throwable) {
            logger.error(e)
            listOf()
        }
    }

    override fun destroy() {
        try {
            scope.cancel()
        } catch (e: Throwable) {
            logger.error(e)
        }
    }
}
