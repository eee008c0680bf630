/*
 * Wraps a site key string, which serializes as the bare string rather than as a nested object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class SiteKeyObject(val value: String)
