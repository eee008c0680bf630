/*
 * Reads the capture activity configuration slice of ThunderheadState through one root selector and
 * derives one unsafe selector per stored field. captureActivityConfigurationIsValid combines five
 * of them to decide whether the edited configuration is complete and differs from the original.
 * Values on the edited configuration win, and the separately selected proposition, activity type
 * and customer attribute fill in when those values are missing.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * The slice may be null, so every selector below reads it with safe calls and yields null in that
 * case.
 */
private val root = Selector<ThunderheadState, CaptureActivityConfigurationState?> { it.getCaptureActivityConfigurationState() }

/** The root unsafe selectors */

internal val selectCaptureActivityConfiguration = createUnsafeSelector(root) { it?.captureActivity }

internal val selectCaptureActivityConfigurationExistingId = createUnsafeSelector(root) { it?.existingId }

internal val selectCaptureActivityConfigurationOriginalCaptureActivity =
    createUnsafeSelector(root) { it?.captureActivityOriginal }

/**
 * A proposition whose id and name are both null counts as no selection and is returned as null;
 * the customer attribute selector below applies the same rule.
 */
internal val selectCaptureActivityConfigurationSelectedProposition = createUnsafeSelector(root) { state ->
    state?.proposition?.takeIf { it.id != null || it.name != null }
}

internal val selectCaptureActivityConfigurationSelectedCustomerAttribute =
    createUnsafeSelector(root) { state ->
        state?.customerAttribute?.takeIf { it.id != null || it.name != null }
    }

internal val selectCaptureActivityConfigurationSelectedActivityType = createUnsafeSelector(root) {
    it?.activityType
}

/** The safe selectors */

val captureActivityConfigurationIsValid = createSafeSelector(
    selectCaptureActivityConfiguration,
    selectCaptureActivityConfigurationSelectedProposition,
    selectCaptureActivityConfigurationSelectedActivityType,
    selectCaptureActivityConfigurationSelectedCustomerAttribute,
    selectCaptureActivityConfigurationOriginalCaptureActivity
) { captureActivity: CaptureActivityConfiguration?, proposition, activityType, customerAttribute, unmodified ->
    val previousName = unmodified?.name
    val previousType = unmodified?.activityType?.id
    // The proposition id takes precedence over the customer attribute id
    val previousAttribute = unmodified?.proposition?.id ?: unmodified?.customerAttribute?.id
    val previousEnabled = unmodified?.enabled
    val previousCompletion = unmodified?.completion

    val name = captureActivity?.name
    // Values on the edited configuration come first, and the separate selections only serve as
    // fallbacks.
    val customerAttributeId = captureActivity?.customerAttribute?.id
        ?: customerAttribute?.id
    // Falls back to the customer attribute id when no proposition is set
    val propositionId = captureActivity?.proposition?.id
        ?: proposition?.id
        ?: customerAttributeId
    val activityTypeId = captureActivity?.activityType?.id
        ?: activityType?.id
    val enabled = captureActivity?.enabled
    val completion = captureActivity?.completion

    // Both sides resolve the attribute the same way. If the original has no proposition and
    // attribute A, and the edit has no proposition and attribute A, the values compare equal. With
    // no original, any non-null field counts as a change.
    val changed = name != previousName ||
        previousType != activityTypeId ||
        previousAttribute != propositionId ||
        previousEnabled != enabled ||
        previousCompletion != completion

    // A name whose value is empty fails the check even when every other condition holds.
    !name?.value.isNullOrEmpty() && propositionId != null && activityTypeId != null && changed
}
