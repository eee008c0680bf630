package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Response object holding a set of event types with criteria.
 */
@Serializable
internal data class EventTypeWithCriteriaResponseObject(
    val items: Set<EventTypeViewObject>? = null,
)
