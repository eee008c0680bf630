/*
 * Gives a data string its own type, serialized as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
public value class OptimizationDataObject constructor(
  public val value: String
)
