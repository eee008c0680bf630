/*
 * Builds a request by applying an initializer block to a new Builder.
 */
@file:JvmName("MXOInteractionRequestKt")

package com.zalbetia.mxo.interactions

public inline fun mxoInteractionRequest(
    initializer: MXOInteractionRequest.Builder.() -> Unit = {}
): MXOInteractionRequest = MXOInteractionRequest.Builder().apply(initializer).build()
