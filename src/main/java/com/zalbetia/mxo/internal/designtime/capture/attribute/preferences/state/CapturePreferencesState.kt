/*
 * Holds the preferences view's data: the selected display item, the raw entries and the
 * interaction id, each defaulting to null.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state

import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData

internal data class CapturePreferencesState(
    val selectedPreferenceEntry: PreferenceEntryItem? = null,
    val preferenceEntries: List<PreferenceEntryData>? = null,
    val interactionId: String? = null
)
