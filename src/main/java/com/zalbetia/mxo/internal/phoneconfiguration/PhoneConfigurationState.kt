/*
 * Immutable snapshot of device orientation, optional dimensions and the platform SDK level.
 */
package com.zalbetia.mxo.internal.phoneconfiguration

import android.os.Build
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Dimensions

internal data class PhoneConfigurationState(
  val orientation: Orientation = Orientation.PORTRAIT,
  val dimensions: Dimensions? = null,
  val androidSdkVersion: Int = Build.VERSION.SDK_INT
)
