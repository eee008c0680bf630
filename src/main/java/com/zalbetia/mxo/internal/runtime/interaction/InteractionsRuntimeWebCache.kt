/*
 * Write and read contract: writes require a path, while reads accept a null path and may find no
 * cached answer.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.runtime.interaction.objects.BaseResponse

/**
 * Keeps the last track interaction answer of each interaction path, for the legacy engine's
 * listeners and captures.
 */
internal interface InteractionsRuntimeWebCache {

    fun cacheTrackInteractionResponse(interactionPath: String, response: BaseResponse)

    fun getCachedTrackInteractionResponse(interactionPath: String?): BaseResponse?
}
