/*
 * Holds a Date that serializes as its bare underlying value, encoded and decoded through
 * DateSerializer.
 */
package com.zalbetia.mxo.internal.designtime.objects

import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class LastModifiedDateObject(
    @Serializable(with = DateSerializer::class) val value: Date,
)
