package com.zalbetia.mxo.internal.ui.components.loading

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

/**
 * Define the interface for the [LoadingUiPresenter]
 */
internal interface LoadingUiPresenter : UiPresenter<LoadingUiView>
