/*
 * Gives a plain String its own type, encoded as the raw string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class AppNameObject(
    public val value: String
)
