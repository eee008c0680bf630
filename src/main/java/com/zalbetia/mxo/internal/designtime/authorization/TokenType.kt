/*
 * Inline value class that gives a token type string its own distinct type.
 */
package com.zalbetia.mxo.internal.designtime.authorization

@JvmInline
internal value class TokenType(val value: String)
