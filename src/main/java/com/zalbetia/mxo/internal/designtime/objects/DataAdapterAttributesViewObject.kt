/*
 * Holds a list of attribute view objects, read and written under the JSON key "items"; a missing
 * key decodes as an empty list.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DataAdapterAttributesViewObject(@SerialName("items") val attributes: List<DataAdapterAttributeViewObject> = listOf())
