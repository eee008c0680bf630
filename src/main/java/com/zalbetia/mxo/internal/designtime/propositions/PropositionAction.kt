/*
 * Actions the propositions reducer handles: loading flags for propositions and attributes,
 * failures that record an error, and a reset that clears the whole propositions state.
 */
package com.zalbetia.mxo.internal.designtime.propositions

internal sealed class PropositionAction {

    data class PropositionsLoading(val isLoading: Boolean) : PropositionAction()

    data class PropositionsLoadingFailure(val throwable: Throwable) : PropositionAction()

    data class AttributesLoading(val isLoading: Boolean) : PropositionAction()

    data class AttributesLoadingFailure(val throwable: Throwable) : PropositionAction()

    object ClearPropositionState : PropositionAction()
}
