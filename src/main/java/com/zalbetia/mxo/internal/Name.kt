package com.zalbetia.mxo.internal

import kotlinx.serialization.Serializable

/**
 * Named reference.
 */
@Serializable
@JvmInline
public value class Name(
    public val value: String
)
