/*
 * Holds four required inset values, one for each side of the window.
 */
package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

data class Insets(
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int
)
