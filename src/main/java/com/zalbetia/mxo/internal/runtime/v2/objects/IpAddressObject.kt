package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Customer's IP address.
 */
@JvmInline
@Serializable
internal value class IpAddressObject(val value: String)
