/*
 * A legacy tracking point whose wildcard path is compiled once into a regex.
 */
package com.zalbetia.mxo.internal.runtime.interaction.objects

import java.util.regex.Pattern

/**
 * A tracking point of the legacy answer. A `*` in its path stands for a list item position, so such
 * a tracker repeats over the items of a list and its [pattern] matches the path of each of them.
 */
internal class Trackers(val id: String, val path: String?) {

    val isRepeating: Boolean
        get() = path?.contains("*") == true

    val pattern: Pattern? =
        path?.let { Pattern.compile(it.split("*").joinToString("\\d+") { part -> Pattern.quote(part) }) }
}
