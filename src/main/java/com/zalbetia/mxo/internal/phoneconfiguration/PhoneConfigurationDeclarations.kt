/*
 * Maps the platform configuration orientation onto the two-value orientation enum.
 */
package com.zalbetia.mxo.internal.phoneconfiguration

import android.content.res.Configuration

/**
 * [Configuration] orientation on a mobile device.
 */
internal fun Configuration.getOrientation(): Orientation {
  return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
    Orientation.LANDSCAPE
  } else {
    // Any other value, such as undefined, becomes portrait.
    Orientation.PORTRAIT
  }
}
