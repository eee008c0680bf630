/*
 * Inline serializable wrapper that gives proposition code strings their own type.
 */
package com.zalbetia.mxo.internal.runtime.propositions

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class PropositionCode(val value: String)
