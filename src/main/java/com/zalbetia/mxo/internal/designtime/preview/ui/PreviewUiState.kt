package com.zalbetia.mxo.internal.designtime.preview.ui

/**
 * Class that represents the preview UI slice of state.
 */
data class PreviewUiState(
    val isPanelOpen: Boolean = false
)
