/*
 * Exposes identity transfer as top-level functions and a property merged into the ZalbetiaMXO JVM
 * facade: reading and writing the transfer configuration, passing incoming links to a deep-link
 * handler, and rewriting outgoing links through a URI generator. The property accessors and the
 * extension functions first check MXODisabled, then look up their collaborator in
 * ServiceLocator.instance. If the lookup yields nothing of the right type, they do nothing or
 * return null. The configuration is split between two holders: the disabled flag lives in the
 * state Store and is changed by dispatching an action, while the include and exclude matcher sets
 * live on an IdentityTransferIncludeExclude object. Failures are logged through the located
 * Logger, with Logger.Companion as fallback, and are rethrown only where a throwErrors argument is
 * true.
 */
@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import android.net.Uri
import com.zalbetia.mxo.identitytransfer.MXOIdentityTransferConfiguration
import com.zalbetia.mxo.identitytransfer.MXOIdentityTransferUriMatcher
import com.zalbetia.mxo.identitytransfer.mxoIdentityTransferConfiguration
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferDeepLinkHandler
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIncludeExclude
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUriGenerator
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUriMatcher
import com.zalbetia.mxo.internal.identity.transfer.state.IdentityTransferAction
import com.zalbetia.mxo.internal.identity.transfer.state.selectIsIdentityTransferDisabled
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import java.net.URI
import java.net.URL

/**
 * Reading builds a fresh configuration snapshot from current state on every access, and writing
 * pushes the value into the store and the include/exclude holder. Neither accessor passes
 * exceptions on: errors are logged, and the getter then yields null.
 */
public var identityTransferConfiguration: MXOIdentityTransferConfiguration?
  get() =
      try {
        // The exception thrown here is caught by the Throwable branch below, so a disabled SDK
        // makes the getter log an error and return null instead of failing.
        if (MXODisabled.isDisabled) {
          val message =
              "MXO is in a disabled state. This may occur if this app was not loaded from the " +
                  "Google Play Store but was instead side loaded or critical portions of the " +
                  "SDK are missing."
          throw IllegalArgumentException(message)
        }

        // If ServiceLocator.instance is null the chain stops and state is null. A missing or
        // wrongly typed store falls back to Store.EMPTY_STORE, and its state is used only if it is
        // a ThunderheadState.
        val state =
            ServiceLocator.instance
                ?.let { it.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE }
                ?.state as? ThunderheadState

        if (state != null) {
          // The flag is read from the store through a selector, while both lists come from the
          // include/exclude holder, so the snapshot reflects those two sources at the moment of
          // the call.
          mxoIdentityTransferConfiguration {
            disableIdentityTransfer = selectIsIdentityTransferDisabled(state)

            // A missing holder gives an empty set through orEmpty instead of null. Each internal
            // matcher becomes the public matcher of the same kind with the same value, and toSet
            // drops entries that compare equal.
            includeList =
                (ServiceLocator.instance?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INCLUDE_EXCLUDE)
                        as? IdentityTransferIncludeExclude)
                    ?.includeList
                    .orEmpty()
                    .map {
                      // This when has no else branch, so as an expression it must cover every
                      // subtype the compiler knows. Adding a matcher kind means extending this
                      // mapping and its three counterparts.
                      when (it) {
                        is IdentityTransferUriMatcher.ExactMatch ->
                            MXOIdentityTransferUriMatcher.ExactMatch(it.value)

                        is IdentityTransferUriMatcher.RegexMatch ->
                            MXOIdentityTransferUriMatcher.RegexMatch(it.value)
                      }
                    }
                    .toSet()

            // Same conversion as the include list, applied to excludeList.
            excludeList =
                (ServiceLocator.instance?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INCLUDE_EXCLUDE)
                        as? IdentityTransferIncludeExclude)
                    ?.excludeList
                    .orEmpty()
                    .map {
                      when (it) {
                        is IdentityTransferUriMatcher.ExactMatch ->
                            MXOIdentityTransferUriMatcher.ExactMatch(it.value)

                        is IdentityTransferUriMatcher.RegexMatch ->
                            MXOIdentityTransferUriMatcher.RegexMatch(it.value)
                      }
                    }
                    .toSet()
          }
        } else {
          // No locator or no usable state means there is no configuration to report. Callers see
          // this the same way as a logged error: as null.
          null
        }
      } catch (exception: MXOException) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(exception)
        null
      } catch (throwable: Throwable) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
            .error(throwable)
        // Catches everything else, including the disabled-state IllegalArgumentException thrown
        // above.
        null
      }
  set(value) {
    try {
      // As in the getter, this exception is caught and logged below, and the assignment then has
      // no effect.
      if (MXODisabled.isDisabled) {
        val message =
            "MXO is in a disabled state. This may occur if this app was not loaded from the " +
                "Google Play Store but was instead side loaded or critical portions of the " +
                "SDK are missing."
        throw IllegalArgumentException(message)
      }

      // Assigning null resets the flag to false and, below, both lists to empty sets. The flag is
      // dispatched before the lists are written, so an exception in a later step leaves the flag
      // updated but the lists as they were.
      ServiceLocator.instance
          ?.let { it.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE }
          ?.dispatch(
              IdentityTransferAction.UpdateIdentityTransferDisabled(
                  disable = value?.disableIdentityTransfer ?: false))

      (ServiceLocator.instance?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INCLUDE_EXCLUDE) as?
              IdentityTransferIncludeExclude)
          ?.includeList =
          value
              ?.includeList
              .orEmpty()
              .map {
                // Reverse mapping, from each public matcher to the internal matcher of the same
                // kind and value, under the same exhaustiveness rule as the getter.
                when (it) {
                  is MXOIdentityTransferUriMatcher.ExactMatch ->
                      IdentityTransferUriMatcher.ExactMatch(it.value)

                  is MXOIdentityTransferUriMatcher.RegexMatch ->
                      IdentityTransferUriMatcher.RegexMatch(it.value)
                }
              }
              .toSet()

      (ServiceLocator.instance?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INCLUDE_EXCLUDE) as?
              IdentityTransferIncludeExclude)
          ?.excludeList =
          value
              ?.excludeList
              .orEmpty()
              .map {
                when (it) {
                  is MXOIdentityTransferUriMatcher.ExactMatch ->
                      IdentityTransferUriMatcher.ExactMatch(it.value)

                  is MXOIdentityTransferUriMatcher.RegexMatch ->
                      IdentityTransferUriMatcher.RegexMatch(it.value)
                }
              }
              .toSet()
    } catch (exception: MXOException) {
      (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(exception)
    } catch (throwable: Throwable) {
      (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
          .error(throwable)
    }
  }

/**
 * Builds a configuration from the builder block, applies it through the
 * identityTransferConfiguration setter, and returns the built object whether or not applying it
 * succeeded. The default empty block applies the builder's defaults.
 */
public fun mxoConfigureIdentityTransfer(
    initializer: MXOIdentityTransferConfiguration.Builder.() -> Unit = { /* empty */}
) =
    mxoIdentityTransferConfiguration(initializer = initializer).also {
      identityTransferConfiguration = it
    }

/**
 * A null receiver returns at once, before the disabled check, so nothing is logged. Otherwise the
 * link goes to the located deep-link handler with false as its second argument. With no handler
 * registered, the call is skipped silently.
 */
public fun Uri?.process(throwErrors: Boolean = false) {
  if (this == null) return
  try {
    if (MXODisabled.isDisabled) {
      val message =
          "MXO is in a disabled state. This may occur if this app was not loaded from the " +
              "Google Play Store but was instead side loaded or critical portions of the " +
              "SDK are missing."
      throw IllegalArgumentException(message)
    }

    (ServiceLocator.instance?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_DEEP_LINK_HANDLER)
            as? IdentityTransferDeepLinkHandler)
        ?.handleDeepLink(this, false)
  } catch (exception: MXOException) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(exception)
    // With throwErrors true the exception is rethrown after logging, so the caller both finds it
    // in the log and receives it as a throw.
    if (throwErrors) throw exception
  } catch (throwable: Throwable) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
        .error(throwable)
    // This also rethrows the disabled-state IllegalArgumentException when throwErrors is true.
    if (throwErrors) throw throwable
  }
}

/**
 * Converts a java.net.URI to an android Uri through its string form and reuses the Uri overload.
 */
public fun URI?.process(throwErrors: Boolean = false) {
  if (this == null) return
  try {
    if (MXODisabled.isDisabled) {
      val message =
          "MXO is in a disabled state. This may occur if this app was not loaded from the " +
              "Google Play Store but was instead side loaded or critical portions of the " +
              "SDK are missing."
      throw IllegalArgumentException(message)
    }

    // The inner call runs with its default throwErrors of false, so failures inside deep-link
    // handling are logged there and never reach these catch blocks. Only the disabled check and
    // the conversion itself are subject to this function's throwErrors.
    Uri.parse(toString()).process()
  } catch (exception: MXOException) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(exception)
    if (throwErrors) throw exception
  } catch (throwable: Throwable) {
    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
        .error(throwable)
    if (throwErrors) throw throwable
  }
}

/**
 * Returns null both when no URI generator is registered and when an error is swallowed, so the
 * result alone does not tell the two cases apart.
 */
public fun Uri.generateIdentityTransferUri(throwErrors: Boolean = false): Uri? =
    try {
      if (MXODisabled.isDisabled) {
        val message =
            "MXO is in a disabled state. This may occur if this app was not loaded from the " +
                "Google Play Store but was instead side loaded or critical portions of the " +
                "SDK are missing."
        throw IllegalArgumentException(message)
      }

      (ServiceLocator.instance?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URI_GENERATOR)
              as? IdentityTransferUriGenerator)
          ?.generateIdentityTransferUri(uri = this)
    } catch (exception: MXOException) {
      (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(exception)
      if (throwErrors) throw exception
      else null
    } catch (throwable: Throwable) {
      (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
          .error(throwable)
      if (throwErrors) throw throwable
      else null
    }

/**
 * Same shape as the Uri overload, but keeps java.net.URI throughout and delegates to the
 * generator's URI overload.
 */
public fun URI.generateIdentityTransferUri(throwErrors: Boolean = false): URI? =
    try {
      if (MXODisabled.isDisabled) {
        val message =
            "MXO is in a disabled state. This may occur if this app was not loaded from the " +
                "Google Play Store but was instead side loaded or critical portions of the " +
                "SDK are missing."
        throw IllegalArgumentException(message)
      }

      (ServiceLocator.instance?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URI_GENERATOR)
              as? IdentityTransferUriGenerator)
          ?.generateIdentityTransferUri(uri = this)
    } catch (exception: MXOException) {
      (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(exception)
      if (throwErrors) throw exception
      else null
    } catch (throwable: Throwable) {
      (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
          .error(throwable)
      if (throwErrors) throw throwable
      else null
    }

/**
 * Same pattern for java.net.URL, calling the generator's generateIdentityTransferUrl instead.
 */
public fun URL.generateIdentityTransferUrl(throwErrors: Boolean = false): URL? =
    try {
      if (MXODisabled.isDisabled) {
        val message =
            "MXO is in a disabled state. This may occur if this app was not loaded from the " +
                "Google Play Store but was instead side loaded or critical portions of the " +
                "SDK are missing."
        throw IllegalArgumentException(message)
      }

      (ServiceLocator.instance?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URI_GENERATOR)
              as? IdentityTransferUriGenerator)
          ?.generateIdentityTransferUrl(url = this)
    } catch (exception: MXOException) {
      (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(exception)
      if (throwErrors) throw exception
      else null
    } catch (throwable: Throwable) {
      (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion)
          .error(throwable)
      if (throwErrors) throw throwable
      else null
    }

/**
 * Plain-function forms of the extensions above, each using the default throwErrors of false.
 * Errors are therefore logged and turned into null instead of being thrown.
 */
public fun generateIdentityTransferUri(uri: Uri): Uri? = uri.generateIdentityTransferUri()

public fun generateIdentityTransferUri(uri: URI): URI? = uri.generateIdentityTransferUri()

public fun generateIdentityTransferUrl(url: URL): URL? = url.generateIdentityTransferUrl()

/**
 * The nullable parameter lets a null argument pass straight to the extension, which returns
 * without doing anything.
 */
public fun process(uri: Uri?) = uri.process()

public fun process(uri: URI?) = uri.process()
