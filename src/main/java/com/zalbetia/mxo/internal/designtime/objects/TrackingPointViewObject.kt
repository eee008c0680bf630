/*
 * Holds one tracking point as a serializable view: optional references to its proposition, event
 * type, data adapter attribute, interaction and path, plus enabled and goal-completion flags and
 * the release fields overridden from ReleasableResponseViewObject. Every property has a default,
 * so kotlinx.serialization treats each key as optional.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys "enabled" and "goalCompletion" map to isEnabled and isGoalCompletion. These flags and
 * isPublished are non-null and default to a new wrapper when the key is absent, while the other
 * fields default to null.
 */
@Serializable
internal data class TrackingPointViewObject(
    val activityPropositionType: ActivityPropositionTypeObject? = null,
    val dataAdapterAttributeId: StringIdObject? = null,
    val dataAdapterAttributeName: NameObject? = null,
    val eventTypeId: StringIdObject? = null,
    val eventTypeName: NameObject? = null,
    val interactionId: StringIdObject? = null,
    val path: StringPathObject? = null,
    val propositionId: StringIdObject? = null,
    val propositionName: NameObject? = null,
    val trackingPointType: TrackingPointTypeObject? = null,

    @SerialName(value = "enabled")
    val isEnabled: EnabledObject = EnabledObject(),

    @SerialName(value = "goalCompletion")
    val isGoalCompletion: GoalCompletionObject = GoalCompletionObject(),

    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null
) : ReleasableResponseViewObject()
