/*
 * Reads and writes the SDK configuration through the state store found in the service locator.
 * getConfiguration derives an MXOConfiguration from the store's current state. setConfiguration
 * turns the public object into an internal Configuration and dispatches it as an update.
 * mxoConfigure fills a builder and hands the result to setConfiguration. Both accessors check the
 * disabled state first and never throw: every error is logged and swallowed, so callers see null
 * or no effect.
 */
@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import com.zalbetia.mxo.configuration.MXOConfiguration
import com.zalbetia.mxo.configuration.MXOMode
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.configuration.Configuration
import com.zalbetia.mxo.internal.configuration.Mode
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.configurationUpdate
import com.zalbetia.mxo.internal.configuration.currentMxoConfiguration
import com.zalbetia.mxo.internal.configuration.thinstanceWithHttps
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Function to get the [MXOConfiguration] currently set
 *
 * @return [MXOConfiguration] - the current [MXOConfiguration] object
 */
public fun getConfiguration(): MXOConfiguration? {
  // Stays null if any step throws, so null means either no configuration or a failure that was
  // only logged.
  var result: MXOConfiguration? = null

  try {
    require(!MXODisabled.isDisabled) {
      "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
    }

    // With no locator or no registered store this falls back to Store.EMPTY_STORE instead of
    // failing.
    val store: Store<ThunderheadState> = ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

    result = currentMxoConfiguration(store.state)
  } catch (e: MXOException) {
    // The logger is looked up inside the catch and falls back to the Logger object when the
    // locator is missing.
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.log(e)
  } catch (t: Throwable) {
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.error(t)
  }

  return result
}

/*
 * Function to set the [MXOConfiguration]
 *
 * @param value - the new [MXOConfiguration] object
 */
public fun setConfiguration(value: MXOConfiguration?) {
  try {
    require(!MXODisabled.isDisabled) {
      "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
    }

    // A null value becomes a default Configuration() rather than keeping the old one, and any mode
    // other than ADMIN maps to USER. The site key and touchpoint are wrapped only when present.
    val configuration: Configuration =
      if (value != null) {
        Configuration(
          value.siteKey?.let { SiteKey(it) },
          value.touchpoint?.let { Touchpoint(uri = it) },
          value.thinstanceWithHttps,
          if (value.mode == MXOMode.ADMIN) Mode.ADMIN else Mode.USER,
        )
      } else {
        Configuration()
      }

    val store: Store<ThunderheadState> = ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

    // Dispatching is the only write path here; when the locator is missing, the update goes to
    // EMPTY_STORE.
    store.dispatch(configurationUpdate(configuration))
  } catch (e: MXOException) {
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.log(e)
  } catch (t: Throwable) {
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.error(t)
  }
}

/**
 * Function to set the [MXOConfiguration]
 *
 * @param [initializer] - [MXOConfiguration.Builder] to define the content parameters
 */
public fun mxoConfigure(initializer: MXOConfiguration.Builder.() -> Unit = {}): MXOConfiguration =
  MXOConfiguration.Builder().also(initializer).build().also { setConfiguration(it) }
