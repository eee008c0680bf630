/*
 * Serializable inline wrapper that is encoded as its bare String value.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class PublishedStateObject(val value: String)
