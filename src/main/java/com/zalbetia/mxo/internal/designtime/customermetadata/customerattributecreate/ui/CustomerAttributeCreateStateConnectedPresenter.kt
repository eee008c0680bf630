/*
 * Connects the customer-attribute creation screen to the shared store through a single check-mark
 * menu item. On attach it publishes that item, enabled only when the store holds an attribute to
 * create, and then observes the store so the item toggles as that selection appears or disappears.
 * Choosing a type writes the selection, and submitting clears the creation state before passing on
 * the attribute that was selected. Each step logs failures and dispatches them as error messages,
 * wrapping any error that is not an MXOException.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state.CustomerAttributeCreateAction
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state.customerAttributeTypeToCreateSelected
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state.selectCustomerAttributeToCreate
import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.menu.MenuItem
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class CustomerAttributeCreateStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers
) : UiPresenterBase<CustomerAttributeCreateView>(coroutineDispatchers, logger),
    CustomerAttributeCreatePresenter {

    /**
     * Storing the selection is what turns the submit item on, because the observer started in
     * attach maps a non-null selection to enabled.
     */
    override fun onCustomerAttributeTypeToCreateSelected(customerAttribute: CustomerAttribute) {
        try {
            store.dispatch(CustomerAttributeCreateAction.UpdateCustomerAttributeToCreate(customerAttribute))
        } catch (ex: Exception) {
            logger.error(ex)
            (ex as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(ex)))
        }
    }

    private fun setupMenu() {
        try {
            val icon = R.string.th_icon_check
            // Reads the current state so that a reattach shows the right enabled flag at once,
            // without waiting for the next store emission.
            val isEnabled = selectCustomerAttributeToCreate(store.state) != null

            val items = listOf(
                MenuItem(icon, isEnabled) { onSubmit() }
            )

            store.dispatch(MenuAction.UpdateMenuItems(items))
        } catch (ex: Throwable) {
            logger.error(ex)
            (ex as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(ex)))
        }
    }

    private fun onSubmit() {
        try {
            // The selection is captured before ClearState is dispatched, so the value passed on is
            // the one the user picked and not whatever the cleared state holds.
            val customerAttributeToCreate = selectCustomerAttributeToCreate(store.state)

            // Cleanup old state
            store.dispatch(CustomerAttributeCreateAction.ClearState)

            store.dispatch(
                customerAttributeTypeToCreateSelected(customerAttributeToCreate)
            )
        } catch (ex: Exception) {
            logger.error(ex)
            (ex as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(ex)))
        }
    }

    override fun reattach() {
        setupMenu()
    }

    override fun detach() {
        super.detach()
        // Publishes an empty menu so the submit item does not linger after this view leaves.
        store.dispatch(MenuAction.UpdateMenuItems(listOf()))
    }

    override fun attach(theView: CustomerAttributeCreateView) {
        super.attach(theView)

        try {
            // Setup Menu
            setupMenu()

            // Observe changes to enable/disable action(s)
            presenterScope.launch {
                try {
                    // Only changes between no selection and some selection get through. Switching
                    // from attribute A to attribute B stays true and dispatches nothing.
                    val flow = store.sharedFlow
                        .map { selectCustomerAttributeToCreate(it) }
                        .map { it != null }
                        .distinctUntilChanged()

                    flow.collect { isEnabled ->
                        val item = selectMenuItems(store.state).firstOrNull()
                        item?.let { store.dispatch(MenuAction.UpdateMenuItemEnabled(it.copy(enabled = isEnabled))) }
                    }
                } catch (ex: Throwable) {
                    logger.error(ex)
                    (ex as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                        ?: store.dispatch(messageShowError(MXOException(ex)))
                }
            }
        } catch (ex: Throwable) {
            logger.error(ex)
            (ex as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(ex)))
        }
    }
}
