/*
 * Suspending callback that, given the current value, returns credentials or null.
 */
package com.zalbetia.mxo.internal.network.http

internal interface HttpCredentialsProvider {
  suspend operator fun invoke(
    currentValue: String
  ): HttpCredentials?
}
