package com.zalbetia.mxo.internal.ui.components.menu

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

/**
 * Define the interface for the [MenuUiPresenter]
 */
internal interface MenuUiPresenter : UiPresenter<MenuUiView>
