/*
 * Holds the propositions list screen's data: the loaded propositions, an optional name filter and
 * the selected proposition, each null by default.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

internal data class PropositionsListState(
    val propositions: List<Proposition>? = null,
    val displayFilterByName: Name? = null,
    val selectedProposition: Proposition? = null
)
