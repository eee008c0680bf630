/*
 * A read-only string map of headers that copies its input into a HashMap. Edits go through
 * Builder, which copies the current entries, changes them and builds a new Headers.
 */
package com.zalbetia.mxo.internal.network.http

import kotlinx.serialization.Serializable

@Serializable(with = HeadersSerializer::class)
internal class Headers(m: Map<String, String> = mapOf()) : Map<String, String> by HashMap(m) {

  companion object {
    val EMPTY = Headers()
  }

  fun builder() = Builder(this)

  internal class Builder(map: Map<String, String> = mapOf()) {

    private val headers = map.toMutableMap()

    fun build() = Headers(headers)
    // An omitted value stores an empty string, and an existing key is overwritten.
    fun header(key: String, value: String = "") = apply {
      headers[key] = value
    }
    fun removeHeader(key: String) = apply { headers.remove(key) }
  }
}
