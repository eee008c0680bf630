/*
 * String wrapper whose serialized form is just the string it holds.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class MessageI18nKeyParamObject(val value: String)
