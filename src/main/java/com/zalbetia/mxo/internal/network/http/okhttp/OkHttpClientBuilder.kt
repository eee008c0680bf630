/*
 * Collects HTTP client settings through a fluent builder and turns them into an OkClient backed by
 * an OkHttp client derived from a shared default client. Timeouts and security levels go straight
 * into the wrapped OkHttp builder when called. Interceptors, logging, credentials and DNS are only
 * held in fields until build installs them, and build alone fixes their order. okHttpClient
 * creates a builder, runs a configuration block on it and then builds it.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpClient
import com.zalbetia.mxo.internal.network.http.HttpClientBuilder
import com.zalbetia.mxo.internal.network.http.HttpCredentialsProvider
import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.SecurityLevel
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

internal class OkHttpClientBuilder internal constructor(
    private val logger: Logger,
    private val coroutineDispatchers: CoroutineDispatchers
) : HttpClientBuilder {

    /**
     * Derived from defaultClient through OkHttp's newBuilder, so every client built here starts
     * from the same base client's settings.
     */
    private val builder: OkHttpClient.Builder = defaultClient.newBuilder()
    /**
     * Held until build, where each one is wrapped in an OkHttpInterceptor and added in the order
     * it was registered.
     */
    private val networkInterceptors: MutableList<HttpInterceptor> = mutableListOf()
    private val appInterceptors: MutableList<HttpInterceptor> = mutableListOf()

    /**
     * Both logging interceptors are set only by logger(); while they are null, build adds no
     * logging.
     */
    private var networkLoggingInterceptor: InterceptorNetworkLogging? = null
    private var appLoggingInterceptor: InterceptorAppLogging? = null

    /**
     * Stays null unless dnsTimeout is called, in which case OkHttp's own DNS lookup is used.
     */
    private var dns: OkDns? = null

    private var credentialsProvider: HttpCredentialsProvider? = null

    override fun readTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply {
        builder.readTimeout(timeout, unit)
    }

    override fun writeTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply {
        builder.writeTimeout(timeout, unit)
    }

    override fun connectTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply {
        builder.connectTimeout(timeout, unit)
    }

    override fun callTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply {
        builder.callTimeout(timeout, unit)
    }

    /**
     * Each call replaces the resolver, destroying the previous one first, so only the last timeout
     * given takes effect.
     */
    override fun dnsTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply {

        // Destroy any existing dns
        this.dns?.destroy()

        // Maps each of the seven TimeUnit constants to the matching DurationUnit, e.g.
        // dnsTimeout(500, MILLISECONDS) gives a 500 ms duration.
        dns = OkDns(
            when (unit) {
                TimeUnit.NANOSECONDS -> timeout.toDuration(DurationUnit.NANOSECONDS)
                TimeUnit.MICROSECONDS -> timeout.toDuration(DurationUnit.MICROSECONDS)
                TimeUnit.MILLISECONDS -> timeout.toDuration(DurationUnit.MILLISECONDS)
                TimeUnit.SECONDS -> timeout.toDuration(DurationUnit.SECONDS)
                TimeUnit.MINUTES -> timeout.toDuration(DurationUnit.MINUTES)
                TimeUnit.HOURS -> timeout.toDuration(DurationUnit.HOURS)
                TimeUnit.DAYS -> timeout.toDuration(DurationUnit.DAYS)
            },
            coroutineDispatchers,
            logger
        )
    }

    /**
     * A later call replaces both interceptors. The constructor's logger is still the one handed to
     * OkDns and OkClient.
     */
    override fun logger(logger: Logger): HttpClientBuilder = apply {
        networkLoggingInterceptor = InterceptorNetworkLogging(logger)
        appLoggingInterceptor = InterceptorAppLogging(logger)
    }

    /**
     * Replaces any earlier specs and keeps the given order, e.g. (STANDARD, NONE) yields
     * MODERN_TLS then CLEARTEXT, so both TLS and plain connections are allowed.
     */
    override fun securityLevel(vararg level: SecurityLevel): HttpClientBuilder = apply {
        builder.connectionSpecs(
            level.map {
                when (it) {
                    SecurityLevel.NONE -> ConnectionSpec.CLEARTEXT
                    SecurityLevel.WEAK -> ConnectionSpec.COMPATIBLE_TLS
                    SecurityLevel.STANDARD -> ConnectionSpec.MODERN_TLS
                    SecurityLevel.EXTREME -> ConnectionSpec.RESTRICTED_TLS
                }
            }
        )
    }

    override fun networkInterceptor(interceptor: HttpInterceptor): HttpClientBuilder =
        apply { networkInterceptors.add(interceptor) }

    override fun appInterceptor(interceptor: HttpInterceptor): HttpClientBuilder =
        apply { appInterceptors.add(interceptor) }

    override fun credentialsProvider(provider: HttpCredentialsProvider): HttpClientBuilder = apply {
        this.credentialsProvider = provider
    }

    /**
     * Application interceptors are added as app logging, then traffic stats, then registered ones
     * in order. Network interceptors are the registered ones first and the network logger last, so
     * that logger sees requests after every other network interceptor has run.
     */
    override fun build(): HttpClient {

        // Added before everything else, so the application logger is the outermost application
        // interceptor.
        appLoggingInterceptor?.run { builder.addInterceptor(this) }

        // Always add traffic stats
        builder.addInterceptor(InterceptorTrafficStats)

        // Add interceptors (network first and application second)
        if (networkInterceptors.isNotEmpty()) {
            networkInterceptors.forEach { interceptor ->
                builder.addNetworkInterceptor(OkHttpInterceptor(interceptor))
            }
        }

        if (appInterceptors.isNotEmpty()) {
            appInterceptors.forEach { interceptor ->
                builder.addInterceptor(OkHttpInterceptor(interceptor))
            }
        }

        // Provided credentials provider
        credentialsProvider?.let { builder.authenticator(OkHttpAuthenticator(coroutineDispatchers, it)) }


        // Network logging last
        networkLoggingInterceptor?.run { builder.addNetworkInterceptor(this) }

        // Keep-alive pings for HTTP/2 and web socket connections
        this.builder.pingInterval(1, TimeUnit.SECONDS)

        // Installed only when dnsTimeout was called.
        dns?.run { builder.dns(this) }

        return OkClient(builder.build(), logger)
    }
}

/**
 * A single OkHttpClient that every OkHttpClientBuilder derives its settings from.
 */
internal val defaultClient = OkHttpClient()

/**
 * The block configures the builder before build runs. With the default empty block, the client has
 * only the traffic-stats interceptor and the 1-second ping interval on top of the default
 * settings.
 */
internal fun okHttpClient(
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    block: HttpClientBuilder.() -> Unit = {}
): HttpClient {
    val okHttpClientBuilder = OkHttpClientBuilder(
        logger = logger,
        coroutineDispatchers = coroutineDispatchers
    )
    block(okHttpClientBuilder)
    return okHttpClientBuilder.build()
}
