/*
 * Helpers that build Properties from maps, pairs, Property lists and query parameters, and turn
 * Properties back into a list.
 */
package com.zalbetia.mxo.internal.runtime

import com.zalbetia.mxo.internal.network.http.QueryParameters

fun Map<String, String>.toProperties(): Properties = Properties(this)

/**
 * associate keeps the last value for a repeated name, so duplicate names collapse without any
 * error.
 */
fun List<Property>.toProperties(): Properties = Properties(this.associate { Pair(it.name, it.value) })

fun Pair<String, String>.toProperty(): Property = Property(this.first, this.second)

fun propertiesOf(vararg props: Pair<String, String>): Properties = Properties(props.toMap())

fun propertiesOf(vararg props: Property): Properties = Properties(props.associate { Pair(it.name, it.value) })

fun Properties.toList(): List<Property> = map { Property(it.key, it.value) }

internal fun QueryParameters?.toProperties(): Properties {
    return try {
        // A null receiver gives an empty Properties. Any exception thrown while unwrapping the
        // keys and values also gives an empty one.
        this?.let { it -> Properties(it.entries.associate { it.key.value to it.value.value }) } ?: Properties()
    } catch (throwable: Throwable) {
        Properties()
    }
}
