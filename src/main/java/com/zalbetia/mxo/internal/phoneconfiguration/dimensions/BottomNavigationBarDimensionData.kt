/*
 * Carries the bottom navigation bar's edges and size, both of them nullable.
 */
package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

class BottomNavigationBarDimensionData(
    override val bounds: Bounds?,
    override val rectangle: Rectangle?
) : DimensionData()
