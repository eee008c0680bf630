package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Describes the optimization directive for a given Optimization Point Action.
 */
@Serializable
@JvmInline
internal value class OptimizationDirectiveObject(val value: String)
