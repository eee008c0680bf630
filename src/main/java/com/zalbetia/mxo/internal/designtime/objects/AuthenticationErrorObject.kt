/*
 * Wraps an error code string, which kotlinx.serialization writes as the plain string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class AuthenticationErrorObject(public val value: String)
