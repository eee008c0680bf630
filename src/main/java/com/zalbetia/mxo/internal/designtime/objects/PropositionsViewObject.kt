/*
 * Serializable holder for an optional propositions list, which is null when the field is absent.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class PropositionsViewObject(val propositions: List<PropositionViewObject>? = null)
