/*
 * Fluent configuration for an HttpClient, where every setter returns the builder so that calls
 * chain, and build produces the client. Each timeout takes an amount and a TimeUnit, with the unit
 * defaulting to seconds.
 */
package com.zalbetia.mxo.internal.network.http

import com.zalbetia.mxo.internal.logging.Logger
import java.util.concurrent.TimeUnit

internal interface HttpClientBuilder {
  fun logger(logger: Logger): HttpClientBuilder
  /**
   * The call timeout defaults to zero.
   */
  fun callTimeout(
    timeout: Long = 0L,
    unit: TimeUnit = TimeUnit.SECONDS
  ): HttpClientBuilder
  /**
   * The connect timeout defaults to 10 seconds, while the read, write and DNS timeouts default to
   * 5 seconds.
   */
  fun connectTimeout(
    timeout: Long = 10L,
    unit: TimeUnit = TimeUnit.SECONDS
  ): HttpClientBuilder
  fun readTimeout(
    timeout: Long = 5L,
    unit: TimeUnit = TimeUnit.SECONDS
  ): HttpClientBuilder
  fun writeTimeout(
    timeout: Long = 5L,
    unit: TimeUnit = TimeUnit.SECONDS
  ): HttpClientBuilder
  fun dnsTimeout(
    timeout: Long = 5L,
    unit: TimeUnit = TimeUnit.SECONDS
  ): HttpClientBuilder
  /**
   * Accepts several levels in one call.
   */
  fun securityLevel(vararg level: SecurityLevel): HttpClientBuilder
  fun credentialsProvider(provider: HttpCredentialsProvider): HttpClientBuilder
  fun appInterceptor(interceptor: HttpInterceptor): HttpClientBuilder
  fun networkInterceptor(interceptor: HttpInterceptor): HttpClientBuilder
  fun build(): HttpClient
}
