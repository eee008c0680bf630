package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * @suppress
 */
@Serializable
internal data class TouchpointListViewObject(
    val items: Set<TouchpointViewObject>? = null,
)
