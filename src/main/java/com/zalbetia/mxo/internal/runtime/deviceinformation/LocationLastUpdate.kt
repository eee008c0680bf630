package com.zalbetia.mxo.internal.runtime.deviceinformation

import com.zalbetia.mxo.internal.serialization.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date
import kotlin.jvm.JvmInline

/** The last time the user location was acquired. */
@JvmInline
@Serializable
public value class LocationLastUpdate(
    @Serializable(with = DateSerializer::class)
    public val value: Date,
)
