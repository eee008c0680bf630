/*
 * Wraps a creation Date as an inline value class serialized as its single field.
 */
package com.zalbetia.mxo.internal.designtime.objects

import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class CreatedDateObject(
    @Serializable(with = DateSerializer::class) val value: Date,
)
