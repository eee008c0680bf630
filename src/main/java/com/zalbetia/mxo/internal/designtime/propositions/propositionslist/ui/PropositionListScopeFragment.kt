/*
 * Shows propositions and customer attributes in one list and forwards selections, searches and
 * steps into child propositions to a presenter located through ServiceLocator. createPresenter
 * supplies the presenter, and onPresenterCreated attaches it and starts the debounced search; that
 * search reads the component made in onBindingCreated, so if the presenter arrives while
 * searchComponent is still null no queries are ever collected. Each selection setter clears the
 * other adapter's selection.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui.CustomerAttributesListAdapter
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.ui.binding.SearchableListViewBinding
import com.zalbetia.mxo.internal.ui.components.search.UiComponentSearch
import com.zalbetia.mxo.internal.ui.components.search.UiComponentSearchImpl
import com.zalbetia.mxo.internal.ui.getLogger
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Proposition list fragment: the propositions (a chevron opens a proposition's children) followed
 * by the customer attributes a captured activity can take its proposition from.
 */
@OptIn(FlowPreview::class)
internal class PropositionListScopeFragment :
    UiViewBaseScopeFragment<PropositionListView, PropositionListPresenter, SearchableListViewBinding>(),
    PropositionListView {

    /**
     * The child-selection callback refers to propositionListAdapter from inside its own
     * initializer, which works because it only runs on a click, after lazy has stored the adapter.
     */
    private val propositionListAdapter: PropositionListAdapter by lazy {
        PropositionListAdapter(
            onPropositionSelected = { presenter?.onPropositionSelected(it) },
            onChildPropositionSelected = { proposition ->
                // The shown level is kept by the presenter so back steps up to it.
                presenter?.addParentPropositions(propositionListAdapter.propositions)
                propositionListAdapter.propositions = proposition.children
            },
        )
    }

    /**
     * Lazy because requireContext() throws while the fragment is not attached to a context.
     */
    private val customerAttributesListAdapter by lazy {
        CustomerAttributesListAdapter(requireContext()) { presenter?.onCustomerAttributeSelected(it) }
    }

    /**
     * Set in onBindingCreated, read in onPresenterCreated.
     */
    private var searchComponent: UiComponentSearch<*>? = null

    override fun setPropositions(propositions: List<Proposition>) {
        // Replaces the loading label set in onBindingCreated once a list arrives; the literal is
        // used when the fragment has no context.
        binding?.viewEmptyList?.text = context?.getText(R.string.th_no_propositions_found) ?: "No propositions found"
        propositionListAdapter.propositions = propositions
    }

    override fun setCustomerAttributes(customerAttributes: List<CustomerAttribute>) {
        customerAttributesListAdapter.customerAttributes = customerAttributes
    }

    override fun setSelectedCustomerAttribute(customerAttribute: CustomerAttribute?) {
        customerAttributesListAdapter.selectedCustomerAttribute = customerAttribute
        propositionListAdapter.setSelectedProposition(null)
    }

    override fun setSelectedProposition(proposition: Proposition?) {
        propositionListAdapter.setSelectedProposition(proposition)
        customerAttributesListAdapter.selectedCustomerAttribute = null
    }

    /**
     * Restores a parent level saved through addParentPropositions, replacing the list without
     * touching the selection.
     */
    override fun updatePropositionAdapterToParents(propositions: List<Proposition>) {
        propositionListAdapter.propositions = propositions
    }

    override fun createPresenter(): PropositionListPresenter? =
        try {
            // A null ServiceLocator.instance or a located object of another type gives null
            // through ?. and as?; only an exception thrown by locate reaches the catch.
            ServiceLocator.instance?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_PROPOSITION_LIST_PRESENTER,
                false
            ) as? PropositionListPresenter
        } catch (exception: Exception) {
            getLogger().error(exception)
            null
        }

    override fun onPresenterCreated(presenter: PropositionListPresenter) {
        try {
            presenter.attach(this)
            mainScope.launch {
                try {
                    // Example: a, ab and abc typed within 300 ms send only abc, and a later pause
                    // that settles on abc again is dropped by distinctUntilChanged; a null query
                    // reaches onSearch as null, and anything else is wrapped in Name.
                    searchComponent?.onSearch()
                        ?.debounce(300.milliseconds)
                        ?.distinctUntilChanged()
                        ?.collect { query -> presenter.onSearch(query?.let { Name(it) }) }
                } catch (exception: Exception) {
                    getLogger().error(exception)
                }
            }
        } catch (exception: Exception) {
            getLogger().error(exception)
        }
    }

    override fun createBinding(context: Context) = SearchableListViewBinding(context)

    override fun onBindingCreated(binding: SearchableListViewBinding) {
        try {
            // commit() only schedules the transaction, so the search fragment is not yet attached
            // when this method returns.
            val searchComponent = UiComponentSearchImpl().apply { hint = R.string.th_search }
            this.searchComponent = searchComponent
            childFragmentManager.beginTransaction()
                .replace(binding.viewSearchContainerId, searchComponent)
                .commit()

            binding.viewEmptyList.text = context?.getText(R.string.th_loading_label) ?: "Loading..."
            binding.viewItemsList.apply {
                setEmptyView(binding.viewEmptyList)
                layoutManager = LinearLayoutManager(requireContext())
                // ConcatAdapter lists the propositions first, then the customer attributes, in one
                // scrolling list.
                adapter = ConcatAdapter(propositionListAdapter, customerAttributesListAdapter)
            }
        } catch (exception: Exception) {
            getLogger().error(exception)
        }
    }
}
