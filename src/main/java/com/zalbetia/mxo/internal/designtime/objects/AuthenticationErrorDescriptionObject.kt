/*
 * Wraps an error description string, which serializes as the bare string rather than an object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class AuthenticationErrorDescriptionObject(public val value: String)
