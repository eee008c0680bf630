/*
 * Holds one wrapped client object and hands it out under a requested type.
 */
package com.zalbetia.mxo.internal.network.http

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeHttpSystem

internal abstract class HttpClientBase<T>(
  private val instance: T,
  protected val logger: Logger
) : HttpClient {

  @Suppress("UNCHECKED_CAST")
  override fun <T> getInstance(clazz: Class<T>): T = try {
    clazz.cast(instance)
  } catch (e: ClassCastException) {
    logger.log(SystemCodeHttpSystem.ERROR_GETTING_INSTANCE, e)
    null
  } as T

  protected fun getInstance(): T = instance

}
