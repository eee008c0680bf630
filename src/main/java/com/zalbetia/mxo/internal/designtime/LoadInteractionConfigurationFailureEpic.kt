package com.zalbetia.mxo.internal.designtime

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.dialog.state.DialogAction
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationAction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Whenever the interaction configuration fails, show a dialog to the user.
 */
internal fun designTimeLoadInteractionConfigurationFailureEpic(
  coroutineDispatchers: CoroutineDispatchers,
): Epic<ThunderheadState> =
  Epic { _, actions, _ ->
    actions
      .filterIsInstance<InteractionConfigurationAction.FetchAllFailure>()
      .map { DialogAction.DialogShow(it.systemCode, it.cause) }
      .flowOn(coroutineDispatchers.default)
  }
