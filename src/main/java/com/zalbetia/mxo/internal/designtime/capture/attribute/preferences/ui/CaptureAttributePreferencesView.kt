/*
 * Contract through which the presenter pushes preference entries and the current selection into
 * the capture attribute preferences screen.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui

import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface CaptureAttributePreferencesView : UiView {

    fun setEntries(entries: List<PreferenceEntryItem>)

    fun setSelectedEntry(entryItem: PreferenceEntryItem)
}
