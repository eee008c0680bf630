package com.zalbetia.mxo.internal.designtime.preview.ui

/**
 * Which release buttons of the preview panel are enabled; all off by default.
 */
data class PreviewPanelVisibleInformation(
    val enableInTheWorks: Boolean = false,
    val enableLaunchPad: Boolean = false,
    val enableLive: Boolean = false,
)
