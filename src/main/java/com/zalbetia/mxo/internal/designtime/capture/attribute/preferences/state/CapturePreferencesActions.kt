/*
 * Actions the capture-preferences reducer handles: each data case carries the one value it writes
 * into CapturePreferencesState, while ClearState drops the whole state.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state

import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData

internal sealed class CapturePreferencesActions {
    object ClearState : CapturePreferencesActions()
    data class UpdateAppPreferenceEntries(val entries: List<PreferenceEntryData>) :
        CapturePreferencesActions()
    /**
     * A null interactionId is stored as is and clears only that field.
     */
    data class UpdateCaptureAttributePreferencesInteractionId(val interactionId: String?) :
        CapturePreferencesActions()
    data class PreferenceEntrySelected(val selectedPreferenceEntry: PreferenceEntryItem) :
        CapturePreferencesActions()
}
