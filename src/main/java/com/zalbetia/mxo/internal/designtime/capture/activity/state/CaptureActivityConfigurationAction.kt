package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

/**
 * The actions that we can dispatch to the state container.
 */
internal sealed class CaptureActivityConfigurationAction {
    /**
     * Update a [CaptureActivityConfiguration].
     */
    data class UpdateCaptureActivity(val captureActivity: CaptureActivityConfiguration) : CaptureActivityConfigurationAction()

    /**
     * Set the original [CaptureActivityConfiguration].
     */
    data class SetOriginalCaptureActivity(val captureActivity: CaptureActivityConfiguration) : CaptureActivityConfigurationAction()

    /**
     * Clear the [CaptureActivityConfiguration] details we have stored.
     */
    object ClearState : CaptureActivityConfigurationAction()

    /**
     * Updates the enabled status of a [CaptureActivityConfiguration].
     *
     * @property enabled The enabled status of the [CaptureActivityConfiguration].
     */
    data class UpdateCaptureActivityEnabled(val enabled: Boolean) : CaptureActivityConfigurationAction()

    /**
     * Updates the completion status of a [CaptureActivityConfiguration].
     *
     * @property completion The completion status of the [CaptureActivityConfiguration].
     */
    data class UpdateCaptureActivityCompletion(val completion: Boolean) : CaptureActivityConfigurationAction()

    /**
     * Updates the [CaptureActivityPointType] of a [CaptureActivityConfiguration].
     *
     * @property activityPointType The updated [CaptureActivityPointType].
     */
    data class UpdateCaptureActivityPointType(val activityPointType: CaptureActivityPointType) : CaptureActivityConfigurationAction()

    /**
     * Updates the [Proposition] of a [CaptureActivityConfiguration].
     *
     * @property proposition The updated [Proposition].
     */
    data class UpdateCaptureActivityProposition(val proposition: Proposition) : CaptureActivityConfigurationAction()

    /**
     * Updates the interaction ID of a [CaptureActivityConfiguration].
     *
     * @property interactionId The updated interaction ID.
     */
    data class UpdateCaptureActivityInteractionId(val interactionId: Value?) : CaptureActivityConfigurationAction()

    /**
     * Updates the name of a [CaptureActivityConfiguration].
     *
     * @property name The updated name, can be null.
     */
    data class UpdateCaptureActivityName(val name: Name?) : CaptureActivityConfigurationAction()

    /**
     * Updates the existing ID of a [CaptureActivityConfiguration].
     *
     * @property id The updated existing ID, or null when clearing this value.
     */
    data class UpdateCaptureActivityExistingId(val id: Value? = null) : CaptureActivityConfigurationAction()

    /**
     * Updates the [ActivityType] associated with a [CaptureActivityConfiguration].
     *
     * @property activityType The updated [ActivityType].
     */
    data class UpdateCaptureActivityActivityType(val activityType: ActivityType) : CaptureActivityConfigurationAction()

    /**
     * Updates the [PointPath] associated with a [CaptureActivityConfiguration].
     *
     * @property pointPath The updated [PointPath].
     */
    data class UpdateCaptureActivityPath(val pointPath: PointPath) : CaptureActivityConfigurationAction()

    /**
     * Updates the [CustomerAttribute] associated with a [CaptureActivityConfiguration].
     *
     * @property customerAttribute The updated [CustomerAttribute].
     */
    data class UpdateCaptureActivityCustomerAttribute(val customerAttribute: CustomerAttribute) : CaptureActivityConfigurationAction()
}
