/*
 * Wraps one Boolean, defaulting to false, encoded as the bare value.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class GoalCompletionObject(val value: Boolean = false)
