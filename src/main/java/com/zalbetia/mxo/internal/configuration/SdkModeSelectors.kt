/*
 * Derives SDK mode facts from store state through chained selectors: a root picks the mode slice,
 * two selectors read its fields with defaults, and four predicates classify the current mode.
 */
@file:JvmName("SdkModeSelectorsKt")

package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

private val root = Selector { state: ThunderheadState? -> state?.sdkModeState }

/**
 * A null state, slice or mode yields RUNTIME, so sdkModeIsInRuntime is true before any mode is
 * set.
 */
internal val selectSdkMode = createSafeSelector(root) { it?.sdkMode ?: SdkMode.RUNTIME }

internal val selectSdkModePreviousDesignTimeMode =
    createSafeSelector(root) { it?.previousDesignTimeMode ?: SdkMode.DESIGN_TIME_OFF }

internal val sdkModeIsInDesignTime = createSafeSelector(selectSdkMode) { mode: SdkMode -> sdkModeDesignTimeModes.contains(mode) }

internal val sdkModeIsInPreview = createSafeSelector(selectSdkMode) { mode: SdkMode -> sdkModePreviewModes.contains(mode) }

internal val sdkModeIsInRuntime = createSafeSelector(selectSdkMode) { mode: SdkMode -> mode == SdkMode.RUNTIME }

internal val sdkModeIsDesignTimeOn = createSafeSelector(selectSdkMode) { mode: SdkMode -> mode == SdkMode.DESIGN_TIME_ON }
