package com.zalbetia.mxo.internal.preferences

import com.zalbetia.mxo.internal.data.DataSourceKey

internal sealed class PreferenceEntryData {

    abstract val name: String
    abstract val stringValue: String
    abstract val belongsTo: String

    data class StringEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    data class IntEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    data class BoolEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    data class FloatEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    data class LongEntry(
        override val name: String,
        override val stringValue: String,
        override val belongsTo: String
    ) : PreferenceEntryData()

    data class Key(
        val name: String,
        val belongsTo: String
    ) : DataSourceKey
}
