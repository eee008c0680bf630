/*
 * Names a few common HTTP headers and adds Headers accessors for them. Each accessor tries the
 * listed spelling, then the lowercase one, because map lookups are case-sensitive, and returns
 * null when neither key is present.
 */
package com.zalbetia.mxo.internal.network.http

internal enum class CommonHeaders(val value: String) {
  CONTENT_TYPE("Content-Type"),
  ACCEPT("Accept"),
  /**
   * Already lowercase, so the etag fallback lookup repeats the same key.
   */
  E_TAG("etag"),
  AUTHORIZATION("Authorization")
}

// Looks up the header by its canonical name first, then by its lowercase form.
internal val Headers.contentType: String? get() = this[CommonHeaders.CONTENT_TYPE.value]
  ?: this[CommonHeaders.CONTENT_TYPE.value.lowercase()]

internal val Headers.accept: String? get() = this[CommonHeaders.ACCEPT.value]
  ?: this[CommonHeaders.ACCEPT.value.lowercase()]

internal val Headers.etag: String? get() = this[CommonHeaders.E_TAG.value]
  ?: this[CommonHeaders.E_TAG.value.lowercase()]

internal val Headers.authorization: String? get() = this[CommonHeaders.AUTHORIZATION.value]
  ?: this[CommonHeaders.AUTHORIZATION.value.lowercase()]
