/*
 * Converts each capture-attributes action into an interaction send-properties action with the same
 * interaction and properties, mapped on the default dispatcher. An exception from upstream is
 * logged and ends the output flow.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.capture.CaptureAction
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal fun captureAttributeEpic(coroutineDispatchers: CoroutineDispatchers): Epic<ThunderheadState> {
    // The third lambda argument is unused, so the output depends only on the incoming actions and
    // the locator's logger.
    return Epic<ThunderheadState> { locator, actions, _ ->
        actions.filterIsInstance<CaptureAction.CaptureAttributes>()
            .map {
                // The flowOn below moves this mapping and the filter onto the default dispatcher;
                // catch sits downstream of it and so also sees their errors.
                InteractionAction.InteractionSendProperties(it.interaction, it.properties)
            }
            .flowOn(coroutineDispatchers.default)
            .catch { e ->
                (
                    locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                        ?: Logger
                    ).error(e)
            }
    }
}
