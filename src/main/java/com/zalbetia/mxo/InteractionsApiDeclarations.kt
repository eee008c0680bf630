/*
 * Hands an interaction response back to the SDK so that its result is sent through the state
 * store. The extension refuses to run when the SDK is disabled, when no service locator exists or
 * when the state shows design-time mode. It needs both a non-null receiver and brand interaction
 * data before it dispatches InteractionSendResult. Errors pass through two nested handlers: the
 * inner one logs and optionally rethrows, and the outer one logs again and turns an MXOException
 * into an SDK error for the caller.
 */
@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import com.zalbetia.mxo.interactions.MXOInteractionResponse
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction
import com.zalbetia.mxo.internal.runtime.interactions.toMxoSdkError
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Function that will accept the [MXOInteractionResponse] and process it
 *
 * Fails if the SDK is in admin mode or if the response has no brand interaction data.
 *
 * @param throwErrors whether errors are rethrown after being logged
 */
@JvmOverloads
public fun MXOInteractionResponse?.process(throwErrors: Boolean = false) {
  try {
    try {
      require(!MXODisabled.isDisabled) {
        "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
      }

      // Unlike the other lookups here, a missing locator is an error rather than a fallback to the
      // empty store.
      val serviceLocator: ServiceLocator = ServiceLocator.instance
        ?: throw MXOException(
          NullPointerException("ServiceLocator"),
          SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
          "ServiceLocator",
        )
      val store: Store<ThunderheadState> = serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

      val state = store.state as ThunderheadState
      // Design-time state blocks sending and is reported with the admin-mode system code.
      if (sdkModeIsInDesignTime(state)) {
        throw MXOException(systemCode = SystemCodeInteraction.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
      }

      val dispatchStore: Store<ThunderheadState> = ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
      if (this != null) {
        val brandInteractionData = brandInteractionData
        if (brandInteractionData != null) {
          dispatchStore.dispatch(
            InteractionAction.InteractionSendResult(customerInteractionData, brandInteractionData, false)
          )
          // Returning here skips the throw below, which is reached when the receiver or its brand
          // data is null.
          return
        }
      }
      throw MXOException(NullPointerException("BrandInteractionData"))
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
        // The Throwable is rethrown unchanged, but the outer handler catches only Exception, so a
        // non-Exception Throwable such as an Error leaves after a single log entry.
        throw t
      }
    }
  } catch (e: MXOException) {
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.log(e.systemCode, e.cause, *e.messageArgs.toTypedArray())
    if (throwErrors) {
      // Only with throwErrors true does anything reach the outer handlers, so this logs the same
      // failure a second time and converts it before rethrowing.
      throw e.toMxoSdkError()
    }
  } catch (e: Exception) {
    val logger: Logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    logger.error(e)
    if (throwErrors) {
      throw e
    }
  }
}
