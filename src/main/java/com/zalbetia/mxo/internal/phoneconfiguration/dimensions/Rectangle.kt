package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

/**
 * Size of a view or window in pixels; a side left out is 0.
 */
data class Rectangle(
    val height: Int = 0,
    val width: Int = 0
)
