package com.zalbetia.mxo.internal.runtime.v2.objects

import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Date of the last update of [LocationObject] object.
 */
@JvmInline
@Serializable
internal value class LocationLastUpdateObject(
    @Serializable(with = DateSerializer::class)
    val value: Date,
)
