/*
 * Wraps a Double, serialized inline as a plain number without an enclosing object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class ControlGroupObject(val value: Double)
