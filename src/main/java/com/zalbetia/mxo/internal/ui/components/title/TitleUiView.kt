/*
 * View contract for a title component that shows a title chosen by integer id.
 */
package com.zalbetia.mxo.internal.ui.components.title

import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface TitleUiView : UiView {
    fun setTitleById(titleId: Int)
}
