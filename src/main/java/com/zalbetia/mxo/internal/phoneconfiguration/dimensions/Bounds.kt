/*
 * Stores four pixel edges as a value type. bounds() is a factory that takes the same named
 * arguments and defaults.
 */
package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

/**
 * Edges of a view or window in pixels; an edge left out is 0.
 */
data class Bounds(
    val top: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
    val right: Int = 0
)

fun bounds(top: Int = 0, bottom: Int = 0, left: Int = 0, right: Int = 0): Bounds =
    Bounds(top = top, bottom = bottom, left = left, right = right)
