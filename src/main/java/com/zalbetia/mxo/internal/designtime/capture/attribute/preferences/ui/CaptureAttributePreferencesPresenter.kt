/*
 * Presenter contract for the capture attribute preferences screen; the view reports each tapped or
 * long-pressed entry through onEntrySelected.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui

import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface CaptureAttributePreferencesPresenter : UiPresenter<CaptureAttributePreferencesView> {

    fun onEntrySelected(entry: PreferenceEntryItem)
}
