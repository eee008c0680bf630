/*
 * Holds the design-time view of an interaction configuration for kotlinx serialization. Audit,
 * publish, id and name fields override those of ReleasableResponseViewObject, and the rest add
 * path, channel, touchpoint name and point summaries and counts. Every property defaults to null
 * except isPublished, which defaults to a new PublishedObject.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Because of those defaults, absent keys decode without error. Nothing here ties the three counts
 * to the sizes of their summary lists.
 */
@Serializable
internal data class InteractionConfigurationViewObject(
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
    val path: StringPathObject? = null,
    val channel: NameObject? = null,
    val baseTouchpointName: NameObject? = null,
    val capturePointsSummaries: List<CapturePointSummaryViewObject>? = null,
    val trackingPointsSummaries: List<TrackingPointSummaryViewObject>? = null,
    val optimizationPointsSummaries: List<OptimizationPointViewObject>? = null,
    val fullPath: StringPathObject? = null,
    val verifiedIfVisited: EnabledObject? = null,
    val trackingPointsCount: Int? = null,
    val optimizationPointsCount: Int? = null,
    val capturePointsCount: Int? = null
) : ReleasableResponseViewObject()
