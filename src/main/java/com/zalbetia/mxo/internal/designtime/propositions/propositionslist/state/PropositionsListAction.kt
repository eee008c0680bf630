/*
 * Actions that replace the proposition list, the selected proposition or the name filter, or clear
 * the whole list state.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

internal sealed class PropositionsListAction {
    data class UpdatePropositions(val propositions: List<Proposition>) : PropositionsListAction()
    /**
     * Accepts null, as UpdateFilterByName does for its name.
     */
    data class UpdateSelectedProposition(val proposition: Proposition?) : PropositionsListAction()
    data class UpdateFilterByName(val name: Name?) : PropositionsListAction()
    object ClearState : PropositionsListAction()
}
