@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.optout.OptOutAction
import com.zalbetia.mxo.internal.optout.OptOutConfiguration
import com.zalbetia.mxo.internal.optout.getCurrentOptOutConfiguration
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.store
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOptOut
import com.zalbetia.mxo.optout.MXOOptInOptions
import com.zalbetia.mxo.optout.MXOOptOutConfiguration
import com.zalbetia.mxo.optout.mxoOptOutConfiguration

/**
 * Returns (or sets) the currently active opt-out configuration, including whether
 * [city/country detection][MXOOptInOptions.CITY_COUNTRY_DETECTION] is opted out.
 *
 * Setting `null` applies the default opt-out configuration.
 */
var optOutConfiguration: MXOOptOutConfiguration?
  get() = runCatchingMXOInternal(default = { null }) {
    // Null here means the state holds no opt-out configuration, which is logged as a load failure
    // below.
    val config = getCurrentOptOutConfiguration(ServiceLocator.instance.store.state)

    // Falls back to the companion logger when no service locator exists or no logger is
    // registered.
    val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion

    when {
      config != null -> logger.log(
        SystemCodeOptOut.GET_OPT_OUT_SUCCESS,
        null,
        config.optOut,
        !config.optInOptions.contains(MXOOptInOptions.CITY_COUNTRY_DETECTION)
      )
      else -> logger.log(SystemCodeOptOut.LOAD_OPT_OUT_FAILURE, null)
    }

    config
  }
  set(value) = catchingMXOInternal {
    // A null value becomes the default OptOutConfiguration, not a cleared one.
    val config = if (value == null) {
      OptOutConfiguration()
    } else {
      // The public opt-in set is inverted here: city/country detection is opted out exactly when
      // it is missing from optInOptions.
      OptOutConfiguration(value.optOut, !value.optInOptions.contains(MXOOptInOptions.CITY_COUNTRY_DETECTION))
    }

    // The update is dispatched to the store before logging, so the success code is logged only if
    // dispatch did not throw.
    ServiceLocator.instance.store.dispatch(OptOutAction.OptOutUpdate(config))

    val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion

    logger.log(
      SystemCodeOptOut.SET_OPT_OUT_SUCCESS,
      null,
      config.optOut,
      config.optOutCityCountryDetection
    )
  }

/**
 * Generates an opt out configuration for the Medalla MXO SDK.
 *
 * This is a convenience function equivalent to:
 *
 * ```kotlin
 * optOutConfiguration = mxoOptOutConfiguration {
 *   // Replace portions of the opt out settings based on the initializer
 * }
 * ```
 *
 * @see com.zalbetia.mxo.optout.mxoOptOutConfiguration
 */
fun mxoConfigureOptOut(
  /** Configuration initialization block. See [mxoOptOutConfiguration] for details on how its members are used to create a configuration. */
  initializer: MXOOptOutConfiguration.Builder.() -> Unit = {}
): MXOOptOutConfiguration = mxoOptOutConfiguration(initializer).also { config -> optOutConfiguration = config }
