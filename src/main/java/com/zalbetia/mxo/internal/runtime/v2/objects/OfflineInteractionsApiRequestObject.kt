/*
 * Serializable wrapper that carries an optional list of offline interaction requests, null by
 * default.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class OfflineInteractionsApiRequestObject(
  val interactionRequests: List<OfflineInteractionApiRequestObject>? = null
)
