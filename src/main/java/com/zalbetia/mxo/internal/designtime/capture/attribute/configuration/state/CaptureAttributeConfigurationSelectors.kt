/*
 * Derives read-only views of the capture attribute configuration slot, plus a flag that tells
 * whether the edited configuration differs from its original and is complete. Each field selector
 * is built on root, and the validity selector combines three of them.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Yields null when the state holds no configuration slot, so each derived selector reads through a
 * null-safe call.
 */
private val root =
    Selector<ThunderheadState, CaptureAttributeConfigurationState?> { it.captureAttributeConfigurationState }

internal val selectCaptureAttributeConfiguration: Selector<ThunderheadState, CaptureAttributeConfiguration?> =
    root.createUnsafeSelector { it?.captureAttribute }

internal val selectCaptureAttributeConfigurationExistingId: Selector<ThunderheadState, Value?> =
    root.createUnsafeSelector { it?.existingId }

internal val selectCaptureAttributeConfigurationSelectedCustomerAttribute: Selector<ThunderheadState, CustomerAttribute?> =
    root.createUnsafeSelector {
        it?.customerAttribute
    }

internal val selectCaptureAttributeConfigurationOriginalCaptureAttribute: Selector<ThunderheadState, CaptureAttributeConfiguration?> =
    root.createUnsafeSelector { it?.originalCaptureAttribute }

val captureAttributeConfigurationIsValid: Selector<ThunderheadState, Boolean> = createSafeSelector(
    selectCaptureAttributeConfiguration,
    selectCaptureAttributeConfigurationSelectedCustomerAttribute,
    selectCaptureAttributeConfigurationOriginalCaptureAttribute
) { attribute, customerAttribute, original ->
    val originalName = original?.name
    val originalCaId = original?.customerAttributeId
    val originalEnabled = original?.enabled

    val name = attribute?.name
    val selectedCaId = attribute?.customerAttributeId
    // A selected customer attribute id that differs from the attribute's own id wins. Example: an
    // own id of 5 with a selected id of 7 gives 7, while a selected id of null or 5 gives 5.
    val caId = when (customerAttribute?.id) {
        selectedCaId -> selectedCaId
        null -> selectedCaId
        else -> customerAttribute?.id
    }

    val enabled = attribute?.enabled

    // True only when name, enabled or the effective id differs from the original and both name and
    // id are set. With no original snapshot, any named attribute with an id counts as changed.
    return@createSafeSelector (
        originalName != name ||
            originalCaId != caId ||
            originalEnabled != enabled
        ) && name != null && caId != null
}
