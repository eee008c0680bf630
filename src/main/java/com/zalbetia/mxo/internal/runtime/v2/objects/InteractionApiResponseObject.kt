/*
 * Interaction response body: directive sets plus the status fields that ApiResponseObject
 * requires.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal class InteractionApiResponseObject(
    val tid: TidObject? = null,
    val session: InteractionSessionObject? = null,
    val trackers: Set<TrackDirectiveObject> = emptySet(),
    val captures: Set<CaptureDirectiveObject> = emptySet(),
    val optimizations: Set<OptimizationDirectiveObject> = emptySet(),
    override val statusMessage: StatusMessageObject? = null,
    override val statusCode: StatusCodeObject = StatusCodeObject()
) : ApiResponseObject()
