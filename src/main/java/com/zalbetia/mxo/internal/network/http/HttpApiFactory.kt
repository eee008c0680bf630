/*
 * Creates a service implementation from its class, with a reified shortcut.
 */
package com.zalbetia.mxo.internal.network.http

internal interface HttpApiFactory {
  fun <T> create(service: Class<T>): T
}

internal inline fun <reified T> HttpApiFactory.create() = create(T::class.java)
