/*
 * Exposes an OkHttpClient's settings through the project's HTTP client base type. Timeouts are
 * read straight from the client, the DNS timeout from an OkDns resolver, and security levels from
 * the connection specs. Shutdown stops new work, drops pooled connections, and closes the cache
 * and a destroyable resolver. SHUT_DOWN is logged whether or not a step fails.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpClientBase
import com.zalbetia.mxo.internal.network.http.SecurityLevel
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOkHttp
import java.io.IOException
import kotlin.time.DurationUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

internal class OkClient(private val client: OkHttpClient, logger: Logger): HttpClientBase<OkHttpClient>(client, logger) {

    /**
     * OkHttp reports 0 for a timeout that is disabled.
     */
    override val connectTimeoutInMillis: Int
        get() = client.connectTimeoutMillis

    override val readTimeoutInMillis: Int
        get() = client.readTimeoutMillis

    override val writeTimeoutInMillis: Int
        get() = client.writeTimeoutMillis

    override val callTimeoutInMillis: Int
        get() = client.callTimeoutMillis

    override val dnsTimeoutInMillis: Int
        get() {
            // Only an OkDns resolver carries a duration. Any other resolver reports 0.
            return when (val dns = client.dns) {
                is OkDns -> dns.duration.toInt(DurationUnit.MILLISECONDS)
                else -> 0
            }
        }

    override val securityLevels: List<SecurityLevel>
        get() {
            // Keeps the client's spec order. For example, OkHttp's default specs MODERN_TLS then
            // CLEARTEXT map to STANDARD then NONE. Any spec not listed here also maps to NONE.
            return client.connectionSpecs.map { spec ->
                when (spec) {
                    ConnectionSpec.CLEARTEXT -> SecurityLevel.NONE
                    ConnectionSpec.COMPATIBLE_TLS -> SecurityLevel.WEAK
                    ConnectionSpec.MODERN_TLS -> SecurityLevel.STANDARD
                    ConnectionSpec.RESTRICTED_TLS -> SecurityLevel.EXTREME

                    else -> SecurityLevel.NONE
                }
            }
        }

    @Throws(IOException::class, InterruptedException::class)
    override fun shutdown() {
        // The finally block logs SHUT_DOWN even if one of the steps throws, and the exception
        // still propagates.
        try {
            logger.log(SystemCodeOkHttp.SHUTTING_DOWN)
            // Calls already queued may still finish; shutdown stops the executor from taking new
            // work. The default client's executor is shared by every client built from it, so it
            // is left running.
            if (client.dispatcher !== defaultClient.dispatcher) client.dispatcher.executorService.shutdown()
            // Closes idle pooled connections.
            client.connectionPool.evictAll()
            // Only a client with a cache configured has one to close.
            client.cache?.close()
            (client.dns as? Destroyable)?.destroy()
        } finally {
            logger.log(SystemCodeOkHttp.SHUT_DOWN)
        }
    }
}
