/*
 * Connects a customer-attributes list view to a FlowStore. User events such as search, selection,
 * create and submit become dispatched actions, and state changes reach the view through collectors
 * on store.sharedFlow. On attach it publishes a one-item menu, then launches a fetch and observers
 * for submit-enabled state and selection; the list observer starts only after the fetch finishes.
 * Most handlers log failures and show them with messageShowError, wrapping any non-MXOException in
 * an MXOException. Detach clears the list state and empties the menu.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.directions.CustomerAttributeCreateDirection
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.customerAttributeListAttributeSelected
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.customerAttributesListDisplay
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.customerAttributesListFetch
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.customerAttributesListSubmitEnabled
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.selectCustomerAttributesListSelectedCustomerAttribute
import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.menu.MenuItem
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Implementation of [CustomerAttributesListPresenter] interface.
 */
internal class CustomerAttributesListStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
) : UiPresenterBase<CustomerAttributesListView>(coroutineDispatchers, logger),
    CustomerAttributesListPresenter {
    /**
     * A null mask or one whose value is null or empty is sent as name = null, so the filter is
     * cleared rather than set to an empty name; for example, a Name whose value is "" dispatches
     * UpdateFilterByName(null).
     */
    override fun onSearch(searchMask: Name?) {
        try {
            store.dispatch(
                CustomerAttributesListAction.UpdateFilterByName(
                    name = if (searchMask?.value.isNullOrEmpty()) null else searchMask,
                ),
            )
        } catch (exception: Exception) {
            // An MXOException is shown as it is, and any other exception is first wrapped; the
            // same pattern recurs in the other handlers.
            logger.error(exception)
            (exception as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(exception)))
        }
    }

    /**
     * Only the store is updated here; the view learns of the new selection through
     * observeCustomerAttributeSelected.
     */
    override fun onCustomerAttributeSelected(customerAttribute: CustomerAttribute) {
        try {
            store.dispatch(CustomerAttributesListAction.UpdateSelectedCustomerAttribute(customerAttribute))
        } catch (exception: Exception) {
            logger.error(exception)
            (exception as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(exception)))
        }
    }

    /**
     * Opens the attribute creation screen through a navigation action.
     */
    override fun onCreateNewAttribute() {
        try {
            store.dispatch(navigateTo(CustomerAttributeCreateDirection))
        } catch (exception: Exception) {
            logger.error(exception)
            (exception as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(exception)))
        }
    }

    /**
     * Reached only from the check menu item built in setupMenu. It reads the selection from the
     * current state, and when there is none, !! throws a NullPointerException that is wrapped and
     * shown as an error.
     */
    private fun onSubmit() {
        try {
            store.dispatch(
                customerAttributeListAttributeSelected(selectCustomerAttributesListSelectedCustomerAttribute(store.state)!!),
            )
        } catch (exception: Exception) {
            logger.error(exception)
            (exception as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(exception)))
        }
    }

    /**
     * super.attach runs first so the view is available to the collectors. setupMenu runs before
     * the coroutines start so the menu item exists when observeSubmitEnabled looks it up.
     */
    override fun attach(theView: CustomerAttributesListView) {
        super.attach(theView)
        try {
            setupMenu()

            // Each helper calls launch, so the fetch and the two observers run as concurrent
            // children. The submit and selection observers do not wait for the fetch.
            presenterScope.launch {
                fetch()
                observeSubmitEnabled()
                observeCustomerAttributeSelected()
            }
        } catch (exception: Exception) {
            logger.error(exception)
            (exception as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(exception)))
        }
    }

    /**
     * Only the menu is published again; this does not fetch again or launch new observers.
     */
    override fun reattach() {
        setupMenu()
    }

    /**
     * The enabled flag reflects the state at this moment, and observeSubmitEnabled keeps it
     * current afterwards. Failures here are logged but not shown to the user.
     */
    private fun setupMenu() {
        try {
            store.dispatch(
                MenuAction.UpdateMenuItems(
                    listOf(
                        MenuItem(R.string.th_icon_check, enabled = customerAttributesListSubmitEnabled(store.state), { onSubmit() }),
                    ),
                ),
            )
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    /**
     * distinctUntilChanged pushes a selection to the view only when it changes. A null selection
     * is skipped, so clearing the selection leaves the view unchanged.
     */
    private fun CoroutineScope.observeCustomerAttributeSelected() =
        launch {
            try {
                store.sharedFlow
                    .map { store -> selectCustomerAttributesListSelectedCustomerAttribute(store) }
                    .distinctUntilChanged()
                    .collect { customerAttributeSelected ->
                        customerAttributeSelected?.let { customerAttribute ->
                            view?.setSelectedCustomerAttribute(customerAttribute)
                        }
                    }
            } catch (exception: Exception) {
                logger.error(exception)
                (exception as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                    ?: store.dispatch(messageShowError(MXOException(exception)))
            }
        }

    // The list is observed only once the initial fetch has completed.
    private fun CoroutineScope.fetch() =
        launch {
            try {
                // The fetch action's dispatch result is treated as a Flow and its first emission
                // as the list. A non-Flow result or an empty flow gives null, which becomes an
                // empty list. A first value that is not a list fails the cast and falls to the
                // Throwable branch.
                val attributes = (store.dispatch(customerAttributesListFetch()) as? Flow<*>)?.firstOrNull() as List<CustomerAttribute>?
                store.dispatch(CustomerAttributesListAction.UpdateCustomerAttributes(attributes ?: emptyList()))
            } catch (exception: MXOException) {
                // An MXOException is written with logger.log rather than logger.error and shown as
                // it is. Any other Throwable is wrapped before it is shown.
                logger.log(exception)
                store.dispatch(messageShowError(exception))
            } catch (exception: Throwable) {
                logger.error(exception)
                store.dispatch(messageShowError(MXOException(exception)))
            }
        }.invokeOnCompletion { observeCustomerAttributeList() }

    /**
     * Keeps the enabled flag of the first menu item in step with state. It relies on setupMenu
     * having put the check item first; with an empty menu, firstOrNull yields null and nothing is
     * dispatched.
     */
    private fun CoroutineScope.observeSubmitEnabled() =
        launch {
            try {
                store.sharedFlow
                    .map { store ->
                        customerAttributesListSubmitEnabled(store)
                    }
                    .distinctUntilChanged()
                    .collect { isEnabled ->
                        selectMenuItems(store.state).firstOrNull()?.let { item ->
                            store.dispatch(MenuAction.UpdateMenuItemEnabled(item.copy(enabled = isEnabled)))
                        }
                    }
            } catch (exception: Exception) {
                logger.error(exception)
                (exception as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                    ?: store.dispatch(messageShowError(MXOException(exception)))
            }
        }

    /**
     * Launched from fetch's invokeOnCompletion, so it starts once the fetch job ends, whether the
     * fetch succeeded, failed or was cancelled. Each distinct display list is pushed to the view.
     */
    private fun CoroutineScope.observeCustomerAttributeList() =
        launch {
            try {
                store.sharedFlow
                    .map { store -> customerAttributesListDisplay(store) }
                    .distinctUntilChanged()
                    .collect { attributes ->
                        view?.setCustomerAttributes(attributes)
                    }
            } catch (exception: Exception) {
                logger.error(exception)
                (exception as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                    ?: store.dispatch(messageShowError(MXOException(exception)))
            }
        }

    /**
     * After the base detach, the list state is cleared and the menu emptied, so a later screen
     * does not see this screen's items or check action.
     */
    override fun detach() {
        super.detach()
        store.dispatch(CustomerAttributesListAction.ClearState)
        store.dispatch(MenuAction.UpdateMenuItems(emptyList()))
    }
}
