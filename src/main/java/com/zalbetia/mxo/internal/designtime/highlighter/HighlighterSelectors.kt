/*
 * Derives from ThunderheadState whether the highlighter should show its design-time highlight or
 * its preview highlight, each by combining two existing selectors.
 */
@file:JvmName("HighlighterSelectors")

package com.zalbetia.mxo.internal.designtime.highlighter

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.sdkModeIsInPreview
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.designtime.adminmode.adminModeViewsCanRender
import com.zalbetia.mxo.internal.designtime.preview.ui.previewPanelOpen
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * True only when the SDK mode is DESIGN_TIME_ON and admin mode views can render.
 */
val highlighterShowDesignTimeHighlight: Selector<ThunderheadState, Boolean> = createUnsafeSelector(
    selectSdkMode,
    adminModeViewsCanRender
) { sdkMode: SdkMode, adminModeViewsCanRender: Boolean ->
    sdkMode == SdkMode.DESIGN_TIME_ON && adminModeViewsCanRender
}

/**
 * True while in preview with the preview panel closed, so opening the panel turns the highlight
 * off.
 */
val highlighterShowPreviewHighlight: Selector<ThunderheadState, Boolean> = createUnsafeSelector(
    sdkModeIsInPreview,
    previewPanelOpen
) { inPreview: Boolean, panelOpen: Boolean ->
    inPreview && !panelOpen
}
