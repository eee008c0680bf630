package com.zalbetia.mxo.internal.ui.components.loading

import com.zalbetia.mxo.internal.ui.mvp.UiView

/**
 * Define the interface for the [LoadingUiView]
 */
internal interface LoadingUiView : UiView {
    /**
     * Notify the view that the loading component should be shown/hidden according to the [Boolean]
     */
    fun showLoading(show: Boolean)
}
