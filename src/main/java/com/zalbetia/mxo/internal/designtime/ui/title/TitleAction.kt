/*
 * Actions for the title reducer; SetTitle overwrites the stored title id and creates the title
 * state if it is absent.
 */
package com.zalbetia.mxo.internal.designtime.ui.title

import androidx.annotation.StringRes

internal sealed class TitleAction {

    data class SetTitle(@StringRes val title: Int?) : TitleAction()
}
