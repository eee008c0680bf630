/*
 * Serializable pairing of an asset with a proposition, under a name that defaults to empty.
 */
package com.zalbetia.mxo.internal.runtime.actions

import com.zalbetia.mxo.internal.runtime.assets.Asset
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import kotlinx.serialization.Serializable

@Serializable
internal data class Action(
  val name: String = "",
  val asset: Asset,
  val proposition: Proposition,
)
