/*
 * Inline String wrapper whose serialized form is the unwrapped string value.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class AttributeObject(
    public val value: String
)
