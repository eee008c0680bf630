/*
 * Typed wrapper over a single String that serializes to just that string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class AppVersionObject(
    public val value: String
)
