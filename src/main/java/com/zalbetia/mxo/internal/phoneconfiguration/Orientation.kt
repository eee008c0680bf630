/*
 * Two screen orientations that device configuration values are reduced to.
 */
package com.zalbetia.mxo.internal.phoneconfiguration

internal enum class Orientation {
  /**
   * Portrait
   */
  PORTRAIT,

  /**
   * Landscape
   */
  LANDSCAPE
}
