/*
 * Connects an activity type list view to a shared FlowStore. On attach it installs one submit menu
 * item and then, in one coroutine, fetches the activity types into the store and starts observers
 * on the store's shared flow. Those observers push the displayed list, the current selection and
 * the submit item's enabled flag back to the view and menu. Search, selection and submit become
 * store dispatches rather than direct view changes. Failures are logged and raised as a store
 * message: the MXOException itself when there is one, otherwise a system code or a wrapped
 * exception.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.activitytype.state.ActivityTypeListAction
import com.zalbetia.mxo.internal.designtime.activitytype.state.activityTypeListFetch
import com.zalbetia.mxo.internal.designtime.activitytype.state.activityTypeListTypeSelected
import com.zalbetia.mxo.internal.designtime.activitytype.state.activityTypesListDisplay
import com.zalbetia.mxo.internal.designtime.activitytype.state.activityTypesListSubmitEnabled
import com.zalbetia.mxo.internal.designtime.activitytype.state.selectActivityTypesListSelectedActivityType
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction
import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowSystemCode
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeActivityType
import com.zalbetia.mxo.internal.ui.components.menu.MenuItem
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class ActivityTypeListStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers
) : UiPresenterBase<ActivityTypeListView>(coroutineDispatchers, logger),
    ActivityTypeListPresenter {

    /**
     * Builds the menu before launching so the submit item already exists when observeSubmitEnabled
     * looks for the first menu item. The three jobs are children of one presenterScope coroutine
     * and run side by side. This try only sees exceptions thrown by setupMenu or launch itself,
     * since each child coroutine handles its own.
     */
    override fun attach(theView: ActivityTypeListView) {
        super.attach(theView)

        try {
            setupMenu()

            presenterScope.launch {
                fetch(this)
                observeSubmitEnabled(this)
                observeActivityTypeSelected(this)
            }
        } catch (exception: Exception) {
            logger.error(exception)

            (exception as? MXOException)?.run { store.dispatch(messageShowError(this)) }
                ?: store.dispatch(messageShowError(MXOException(exception)))
        }
    }

    override fun onSearch(searchMask: Name?) {
        try {
            // A null mask or an empty string such as "" is sent as a null filter, while a mask
            // such as "ab" is passed through unchanged.
            val nameFilter = if (searchMask?.value.isNullOrEmpty()) null else searchMask
            store.dispatch(ActivityTypeListAction.UpdateFilterByName(nameFilter))
        } catch (exception: Exception) {
            logger.error(exception)

            (exception as? MXOException)?.run { store.dispatch(messageShowError(this)) }
                ?: store.dispatch(messageShowSystemCode(SystemCodeActivityType.ERROR_SEARCHING_ACTIVITY_TYPE))
        }
    }

    override fun onActivityTypeSelected(activityType: ActivityType) {
        try {
            store.dispatch(ActivityTypeListAction.UpdateSelectedActivityType(activityType))
        } catch (exception: Exception) {
            logger.error(exception)

            (exception as? MXOException)?.run { store.dispatch(messageShowError(this)) }
                ?: store.dispatch(messageShowSystemCode(SystemCodeActivityType.ERROR_SELECTING_ACTIVITY_TYPE))
        }
    }

    /**
     * Reached only through the submit menu item's click lambda. The selection is read from the
     * store's current state at click time, not from a cached copy.
     */
    private fun onSubmit() {
        try {
            val selectedActivityType = selectActivityTypesListSelectedActivityType(store.state)
            store.dispatch(activityTypeListTypeSelected(selectedActivityType!!))
        } catch (exception: Exception) {
            logger.error(exception)

            (exception as? MXOException)?.run { store.dispatch(messageShowError(this)) }
                ?: store.dispatch(messageShowSystemCode(SystemCodeActivityType.ERROR_SUBMITTING_ACTIVITY_TYPE))
        }
    }

    override fun reattach() {
        setupMenu()
    }

    /**
     * The enabled flag reflects the state when the item is built, and later changes arrive through
     * observeSubmitEnabled. Exceptions here are only logged, with no message shown to the user.
     */
    private fun setupMenu() {
        try {
            store.dispatch(
                MenuAction.UpdateMenuItems(
                    listOf(
                        MenuItem(
                            R.string.th_icon_check,
                            activityTypesListSubmitEnabled(store.state),
                            {
                                onSubmit()
                            }
                        )
                    )
                )
            )
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    /**
     * Pushes a selection to the view only when the selected type changes. Null selections are
     * skipped, so clearing the selection leaves the view's last selection in place.
     */
    private fun observeActivityTypeSelected(scope: CoroutineScope) = scope.launch {
        try {
            with(
                store.sharedFlow
                    .map { selectActivityTypesListSelectedActivityType(it) }
                    .distinctUntilChanged()
            ) {
                collect {
                    it?.run { view?.setSelectedActivityType(this) }
                }
            }
        } catch (exception: Exception) {
            logger.error(exception)

            // Cancellation, such as when the presenter scope ends, stops the collection without
            // showing a message. It is matched either by type or by a class with the same simple
            // name.
            if (exception is CancellationException || exception::class.java.simpleName == CancellationException::class.java.simpleName) {
                return@launch
            }

            (exception as? MXOException)?.run { store.dispatch(messageShowError(this)) }
                ?: store.dispatch(messageShowSystemCode(SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPES))
        }
    }

    /**
     * The dispatch result is cast to a Flow, and only its first emission is taken as the list. If
     * the result is not a Flow or the flow is empty, the list becomes empty. The completion
     * handler below runs whether the fetch succeeded, failed or was cancelled.
     */
    private fun fetch(scope: CoroutineScope) = scope
        .launch {
            try {
                val activityTypes =
                    ((store.dispatch(activityTypeListFetch()) as? Flow<*>)?.firstOrNull() as List<ActivityType>?)
                        ?: emptyList()
                store.dispatch(ActivityTypeListAction.UpdateActivityTypes(activityTypes))
            } catch (exception: MXOException) {
                logger.log(exception)
                store.dispatch(messageShowError(exception))
            } catch (exception: Throwable) {
                logger.error(exception)
                store.dispatch(messageShowSystemCode(SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPES))
            }
        }
        .invokeOnCompletion {
            // The list is observed only once the initial fetch has completed.
            observeActivityTypeList(scope)
        }

    /**
     * Only the first menu item, the submit item from setupMenu, is updated, and an empty menu is
     * left untouched. The dispatch inside collect emits new state, but distinctUntilChanged stops
     * a loop because the enabled value is then unchanged.
     */
    private fun observeSubmitEnabled(scope: CoroutineScope) = scope.launch {
        try {
            store.sharedFlow
                .map {
                    activityTypesListSubmitEnabled(it)
                }
                .distinctUntilChanged()
                .collect {
                    selectMenuItems(store.state).firstOrNull()?.run {
                        store.dispatch(MenuAction.UpdateMenuItemEnabled(this.copy(enabled = it)))
                    }
                }
        } catch (exception: Exception) {
            logger.error(exception)

            (exception as? MXOException)?.run { store.dispatch(messageShowError(this)) }
                ?: store.dispatch(messageShowError(MXOException(exception)))
        }
    }

    /**
     * Started only from fetch's completion handler. The view gets a new list only when the value
     * derived by activityTypesListDisplay differs from the previous one.
     */
    private fun observeActivityTypeList(scope: CoroutineScope) = scope.launch {
        try {
            store.sharedFlow
                .map { activityTypesListDisplay(it) }
                .distinctUntilChanged()
                .collect {
                    view?.setActivityTypes(it)
                }
        } catch (exception: Exception) {
            logger.error(exception)

            if (exception is CancellationException || exception::class.java.simpleName == CancellationException::class.java.simpleName) {
                return@launch
            }

            (exception as? MXOException)?.run { store.dispatch(messageShowError(this)) }
                ?: store.dispatch(messageShowSystemCode(SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPES))
        }
    }

    /**
     * super.detach runs before the store is cleared.
     */
    override fun detach() {
        super.detach()
        // The list screens' shared clear: the activity type list reducer drops its slice on it
        // too, as do the customer attributes and proposition list reducers.
        store.dispatch(CustomerAttributesListAction.ClearState)
        // Empties the menu so the submit item is gone while detached, and reattach rebuilds it
        // through setupMenu.
        store.dispatch(MenuAction.UpdateMenuItems(emptyList()))
    }
}
