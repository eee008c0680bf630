/*
 * Wraps one string in a serializable inline value class, so configured interactions get their own
 * type apart from plain strings.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class ConfiguredInteraction(val value: String)
