/*
 * Exposes the accept and content type headers as getter functions.
 */
package com.zalbetia.mxo.internal.network.http

/**
 * Getter-style access to [accept] and [contentType].
 */
internal fun Headers.getAccept(): String? = accept

internal fun Headers.getContentType(): String? = contentType
