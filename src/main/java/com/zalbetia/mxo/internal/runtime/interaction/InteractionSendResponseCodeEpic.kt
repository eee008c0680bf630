/*
 * Listens for response-code actions and re-emits each usable one as a property-send action for the
 * same interaction, so the code travels the same path as other properties. An action is dropped
 * with no output when its code is null or empty, or when the interaction's URI is null or renders
 * as an empty string. Any exception in the stream is logged through the located logger, or through
 * Logger itself if none is found, and then ends the flow. The mapping runs on the default
 * dispatcher.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction.InteractionSendProperties
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction.InteractionSendResponseCode
import com.zalbetia.mxo.internal.runtime.toProperties
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

// Turns a response code into a property send for interactions that have a code and a URI.
internal fun interactionSendResponseCodeEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { serviceLocator, actions, _ ->
        actions
            .filterIsInstance<InteractionSendResponseCode>()
            .mapNotNull { sendResponseCode ->
                if (!sendResponseCode.code.isNullOrEmpty() && !sendResponseCode.interaction.uri?.toString().isNullOrEmpty()) {
                    // The code becomes the only property, under the _RESP_CODE_ key; for example,
                    // code "200" gives the map {_RESP_CODE_=200} before conversion.
                    val responseCodeRequest = mapOf("_RESP_CODE_" to sendResponseCode.code)
                    InteractionSendProperties(sendResponseCode.interaction, responseCodeRequest.toProperties())
                } else {
                    // Returning null makes mapNotNull skip the action, so nothing is emitted for
                    // it.
                    null
                }
            }
            .catch { error ->
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .error(error)
            }
            .flowOn(epicDispatchers.default)
    }
