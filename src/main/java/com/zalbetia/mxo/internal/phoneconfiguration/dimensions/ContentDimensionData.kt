/*
 * Carries the content area's edges and size, either of which may be null.
 */
package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

class ContentDimensionData(
    override val bounds: Bounds?,
    override val rectangle: Rectangle?
) : DimensionData()
