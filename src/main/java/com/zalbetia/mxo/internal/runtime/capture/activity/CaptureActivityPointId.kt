/*
 * Wraps an optional string as a serializable value type, built from outside only through parse,
 * which turns a null string into a null id.
 */
package com.zalbetia.mxo.internal.runtime.capture.activity

import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable

@Serializable
internal class CaptureActivityPointId private constructor(private val value: String? = null) : Value {
    companion object {
        fun parse(string: String?): CaptureActivityPointId? =
            string?.let { CaptureActivityPointId(string) }
    }

    /**
     * An id holding a null value equals no other id, itself included.
     */
    override fun equals(other: Any?): Boolean =
        value != null && other is CaptureActivityPointId && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
