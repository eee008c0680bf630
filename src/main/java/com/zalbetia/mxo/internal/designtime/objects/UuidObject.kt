/*
 * Public inline wrapper around a string that serializes as that plain string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class UuidObject(public val value: String)
