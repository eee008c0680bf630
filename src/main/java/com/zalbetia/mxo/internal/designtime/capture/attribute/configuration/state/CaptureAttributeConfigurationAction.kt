/*
 * Actions that change capture attribute configuration state, as a sealed hierarchy so a when over
 * them can be exhaustive. Most carry a single replacement value; ClearState carries none.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType

internal sealed class CaptureAttributeConfigurationAction {

    /**
     * Carries a whole CaptureAttributeConfiguration, unlike the single-field updates that follow.
     */
    data class SetOriginalCaptureAttribute(val captureAttribute: CaptureAttributeConfiguration) : CaptureAttributeConfigurationAction()

    data class UpdateCaptureAttribute(val captureAttribute: CaptureAttributeConfiguration) : CaptureAttributeConfigurationAction()

    data class UpdateCaptureAttributeName(val name: Name?) : CaptureAttributeConfigurationAction()

    data class UpdateCaptureAttributePath(val pointPath: PointPath) : CaptureAttributeConfigurationAction()

    data class UpdateCaptureAttributeEnabled(val enabled: Boolean) : CaptureAttributeConfigurationAction()

    data class UpdateCaptureAttributeCustomerAttribute(val customerAttribute: CustomerAttribute) : CaptureAttributeConfigurationAction()

    data class UpdateCaptureAttributeElementType(val elementType: CaptureElementType) : CaptureAttributeConfigurationAction()

    /**
     * Defaults to null, so UpdateCaptureAttributeInteractionId() carries no interaction id. The
     * navigate thunk fills it from InteractionConfiguration.id.
     */
    data class UpdateCaptureAttributeInteractionId(val interactionId: Value? = null) : CaptureAttributeConfigurationAction()

    /**
     * Also defaults to null. The navigate thunk sets it from CaptureAttributeConfiguration.id of
     * its captureId argument.
     */
    data class UpdateExistingId(val id: Value? = null) : CaptureAttributeConfigurationAction()

    /**
     * A singleton object because it holds no data. As data classes, the other actions compare by
     * value, so two updates with equal payloads are equal.
     */
    object ClearState : CaptureAttributeConfigurationAction()
}
