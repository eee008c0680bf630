/*
 * Actions the phone configuration reducer handles, each replacing one field of the state.
 */
package com.zalbetia.mxo.internal.phoneconfiguration

import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.Dimensions

internal sealed class PhoneConfigurationAction {

  data class PhoneConfigurationUpdateOrientation(
    val orientation: Orientation
  ) : PhoneConfigurationAction()

  /**
   * A null value clears any stored dimensions.
   */
  data class PhoneConfigurationUpdateDimensions(
    val dimensions: Dimensions?
  ) : PhoneConfigurationAction()
}
