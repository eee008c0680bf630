/*
 * Lets callers read and clear the profile's tid, both through the state store from the service
 * locator. One file-level lock serializes getTid and clearTid, so a read through these functions
 * never overlaps a clear. Errors are logged and rethrown only when throwErrors is true; otherwise
 * getTid reports a failure as an empty string.
 */
@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.identity.IdentityAction
import com.zalbetia.mxo.internal.identity.IdentitySelectors
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Shared only by getTid and clearTid, it makes store lookup plus read or dispatch a single guarded
 * step.
 */
private val lock: ReentrantLock = ReentrantLock()

/**
 * Function to return the [String] tid value from the thunderhead profile
 * If null it will return an empty string
 */
@JvmOverloads
public fun getTid(throwErrors: Boolean = false): String {
  // Null covers both a missing tid and a failure; the final return turns either into an empty
  // string.
  var result: String? = null
  try {
    require(!MXODisabled.isDisabled) {
      "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
    }

    result = lock.withLock {
      val store: Store<ThunderheadState> = ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

      IdentitySelectors.selectIdentityTidRaw(store.state)
    }
  } catch (e: MXOException) {
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.log(e)
    if (throwErrors) {
      throw e
    }
  } catch (t: Throwable) {
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.error(t)
    // The IllegalArgumentException from require lands here. With throwErrors false, getTid logs it
    // and returns an empty string; with true, it escapes to the caller.
    if (throwErrors) {
      throw t
    }
  }
  return result ?: ""
}

/**
 * Function to clear profile and delete Tid
 */
@JvmOverloads
public fun clearTid(throwErrors: Boolean = false) {
  try {
    require(!MXODisabled.isDisabled) {
      "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
    }

    lock.withLock {
      val store: Store<ThunderheadState> = ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

      // Clearing is requested as a store action, so its effect depends on how the store handles
      // IdentityClearUserProfile.
      store.dispatch(IdentityAction.IdentityClearUserProfile)
    }
  } catch (e: MXOException) {
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.log(e)
    if (throwErrors) {
      throw e
    }
  } catch (t: Throwable) {
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.error(t)
    if (throwErrors) {
      throw t
    }
  }
}
