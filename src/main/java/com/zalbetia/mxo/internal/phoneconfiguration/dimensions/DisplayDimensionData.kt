/*
 * Carries the display's edges and size, either of which may be null.
 */
package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

class DisplayDimensionData(
    override val bounds: Bounds?,
    override val rectangle: Rectangle?
) : DimensionData()
