/*
 * Wraps a string as a serializable identifier built only through parse, which returns null for
 * null input; equality and hashing follow the wrapped string.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable

@Serializable
public class CaptureAttributePointId private constructor(private val value: String? = null) : Value {

    public companion object {

        public fun parse(string: String?): CaptureAttributePointId? =
            string?.let { CaptureAttributePointId(it) }
    }

    /**
     * An id holding null equals no other id, so only two ids with the same non-null string compare
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        value != null && other is CaptureAttributePointId && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "$value"
}

public fun captureAttributePointId(string: String): CaptureAttributePointId? =
    CaptureAttributePointId.parse(string)
