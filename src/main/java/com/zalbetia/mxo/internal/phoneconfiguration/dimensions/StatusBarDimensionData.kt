package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

internal class StatusBarDimensionData(
    override val bounds: Bounds?,
    override val rectangle: Rectangle?
) : DimensionData()
