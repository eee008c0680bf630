/*
 * Wraps a Date in a value type whose encoded form comes from DateSerializer.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class TimeStampObject(
    @Serializable(with = DateSerializer::class)
    public val value: Date
)
