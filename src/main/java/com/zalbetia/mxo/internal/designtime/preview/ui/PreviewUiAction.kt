/*
 * Actions that open or close the preview panel through the preview UI reducer.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

internal sealed class PreviewUiAction {

    object OpenPreviewPanel : PreviewUiAction()

    object ClosePreviewPanel : PreviewUiAction()
}
