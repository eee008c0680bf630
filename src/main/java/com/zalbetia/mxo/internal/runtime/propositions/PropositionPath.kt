/*
 * Inline serializable wrapper that gives proposition path strings their own type.
 */
package com.zalbetia.mxo.internal.runtime.propositions

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class PropositionPath(val value: String)
