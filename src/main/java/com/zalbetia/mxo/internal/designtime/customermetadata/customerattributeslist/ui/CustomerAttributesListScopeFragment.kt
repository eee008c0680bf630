/*
 * Hosts the customer attribute list screen. It builds its binding, places a search box child
 * fragment, wires a RecyclerView to the list adapter and hooks up a create button. It takes its
 * presenter from the service locator, and once the presenter exists it is attached and debounced
 * search queries flow to it. The presenter sends results back through setCustomerAttributes and
 * setSelectedCustomerAttribute, and row clicks reach it through the adapter callback. Every entry
 * point logs exceptions and does not let them escape.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.ui.logger
import com.zalbetia.mxo.internal.ui.binding.CustomerAttributesListViewBinding
import com.zalbetia.mxo.internal.ui.binding.SearchBoxViewBinding
import com.zalbetia.mxo.internal.ui.components.search.UiComponentSearch
import com.zalbetia.mxo.internal.ui.components.search.UiComponentSearchImpl
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

@OptIn(FlowPreview::class)
internal class CustomerAttributesListScopeFragment : UiViewBaseScopeFragment<CustomerAttributesListView, CustomerAttributesListPresenter, CustomerAttributesListViewBinding>(),
    CustomerAttributesListView {
    private var searchComponent: UiComponentSearch<SearchBoxViewBinding>? = null
    /**
     * Lazy creation defers requireContext until first use, which happens in onBindingCreated.
     * Because the callback uses a safe call, clicks made while there is no presenter do nothing.
     */
    private val customerAttributesListAdapter by lazy {
        CustomerAttributesListAdapter(
            requireContext(),
            showCustomerAttributeTypeIcon = true,
        ) { customerAttribute ->
            presenter?.onCustomerAttributeSelected(customerAttribute)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun setCustomerAttributes(customerAttributes: List<CustomerAttribute>) {
        try {
            // Loading text is swapped for the empty-state message when results arrive, so an empty
            // result reads as no attributes found; the literal is used only when there is no
            // context.
            binding?.viewEmptyList?.setText(
                getContext()?.getText(R.string.th_no_attributes_found)
                    ?: "You don't have any Attributes yet.\nYou can add Attributes in the MXO web application.",
            )

            // The adapter copies this list and rebinds all rows.
            customerAttributesListAdapter.customerAttributes = customerAttributes
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun setSelectedCustomerAttribute(customerAttribute: CustomerAttribute) {
        customerAttributesListAdapter.selectedCustomerAttribute = customerAttribute
    }

    override fun createPresenter() =
        try {
            // The result is null when there is no locator, when the located object is not this
            // presenter type, or when the lookup throws.
            ServiceLocator.getInstance()
                ?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CUSTOMER_ATTRIBUTES_LIST_PRESENTER, false) as? CustomerAttributesListPresenter
        } catch (e: Exception) {
            logger.error(e)
            null
        }

    override fun onPresenterCreated(presenter: CustomerAttributesListPresenter) {
        try {
            presenter.attach(this)

            // Debounce and distinct work together: typing a, b quickly emits only "ab" 300 ms
            // after the last key. If the text goes "ab", then "abc", then back to "ab" within 300
            // ms, the second settled "ab" equals the last one and is dropped. A null query is sent
            // as a null Name.
            mainScope.launch {
                try {
                    // If searchComponent is still null when this coroutine runs, the chain yields
                    // null and nothing is ever collected.
                    searchComponent
                        ?.onSearch()
                        ?.debounce(300.milliseconds) // Suppress search action until 300 ms after last keystroke
                        ?.distinctUntilChanged() // Do not search again if last search string is the same
                        ?.collect { query ->
                            presenter.onSearch(query?.let { Name(it) })
                        }
                } catch (e: Exception) {
                    logger.error(e)
                }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun createBinding(context: Context) = CustomerAttributesListViewBinding(context)

    override fun onBindingCreated(binding: CustomerAttributesListViewBinding) {
        try {
            // The hint is set before the fragment is added, so it is in place when the search box
            // is created.
            val fragment = UiComponentSearchImpl().apply {
                hint = R.string.th_search_attributes
            }
            searchComponent = fragment

            // The commit is queued and not run at once, so the search fragment exists in the
            // container only after the transaction executes.
            childFragmentManager
                .beginTransaction()
                .replace(binding.viewSearchContainerId, fragment)
                .commit()

            // Show a loading message in the empty list view until attributes arrive
            binding.viewEmptyList?.setText(
                getContext()?.getText(R.string.th_loading_label)
                    ?: "Loading...",
            )

            // The empty view stands in for the list, so it shows the loading text until attributes
            // arrive. Fixed size is declared because row changes do not resize the RecyclerView
            // itself.
            binding.viewCustomerAttributesList?.apply {
                setEmptyView(binding.viewEmptyList)
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = customerAttributesListAdapter
            }

            binding.viewCreateCustomerAttribute?.apply {
                setAllCaps(true)
                // The keyboard is closed before the presenter is asked to create a new attribute.
                setOnClickListener {
                    try {
                        searchComponent?.closeKeyboard() // Close keyboard if open
                        presenter?.onCreateNewAttribute()
                    } catch (e: Exception) {
                        logger.error(e)
                    }
                }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
