/*
 * Wraps a String as an inline value class whose toString returns it unchanged.
 */
package com.zalbetia.mxo.internal

@PublishedApi
@JvmInline
internal value class Description(
    val value: String,
) {
    override fun toString(): String = value
}
