/*
 * Connects a screen that lists propositions and customer attributes to a shared FlowStore. On
 * attach it installs one check menu item, fetches both lists through store actions and then keeps
 * the view in step by observing store state for the filtered lists, the current selections and
 * whether submit is enabled. Selecting an item of one kind clears the selection of the other kind,
 * so submit dispatches whichever single item is selected. A local stack of proposition lists backs
 * a custom back action on the menu item. Detach clears the customer attribute list state and
 * empties the menu.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.customerAttributeListAttributeSelectedForCaptureActivity
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.customerAttributesListFetch
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.customerAttributesListDisplay
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.customerAttributesListSubmitEnabled
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.selectCustomerAttributesListSelectedCustomerAttribute
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state.propositionListFetch
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state.propositionListPropositionSelected
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state.propositionsListDisplay
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state.propositionsListSubmitEnabled
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state.selectPropositionsListSelectedProposition
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state.PropositionsListAction
import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.menu.MenuItem
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * The view, logger and presenterScope members used below are not declared here and come from
 * UiPresenterBase; the logger parameter is only passed up to it.
 */
internal class PropositionListStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
) :
    UiPresenterBase<PropositionListView>(coroutineDispatchers, logger),
    PropositionListPresenter {
    /**
     * Used as a stack of earlier proposition levels. Each entry is stored under the map's size at
     * insert time, and only the last key is ever removed, so the keys stay 0..n-1 and the
     * insertion-ordered keys.last() is the newest level. Example: two pushes give keys {0, 1}; one
     * back removes 1, and the next push reuses key 1.
     */
    private val propositionTree = LinkedHashMap<Int, List<Proposition>>()

    /**
     * The same mask filters both lists. An empty name is turned into null, so clearing the search
     * box removes the filter rather than matching on an empty string.
     */
    override fun onSearch(searchMask: Name?) {
        try {
            store.dispatch(
                PropositionsListAction.UpdateFilterByName(
                    name = searchMask?.takeUnless { it.value.isEmpty() },
                ),
            )
            store.dispatch(
                CustomerAttributesListAction.UpdateFilterByName(
                    name = searchMask?.takeUnless { it.value.isEmpty() },
                ),
            )
        } catch (e: Exception) {
            // Every failure is logged and shown to the user; an MXOException is shown as it is,
            // and any other exception is wrapped in one first.
            logger.error(e)
            (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
        }
    }

    /**
     * Clearing the customer attribute selection keeps at most one item selected across both lists,
     * which is what lets onSubmit pick one without ambiguity. The view is also updated directly
     * here, besides the update through observePropositionSelected.
     */
    override fun onPropositionSelected(proposition: Proposition) {
        try {
            store.dispatch(
                action = PropositionsListAction.UpdateSelectedProposition(proposition = proposition),
            )
            store.dispatch(CustomerAttributesListAction.UpdateSelectedCustomerAttribute(null))
            proposition?.let {
                view?.setSelectedProposition(proposition = proposition)
            }
        } catch (e: Exception) {
            logger.error(e)
            (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
        }
    }

    /**
     * Mirror of onPropositionSelected: clears the proposition selection first, so only the
     * customer attribute stays selected.
     */
    override fun onCustomerAttributeSelected(customerAttribute: CustomerAttribute) {
        try {
            store.dispatch(PropositionsListAction.UpdateSelectedProposition(null))
            store.dispatch(
                CustomerAttributesListAction.UpdateSelectedCustomerAttribute(
                    customerAttribute = customerAttribute,
                ),
            )
            customerAttribute?.let {
                view?.setSelectedCustomerAttribute(customerAttribute = customerAttribute)
            }
        } catch (e: Exception) {
            logger.error(e)
            (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
        }
    }

    /**
     * Pushes a level onto propositionTree and replaces the first menu item with a copy that
     * carries a custom back handler. If the store has no menu items, the level is still pushed but
     * no handler is installed.
     */
    override fun addParentPropositions(proposition: List<Proposition>) {
        propositionTree[propositionTree.size] = proposition
        selectMenuItems(store.state).firstOrNull()?.let { menuItem ->
            when (propositionTree.isNotEmpty()) {
                true -> {
                    store.dispatch(
                        MenuAction.UpdateMenuItemEnabled(
                            item =
                                menuItem.copy(
                                    // Steps back one level in the proposition tree
                                    performCustomBack = {
                                        val proposition = propositionTree[propositionTree.keys.last()]
                                        if (proposition?.isNotEmpty() == true) {
                                            // Each back press hands the newest stored list to the
                                            // view as the parent level and then pops it. Example:
                                            // after pushing A and then B, the first back shows B
                                            // and removes it, and the second shows A and removes
                                            // it. A top entry that is an empty list is neither
                                            // shown nor removed.
                                            propositionTree[propositionTree.keys.last()]?.let {
                                                view?.updatePropositionAdapterToParents(
                                                    propositions = it,
                                                )
                                                propositionTree.remove(propositionTree.keys.last())
                                            }
                                            // Once the stack is empty, the handler is removed. The
                                            // menu item is read again from the store because the
                                            // captured menuItem may be stale, for example if its
                                            // enabled flag has changed since; the captured copy is
                                            // used only if the store now has no items.
                                            if (propositionTree.isEmpty()) {
                                                store.dispatch(
                                                    MenuAction.UpdateMenuItemEnabled(
                                                        (selectMenuItems(store.state).firstOrNull() ?: menuItem).copy(performCustomBack = null),
                                                    ),
                                                )
                                            }
                                        }
                                    },
                                ),
                        ),
                    )
                }
                false -> {
                    store.dispatch(
                        MenuAction.UpdateMenuItemEnabled(
                            menuItem.copy(performCustomBack = null),
                        ),
                    )
                }
            }
        }
    }

    /**
     * super.attach runs first so that view is set before anything writes to it. fetch and
     * fetchCustomerAttributes each launch their own child coroutine and return at once, so both
     * loads and the three observers run at the same time inside the one launched coroutine.
     */
    override fun attach(theView: PropositionListView) {
        super.attach(theView)
        try {
            setupMenu()
            presenterScope.launch {
                fetch(this)
                fetchCustomerAttributes(this)
                observeSubmitEnabled(this)
                observePropositionSelected(this)
                observeCustomerAttributeSelected(this)
            }
        } catch (e: Exception) {
            logger.error(e)
            (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
        }
    }

    /**
     * Reads the selections from the current state at the moment of the click. A selected
     * proposition takes precedence over a customer attribute, and if neither is selected nothing
     * is dispatched.
     */
    private fun onSubmit() {
        try {
            val selectedProposition = selectPropositionsListSelectedProposition(store.state)
            val selectedCustomerAttribute = selectCustomerAttributesListSelectedCustomerAttribute(store.state)
            when {
                selectedProposition != null -> store.dispatch(propositionListPropositionSelected(selectedProposition))
                selectedCustomerAttribute != null -> store.dispatch(customerAttributeListAttributeSelectedForCaptureActivity(selectedCustomerAttribute))
            }
        } catch (e: Exception) {
            logger.error(e)
            (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
        }
    }

    /**
     * Only rebuilds the menu from the current state; it does not start the fetches or observers
     * again.
     */
    override fun reattach() {
        setupMenu()
    }

    /**
     * Replaces the whole menu with a single check item. Its enabled flag is computed from the
     * current state as a starting value; after that, observeSubmitEnabled keeps it in sync.
     * Failures here are only logged, not shown to the user.
     */
    private fun setupMenu() {
        try {
            store.dispatch(
                MenuAction.UpdateMenuItems(
                    items =
                        listOf(
                            MenuItem(
                                stringRes = R.string.th_icon_check,
                                enabled = propositionsListSubmitEnabled(store.state) || customerAttributesListSubmitEnabled(store.state),
                                onSubmit = { onSubmit() },
                            ),
                        ),
                ),
            )
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * The dispatch result is treated as a flow of lists and only its first emission is used. If
     * the result is not a flow, or the flow ends without emitting, the list is empty.
     */
    private fun fetchCustomerAttributes(scope: CoroutineScope) =
        scope
            .launch {
                try {
                    val response = (
                        store.dispatch(
                            action = customerAttributesListFetch(),
                        ) as? Flow<List<CustomerAttribute>>
                    )?.firstOrNull() ?: emptyList()
                    val filteredList =
                        response.filter {
                            // Keeps only enabled, non-key attributes of type SYMBOLIC and drops
                            // any named "tid" in any case, so "TID" is excluded. An attribute with
                            // no name compares as null, is not equal to "tid" and is kept.
                            it.type.name == "SYMBOLIC" && !it.isKey && it.enabled &&
                                !it.name?.value?.lowercase().equals("tid")
                        }
                    store.dispatch(CustomerAttributesListAction.UpdateCustomerAttributes(filteredList))
                } catch (e: MXOException) {
                    logger.log(e)
                    store.dispatch(action = messageShowError(mxoException = e))
                } catch (e: Throwable) {
                    logger.error(e)
                    store.dispatch(action = messageShowError(mxoException = MXOException(e)))
                }
            }.invokeOnCompletion {
                // Runs once the load job finishes, whether it succeeded or failed, so the view
                // receives the attribute list only after the load attempt.
                observeCustomerAttributeList(scope)
            }

    /**
     * Same pattern as fetchCustomerAttributes for propositions, but the fetched list is stored
     * without any filtering.
     */
    private fun fetch(scope: CoroutineScope) =
        scope
            .launch {
                try {
                    val response = (
                        store.dispatch(
                            action = propositionListFetch(),
                        ) as? Flow<List<Proposition>>
                    )?.firstOrNull() ?: emptyList()
                    store.dispatch(PropositionsListAction.UpdatePropositions(response))
                } catch (e: MXOException) {
                    logger.log(e)
                    store.dispatch(action = messageShowError(mxoException = e))
                } catch (e: Throwable) {
                    logger.error(e)
                    store.dispatch(action = messageShowError(mxoException = MXOException(e)))
                }
            }.invokeOnCompletion {
                // The proposition list observer likewise starts only after this load job has
                // completed.
                observePropositionList(scope)
            }

    /**
     * The dispatch inside collect changes the state and makes the flow emit again.
     * distinctUntilChanged stops that emission from dispatching a second time, because the
     * computed flag has not changed.
     */
    private fun observeSubmitEnabled(scope: CoroutineScope) =
        scope.launch {
            try {
                store.sharedFlow
                    .map { state ->
                        // Submit is enabled when either the proposition list or the customer attribute list allows it
                        propositionsListSubmitEnabled(state) || customerAttributesListSubmitEnabled(state)
                    }.distinctUntilChanged()
                    .collect { isEnabled ->
                        selectMenuItems(store.state).firstOrNull()?.let {
                            // Copies the item currently in the store, so other fields such as an
                            // installed back handler are kept and only enabled changes.
                            store.dispatch(MenuAction.UpdateMenuItemEnabled(it.copy(enabled = isEnabled)))
                        }
                    }
            } catch (e: Exception) {
                logger.error(e)
                (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                    ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
            }
        }

    /**
     * Null selections are skipped, so clearing the attribute selection does not reach the view
     * through this path.
     */
    private fun observeCustomerAttributeSelected(scope: CoroutineScope) =
        scope.launch {
            try {
                store.sharedFlow
                    .map { state ->
                        selectCustomerAttributesListSelectedCustomerAttribute(state)
                    }.distinctUntilChanged()
                    .collect { customerAttribute ->
                        customerAttribute?.let {
                            // collect keeps running until the flow completes or the scope is
                            // cancelled, so this observer lives for the whole attachment.
                            view?.setSelectedCustomerAttribute(customerAttribute = it)
                        }
                    }
            } catch (e: Exception) {
                logger.error(e)
                (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                    ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
            }
        }

    /**
     * Pushes the display list to the view whenever the selector result changes by equality, which
     * covers both new fetch results and filter changes from onSearch.
     */
    private fun observeCustomerAttributeList(scope: CoroutineScope) =
        scope.launch {
            try {
                store.sharedFlow
                    .map { state ->
                        customerAttributesListDisplay(state)
                    }.distinctUntilChanged()
                    .collect { customerAttributes ->
                        view?.setCustomerAttributes(customerAttributes = customerAttributes)
                    }
            } catch (e: Exception) {
                logger.error(e)
                (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                    ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
            }
        }

    /**
     * Same pattern as observeCustomerAttributeSelected: a null proposition selection is not
     * forwarded to the view.
     */
    private fun observePropositionSelected(scope: CoroutineScope) =
        scope.launch {
            try {
                store.sharedFlow
                    .map { state ->
                        selectPropositionsListSelectedProposition(state)
                    }.distinctUntilChanged()
                    .collect { proposition ->
                        proposition?.let {
                            view?.setSelectedProposition(proposition = it)
                        }
                    }
            } catch (e: Exception) {
                logger.error(e)
                (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                    ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
            }
        }

    /**
     * Started only after the proposition fetch has completed; after that it forwards each distinct
     * display list to the view.
     */
    private fun observePropositionList(scope: CoroutineScope) =
        scope.launch {
            try {
                store.sharedFlow
                    .map { state ->
                        propositionsListDisplay(state)
                    }.distinctUntilChanged()
                    .collect { propositions ->
                        view?.setPropositions(propositions = propositions)
                    }
            } catch (e: Exception) {
                logger.error(e)
                (e as? MXOException)?.let { store.dispatch(action = messageShowError(mxoException = it)) }
                    ?: store.dispatch(action = messageShowError(mxoException = MXOException(e)))
            }
        }

    /**
     * Resets the customer attribute list state and removes the menu item, so the next attach
     * starts from an empty attribute list and a new menu. The proposition list state is not
     * cleared here.
     */
    override fun detach() {
        super.detach()
        store.dispatch(CustomerAttributesListAction.ClearState)
        store.dispatch(
            action = MenuAction.UpdateMenuItems(items = emptyList()),
        )
    }
}
