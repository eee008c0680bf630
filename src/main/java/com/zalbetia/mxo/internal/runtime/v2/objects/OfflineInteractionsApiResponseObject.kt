/*
 * Serializable holder for an optional list of interaction responses; if the field is absent from
 * the input, it decodes to null.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal class OfflineInteractionsApiResponseObject(
  val interactionResponses: List<InteractionApiResponseObject>? = null
)
