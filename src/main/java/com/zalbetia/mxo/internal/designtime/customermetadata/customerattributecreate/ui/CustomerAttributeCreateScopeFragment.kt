/*
 * Shows three fixed customer attribute types, each a CustomerAttribute with a localized name, and
 * passes the tapped entry to the presenter. createBinding and createPresenter supply the parts.
 * onPresenterCreated attaches this fragment as the presenter's view, and onBindingCreated wires
 * the list to the lazily built adapter. Presenter lookup, attachment and list setup each catch and
 * log their exceptions, so a failure leaves the screen partly set up rather than crashing.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributeType
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui.CustomerAttributesListAdapter
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.ui.logger
import com.zalbetia.mxo.internal.ui.binding.CustomerAttributeCreateViewBinding
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment

/**
 * Fragment that lists the customer attribute types (boolean, number, text) that can be created
 * and forwards the selected type to the [CustomerAttributeCreatePresenter].
 */
internal class CustomerAttributeCreateScopeFragment :
    UiViewBaseScopeFragment<
        CustomerAttributeCreateView,
        CustomerAttributeCreatePresenter,
        CustomerAttributeCreateViewBinding
        >(),
    CustomerAttributeCreateView {

    // Built on first access, which happens in onBindingCreated. requireContext and getString need
    // an attached fragment, so building it earlier would throw.
    private val customerAttributesAdapter: CustomerAttributesListAdapter by lazy {

        // The callback uses a safe call on presenter, so a tap while no presenter is set is
        // dropped silently.
        CustomerAttributesListAdapter(
            context = requireContext(),
            showCustomerAttributeTypeIcon = true,
            onCustomerAttributeSelected = { customerAttribute ->
                presenter?.onCustomerAttributeTypeToCreateSelected(customerAttribute)
            }
        ).apply {
            // List order sets display order: boolean, then number, then text. Only type and name
            // are filled, because these entries are type choices rather than existing attributes.
            customerAttributes = (
                listOf(
                    CustomerAttribute(
                        type = CustomerAttributeType.BOOLEAN,
                        name = Name(getString(R.string.th_boolean)),
                    ),
                    CustomerAttribute(
                        type = CustomerAttributeType.NUMERIC,
                        name = Name(getString(R.string.th_number)),
                    ),
                    CustomerAttribute(
                        type = CustomerAttributeType.SYMBOLIC,
                        name = Name(getString(R.string.th_text)),
                    ),
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks this fragment as contributing options menu items.
        setHasOptionsMenu(true)
    }

    override fun createBinding(
        context: Context
    ) = CustomerAttributeCreateViewBinding(context = context)

    // A missing or wrong-typed registration yields null through the safe cast; any exception is
    // logged and also becomes null.
    override fun createPresenter(): CustomerAttributeCreatePresenter? = try {
        // A null ServiceLocator instance also yields null without throwing.
        ServiceLocator.instance?.locate(
            key = ServiceLocatorKeyDesignTime.DESIGNTIME_CUSTOMER_ATTRIBUTES_CREATE_PRESENTER,
        ) as? CustomerAttributeCreatePresenter
    } catch (e: Exception) {
        logger.error(e)
        null
    }

    override fun onPresenterCreated(presenter: CustomerAttributeCreatePresenter) {
        super.onPresenterCreated(presenter)
        try {
            // Registers this fragment as the presenter's view. If attach throws, the error is only
            // logged and the presenter keeps running without a view.
            presenter.attach(theView = this)
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onBindingCreated(binding: CustomerAttributeCreateViewBinding) {
        super.onBindingCreated(binding)

        try {
            // If the binding has no list view, the apply block is skipped and no adapter is
            // created.
            binding.viewCustomerAttributesList?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = customerAttributesAdapter
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
