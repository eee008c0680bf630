/*
 * Carries the action bar's edges and size, either of which may be null.
 */
package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

class ActionBarDimensionData(
    override val bounds: Bounds?,
    override val rectangle: Rectangle?
) : DimensionData()
