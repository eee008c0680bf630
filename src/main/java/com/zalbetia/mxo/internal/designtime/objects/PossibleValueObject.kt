/*
 * Wraps a single string; kotlinx.serialization encodes this inline class as the bare string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class PossibleValueObject(
    val value: String = ""
)
