/*
 * Serializable holder pairing one Criteria value with a list of WorkspaceViewObject items.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either is missing.
 */
@Serializable
internal data class WorkspaceAllResponseData(
    val criteria: Criteria,
    val items: List<WorkspaceViewObject>
)
