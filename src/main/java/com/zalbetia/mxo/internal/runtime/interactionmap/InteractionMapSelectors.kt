/*
 * Derives interaction-map facts from the shared ThunderheadState through chained selectors, each
 * reading the root slice or combining other selectors. On top of the stored map and its ETag, it
 * builds load, fetch and persist permission flags from configuration validity, SDK mode, network
 * and lifecycle state. It also provides a predicate that decides whether an interaction's path is
 * covered by the map, and the data-source key used for map requests.
 */
@file:JvmName("InteractionMapSelectors")
@file:Suppress("UNCHECKED_CAST")

package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.activitylifecycle.activityLifecycleAppWasInTheBackground
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.configurationTouchpointWithAndroidScheme
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelected
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.sdkModeIsInPreview
import com.zalbetia.mxo.internal.configuration.sdkModeIsInRuntime
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap

private val root = Selector<ThunderheadState, InteractionMapState?> { state ->
  state?.interactionMapState
}

val selectInteractionMap = root.createUnsafeSelector {
  it?.interactionMap
}

internal val selectInteractionMapETag = selectInteractionMap.createUnsafeSelector {
  it?.eTag
}

/**
 * A missing interaction-map state counts as not loaded.
 */
val selectInteractionMapHasLoadedOnce = root.createSafeSelector {
  it?.hasLoadedOnce ?: false
}

val selectInteractionMapHasFetchedOnce = root.createSafeSelector {
  it?.hasFetchedOnce ?: false
}

private val interactionMapHasWildcard =
  selectInteractionMap.createSafeSelector {
    // Only an entry equal to exactly this pattern counts as a wildcard; other catch-all patterns
    // are handled later by the per-path regex loop.
    it?.configuredInteractions?.contains(ConfiguredInteraction("/.*/?")) ?: false
  }

/**
 * For example, in runtime with a map already loaded and no return from the background, this gives
 * false.
 */
private val interactionMapLoadAllowedInRuntime =
  createSafeSelector(
    selectInteractionMapHasLoadedOnce,
    activityLifecycleAppWasInTheBackground,
    sdkModeIsInRuntime
  ) { hasLoadedOnce, appWasInTheBackground, isInRuntime ->
    isInRuntime && (!hasLoadedOnce || appWasInTheBackground)
  }

/**
 * Preview mode skips the runtime load conditions but still needs a valid configuration.
 */
val interactionMapCanPerformLoad =
  createSafeSelector(
    configurationIsValid,
    sdkModeIsInPreview,
    interactionMapLoadAllowedInRuntime
  ) { isValid, isInPreview, loadAllowedInRuntime ->
    isValid && (isInPreview || loadAllowedInRuntime)
  }

internal val interactionMapCanFetch =
  createSafeSelector(
    configurationIsValid,
    selectNetworkHasInternet
  ) { isValid, hasInternet ->
    isValid && hasInternet
  }

internal val interactionMapCanPersist =
  createSafeSelector(
    configurationIsValid,
    sdkModeIsInRuntime
  ) { isValid, isInRuntime ->
    isValid && isInRuntime
  }

/**
 * Yields a predicate, so callers can test each interaction against the map captured in this state.
 */
internal val interactionMapInteractionInMap =
  createSafeSelector(
    interactionMapHasWildcard,
    selectInteractionMap
  ) { hasWildcard, interactionMap ->
    l@{ interaction: Interaction ->
      if (hasWildcard) return@l true
      // Having no map, or a map without a configured list, allows every interaction.
      if (interactionMap == null) return@l true
      val configuredInteractions = interactionMap.configuredInteractions ?: return@l true
      // A null URI or path matches no pattern, so it falls through to false.
      val path = interaction.uri?.path
      for (configInteraction in configuredInteractions) {
        val pattern = configInteraction.value
        try {
          // The whole path must match: the pattern "/home" accepts "/home" but not "/home/x".
          if (path?.let { pattern.toRegex().matches(it) } == true) return@l true
        } catch (exp: Exception) {
          // A pattern that fails to compile becomes an MXOException that carries the path and the
          // pattern.
          throw MXOException(exp, SystemCodeInteractionMap.ERROR_CHECKING_ALLOWED, path, pattern, exp.message.orEmpty())
        }
      }
      // An empty configured list also ends here and rejects the interaction.
      false
    }
  }

internal val interactionMapPriorityDataSourceKey =
  createSafeSelector(
    selectConfigurationThinstance,
    configurationTouchpointWithAndroidScheme,
    selectConfigurationSiteKey,
    releaseCurrentlySelected,
    selectInteractionMapETag,
    sdkModeIsInPreview
  ) { thinstance, touchpointUri, siteKey, data, eTag, isInPreview ->
    // The ETag is not sent while in preview mode
    val lastVisitorETag = if (!isInPreview) eTag else null
    // Without an Android-scheme touchpoint URI, the key has no touchpoint.
    val touchpoint = touchpointUri?.let { Touchpoint(uri = it) }
    // The release ID is null when no release is selected.
    val dataKey = data?.id

    InteractionMapDataSourceKey(
      thinstance = thinstance,
      siteKey = siteKey,
      touchpoint = touchpoint,
      eTag = lastVisitorETag,
      releaseId = dataKey
    )
  }
