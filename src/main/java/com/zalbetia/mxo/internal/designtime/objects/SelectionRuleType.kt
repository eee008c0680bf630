/*
 * Wraps a selection rule type string, serialized as the bare string itself.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class SelectionRuleType(val value: String)
