/*
 * Presenter contract for a title component, bound to TitleUiView.
 */
package com.zalbetia.mxo.internal.ui.components.title

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface TitleUiPresenter : UiPresenter<TitleUiView>
