/*
 * Holds an optional sort property and direction; each defaults to null when absent on decode.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class Sort(val property: String? = null, val direction: String? = null)
