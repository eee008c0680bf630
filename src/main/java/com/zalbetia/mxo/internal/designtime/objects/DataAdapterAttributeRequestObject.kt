/*
 * Holds one data adapter attribute for a request; only the name is required, and missing fields
 * take their declared defaults when decoded.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class DataAdapterAttributeRequestObject(
    val name: NameObject,
    val keyApiName: NameObject? = null,
    val transformationType: TransformationTypeObject = TransformationTypeObject.AS_PROVIDED,
    val type: DataAdapterAttributeTypeObject = DataAdapterAttributeTypeObject.ANY,
    val description: DescriptionObject? = null,
)
