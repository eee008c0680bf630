/*
 * Derives display data for capture-attribute preferences from the global state, starting from a
 * root selector that reads the optional CapturePreferencesState. Raw entries become a flat list of
 * preference headers and typed items, and the selected item becomes a path string. That path and
 * the interaction id together decide whether submitting is allowed.
 */
@file:JvmName("CapturePreferencesSelectors")

package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state

import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem.BoolEntry
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem.NumericEntry
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem.Preference
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem.StringEntry
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData
import com.zalbetia.mxo.internal.runtime.capture.attribute.entryPath
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Both the whole state and its preferences part may be null, and each selector built on this one
 * handles that null.
 */
private val root: Selector<ThunderheadState, CapturePreferencesState?> = Selector {
    it?.getCapturePreferencesState()
}

private val selectCaptureAttributePreferencesEntries: Selector<ThunderheadState, List<PreferenceEntryData>> =
    root.createSafeSelector {
        // A missing state or missing entry list becomes an empty list, so the grouping below
        // yields no items instead of failing.
        it?.preferenceEntries ?: listOf()
    }

internal val selectCaptureAttributePreferencesSelectedPreferenceEntry:
    Selector<ThunderheadState, PreferenceEntryItem?> =
    root.createUnsafeSelector {
        it?.selectedPreferenceEntry
    }

internal val selectCaptureAttributePreferencesInteractionId: Selector<ThunderheadState, String?> =
    root.createUnsafeSelector {
        it?.interactionId
    }

// Groups entries by the preference they belong to (sorted by preference name); each group starts with
// its preference header followed by its entries sorted by name.
internal val captureAttributePreferencesEntryItems: Selector<ThunderheadState, List<PreferenceEntryItem>> =
    selectCaptureAttributePreferencesEntries.createSafeSelector { entries ->
        val orderedEntries = entries.groupByTo(mutableMapOf()) {
            // Keys are the belongsTo values, and toSortedMap orders the groups by key, so entries
            // of P2 and P1 come out with the P1 group first.
            it.belongsTo
        }.toSortedMap()

        return@createSafeSelector mutableListOf<PreferenceEntryItem>().apply {
            orderedEntries.forEach { entry ->
                val preferenceName = entry.key
                // sortedBy applies only to the mapped entries and not to the header, so the header
                // always leads: P1 with entries z and a gives Preference(P1), a, z.
                val preferenceEntries = listOf(Preference(preferenceName)) + entry.value.map {
                    // Int, Long and Float entries all become one NumericEntry that keeps only the
                    // string value; because this when is a value with no else, a new
                    // PreferenceEntryData subtype needs its own branch to compile.
                    when (it) {
                        is PreferenceEntryData.BoolEntry -> BoolEntry(
                            name = it.name,
                            belongsTo = preferenceName,
                            stringValue = it.stringValue
                        )
                        is PreferenceEntryData.IntEntry,
                        is PreferenceEntryData.LongEntry,
                        is PreferenceEntryData.FloatEntry -> NumericEntry(
                            name = it.name,
                            belongsTo = preferenceName,
                            stringValue = it.stringValue
                        )
                        is PreferenceEntryData.StringEntry -> StringEntry(
                            name = it.name,
                            belongsTo = preferenceName,
                            stringValue = it.stringValue
                        )
                    }
                }.sortedBy { it.name }
                addAll(preferenceEntries)
            }
        }
    }

/**
 * Null when nothing is selected; otherwise entryPath combines the entry's group and name.
 */
internal val captureAttributePreferencesSelectedPreferenceEntryPath: Selector<ThunderheadState, String?> =
    selectCaptureAttributePreferencesSelectedPreferenceEntry.createUnsafeSelector {
        it?.let {
            entryPath(it.belongsTo, it.name)
        }
    }

/**
 * Both a non-empty path, which needs a selected entry, and a non-empty interaction id are
 * required; a null or empty value for either gives false.
 */
internal val captureAttributePreferencesEnableSubmit: Selector<ThunderheadState, Boolean> =
    createSafeSelector(
        captureAttributePreferencesSelectedPreferenceEntryPath,
        selectCaptureAttributePreferencesInteractionId
    ) { path, interactionId -> !path.isNullOrEmpty() && !interactionId.isNullOrEmpty() }
