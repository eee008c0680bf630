/*
 * Decides whether the design-time layer may load interaction context by combining touchpoint
 * creation, workspace fetching and interaction-configuration loading flags from ThunderheadState
 * with the current SDK mode.
 */
package com.zalbetia.mxo.internal.designtime

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsSelectors
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceIsFetching
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationSelectors
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

internal object DesignTimeSelectors {

  /**
   * True only when all three loading flags are false, for example false, false, false gives true,
   * while any single true gives false.
   */
  private val noPendingRequests = createSafeSelector(
    TouchpointsSelectors.selectIsCreatingTouchpoint,
    selectWorkspaceIsFetching,
    InteractionConfigurationSelectors.selectDesignTimeIsInteractionConfigLoading,
  ) { isCreatingTouchpoint, workspaceIsFetching, designTimeIsInteractionConfigLoading ->
    !isCreatingTouchpoint && !workspaceIsFetching && !designTimeIsInteractionConfigLoading
  }

  /**
   * Additionally requires the SDK mode to differ from RUNTIME, so in runtime mode this stays false
   * even with nothing pending.
   */
  val designTimeCanLoadInteractionContext: Selector<ThunderheadState, Boolean> =
    createSafeSelector(
      noPendingRequests,
      selectSdkMode,
    ) { noPendingRequests, sdkMode ->
      noPendingRequests && sdkMode != SdkMode.RUNTIME
    }
}
