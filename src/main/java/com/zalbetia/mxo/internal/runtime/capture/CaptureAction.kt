/*
 * Defines the closed set of capture actions fed through the state middleware. One action carries
 * properties to capture for an interaction, and the other names an attribute point whose linked
 * activity should be tracked.
 */
package com.zalbetia.mxo.internal.runtime.capture

import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureAttributePointId
import com.zalbetia.mxo.internal.runtime.interaction.Interaction

/**
 * Being sealed, every subtype is declared here, so a when over CaptureAction can be exhaustive.
 */
internal sealed class CaptureAction {
    /**
     * @hide
     */
    data class CaptureAttributes(
        val interaction: Interaction,
        val properties: Properties
    ) : CaptureAction()

    /**
     * Note: This class is used for legacy components.
     * @hide
     */
    @Deprecated(
        message = "Used for legacy components. Do not use.",
        replaceWith = ReplaceWith("")
    )
    /**
     * The activity epic matches captureId against the latest successful response's attribute
     * points and tracks the activity point that shares that attribute's path.
     */
    data class CaptureActivityDependentUponAttribute(
        val interaction: Interaction,
        val captureId: CaptureAttributePointId
    ) : CaptureAction()
}
