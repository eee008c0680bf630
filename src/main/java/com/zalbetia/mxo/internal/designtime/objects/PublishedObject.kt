/*
 * Serializable inline Boolean flag that is false when no value is given.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class PublishedObject(val value: Boolean = false)
