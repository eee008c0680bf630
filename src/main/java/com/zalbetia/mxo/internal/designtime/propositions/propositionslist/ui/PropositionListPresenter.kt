/*
 * Declares what the propositions list presenter takes from its view: parent propositions to add, a
 * chosen customer attribute, a name search mask that may be null, and a selected proposition.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface PropositionListPresenter : UiPresenter<PropositionListView> {
    fun addParentPropositions(proposition: List<Proposition>)
    fun onCustomerAttributeSelected(customerAttribute: CustomerAttribute)
    fun onSearch(searchMask: Name?)
    fun onPropositionSelected(proposition: Proposition)
}
