/*
 * Runs the initializer on a fresh Builder and builds the result; Java callers reach it through
 * MXOResponseCodeRequestKt.
 */
@file:JvmName("MXOResponseCodeRequestKt")

package com.zalbetia.mxo.interactions

fun mxoResponseCodeRequest(initializer: MXOResponseCodeRequest.Builder.() -> Unit = {}) =
    MXOResponseCodeRequest.Builder().apply(initializer).build()
