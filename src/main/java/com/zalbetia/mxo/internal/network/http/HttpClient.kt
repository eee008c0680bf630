/*
 * Describes a configured HTTP client: its timeouts in milliseconds, its accepted security levels,
 * typed access to an underlying instance, and a shutdown that may throw.
 */
package com.zalbetia.mxo.internal.network.http

import java.io.IOException

internal interface HttpClient {

  val callTimeoutInMillis: Int
  val connectTimeoutInMillis: Int
  val readTimeoutInMillis: Int
  val writeTimeoutInMillis: Int
  val dnsTimeoutInMillis: Int
  val securityLevels: List<SecurityLevel>

  fun <T> getInstance(clazz: Class<T>): T

  @Throws(IOException::class, InterruptedException::class)
  fun shutdown()
}

internal inline fun <reified T> HttpClient.getInstance() = getInstance(T::class.java)
