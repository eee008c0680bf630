/*
 * Common shape of every dimension record: optional edges and an optional size.
 */
package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

abstract class DimensionData {
    abstract val bounds: Bounds?
    abstract val rectangle: Rectangle?
}
