/*
 * Models preference entries as a sealed set of variants sharing a name, an owner label and a
 * string value, each instance carrying its own random id.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences

import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import kotlin.random.Random

internal sealed class PreferenceEntryItem: Entity {
    /**
     * Set per instance outside the data class constructors, so equals ignores it and copy draws a
     * fresh one: two equal items get different ids.
     */
    override val id: Value = Id(Random.nextLong())

    @JvmInline
    private value class Id(val value: Long): Value {
        override fun toString(): String = value.toString()
    }

    abstract val name: String
    abstract val belongsTo: String
    abstract val stringValue: String

    data class Preference(override val name: String) : PreferenceEntryItem() {
        /**
         * A Preference always reports "this" as owner and its name as value, e.g. Preference("x")
         * gives "x".
         */
        override val belongsTo: String = "this"
        override val stringValue: String = name
    }

    data class StringEntry(
        override val name: String,
        override val belongsTo: String,
        override val stringValue: String
    ) : PreferenceEntryItem()

    data class NumericEntry(
        override val name: String,
        override val belongsTo: String,
        override val stringValue: String
    ) : PreferenceEntryItem()

    data class BoolEntry(
        override val name: String,
        override val belongsTo: String,
        override val stringValue: String
    ) : PreferenceEntryItem()
}
