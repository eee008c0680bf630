/*
 * Declares what the propositions list view must show: the propositions, the customer attributes
 * and the selected one of each, where both selection setters accept null, plus a replacement of
 * the list with parent propositions.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface PropositionListView : UiView {
    fun setPropositions(propositions: List<Proposition>)
    fun setCustomerAttributes(customerAttributes: List<CustomerAttribute>)
    fun setSelectedCustomerAttribute(customerAttribute: CustomerAttribute?)
    fun setSelectedProposition(proposition: Proposition?)

    fun updatePropositionAdapterToParents(propositions: List<Proposition>)
}
