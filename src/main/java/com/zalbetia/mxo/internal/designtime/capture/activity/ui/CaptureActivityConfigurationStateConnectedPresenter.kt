/*
 * Drives the capture activity configuration screen by keeping a view in step with a shared
 * FlowStore and turning user input into store actions. On attach it builds a single save menu
 * item, then launches child coroutines in the presenter scope: one loads an existing
 * configuration, and the others watch the store's shared flow to toggle the save item and push the
 * selected activity type, proposition, customer attribute and configuration to the view. User
 * callbacks only dispatch actions, and each selection later reaches the view through those
 * watchers. Saving reads the current selections, upserts them, and navigates to the success screen
 * with the result. Detach clears the cached configuration and menu items.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activity.state.CaptureActivityConfigurationAction
import com.zalbetia.mxo.internal.designtime.capture.activity.state.captureActivityConfigurationFetchExisting
import com.zalbetia.mxo.internal.designtime.capture.activity.state.captureActivityConfigurationIsValid
import com.zalbetia.mxo.internal.designtime.capture.activity.state.captureActivityConfigurationUpsert
import com.zalbetia.mxo.internal.designtime.capture.activity.state.captureActivityNavigateToActivityType
import com.zalbetia.mxo.internal.designtime.capture.activity.state.captureActivityNavigateToProposition
import com.zalbetia.mxo.internal.designtime.capture.activity.state.selectCaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activity.state.selectCaptureActivityConfigurationExistingId
import com.zalbetia.mxo.internal.designtime.capture.activity.state.selectCaptureActivityConfigurationSelectedActivityType
import com.zalbetia.mxo.internal.designtime.capture.activity.state.selectCaptureActivityConfigurationSelectedCustomerAttribute
import com.zalbetia.mxo.internal.designtime.capture.activity.state.selectCaptureActivityConfigurationSelectedProposition
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.directions.navigateToCaptureActivitySuccess
import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowSystemCode
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.ui.components.menu.MenuItem
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * A [FlowStore] connected implementation of [CaptureActivityConfigurationUiPresenter].
 */
internal class CaptureActivityConfigurationStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
) : UiPresenterBase<CaptureActivityConfigurationUiView>(coroutineDispatchers, logger),
    CaptureActivityConfigurationUiPresenter {

    /**
     * setupMenu runs before the coroutine starts, so the save item already exists in the store
     * when observeMenuEnabled looks up the first menu item.
     */
    override fun attach(theView: CaptureActivityConfigurationUiView) {
        super.attach(theView)
        try {
            setupMenu()

            // Each helper call launches its own child coroutine in this scope and returns its Job
            // at once, so the fetch and the five observers run side by side rather than in order;
            // each child catches its own failures.
            presenterScope.launch {
                try {
                    // For existing capture activity configurations, fetch the configuration.
                    fetchConfiguration(this)

                    // Launch the menu enabled observer.
                    observeMenuEnabled(this)

                    // Launch the selected activity type observer.
                    observeSelectedActivityType(this)

                    // Launch the selected proposition observer.
                    observeSelectedProposition(this)

                    // Launch the selected customer attribute observer.
                    observeSelectedCustomerAttribute(this)

                    // Launch the capture activity configuration observer.
                    observeConfiguration(this)
                } catch (exception: MXOException) {
                    // Only synchronous failures while launching the children reach these handlers;
                    // they are logged without showing a message.
                    logger.log(exception)
                } catch (throwable: Throwable) {
                    logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, throwable)
                }
            }
        } catch (throwable: Throwable) {
            // Reached when building the menu or launching the coroutine throws; the user then sees
            // the generic activity configuration system code.
            logger.log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, throwable)
            store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION))
        }
    }

    /**
     * Both the cached configuration and the menu are reset, so a later attach starts from an empty
     * capture state and rebuilds the save item from scratch.
     */
    override fun detach() {
        super.detach()

        // Clear cached capture activity values.
        store.dispatch(CaptureActivityConfigurationAction.ClearState)

        // Clear any menu items.
        store.dispatch(MenuAction.UpdateMenuItems(listOf()))
    }

    /**
     * Rebuilds only the menu; the observers started by attach are not launched again.
     */
    override fun reattach() {
        setupMenu()
    }

    /**
     * Navigation is dispatched to the store; the chosen proposition comes back through the store
     * and reaches the view via observeSelectedProposition.
     */
    override fun onChooseProposition() {
        try {
            // Present proposition list.
            store.dispatch(captureActivityNavigateToProposition())
        } catch (throwable: Throwable) {
            logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, throwable)
        }
    }

    /**
     * As with propositions, the chosen activity type returns through the store and is shown by
     * observeSelectedActivityType.
     */
    override fun onChooseActivityType() {
        try {
            // Present activity type list.
            store.dispatch(captureActivityNavigateToActivityType())
        } catch (throwable: Throwable) {
            logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, throwable)
        }
    }

    /**
     * Failures are logged only; no message is shown for these field updates.
     */
    override fun onCaptureActivityEnabled(enabled: Boolean) {
        try {
            // Updates the capture activity enabled.
            store.dispatch(CaptureActivityConfigurationAction.UpdateCaptureActivityEnabled(enabled))
        } catch (throwable: Throwable) {
            logger.log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, throwable)
        }
    }

    /**
     * Like the enabled flag, this only updates store state; validity and the save item follow
     * through observeMenuEnabled.
     */
    override fun onCaptureActivityCompletion(completion: Boolean) {
        try {
            // Updates the capture activity completion.
            store.dispatch(
                CaptureActivityConfigurationAction.UpdateCaptureActivityCompletion(completion),
            )
        } catch (throwable: Throwable) {
            logger.log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, throwable)
        }
    }

    /**
     * A null name is passed through to the store as is.
     */
    override fun onCaptureActivityNameChanged(name: Name?) =
        try {
            // Updates the capture activity name.
            store.dispatch(CaptureActivityConfigurationAction.UpdateCaptureActivityName(name))
            // Makes the try branch yield Unit whatever dispatch returns, so the expression body
            // has the Unit type the override needs.
            Unit
        } catch (throwable: Throwable) {
            logger.log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, throwable)
        }

    /**
     * Sets up the menu for save.
     */
    private fun setupMenu() {
        // Replaces any existing menu items with one save item.
        try {
            // The enabled flag reflects validity at this moment only; later changes are applied by
            // observeMenuEnabled.
            val save = captureActivityConfigurationIsValid(store.state)

            // Set the menu items.
            store.dispatch(
                MenuAction.UpdateMenuItems(
                    listOf(
                        MenuItem(
                            com.zalbetia.mxo.internal.designtime.R.string.th_icon_check,
                            save,
                            {
                                // Each tap launches a new upsert in the presenter scope; nothing
                                // here prevents a second tap from starting another one.
                                upsert(presenterScope)
                            },
                        ),
                    ),
                ),
            )
        } catch (throwable: Throwable) {
            // run returns the dispatch result, so the generic message is sent when the throwable
            // is not an MXOException, and also when the error dispatch itself returns null.
            logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, throwable)

            if ((throwable as? MXOException)?.run {
                    // An existing error to dispatch.
                    store.dispatch(messageShowError(this))
                } == null
            ) {
                // Lastly, display generic error message within the fragment.
                store.dispatch(messageShowError(MXOException(throwable)))
            }
        }
    }

    /**
     * If this is an existing capture activity configuration, then fetch the configuration.
     * @param scope The [CoroutineScope] for the job.
     * @return The [Job].
     */
    private fun fetchConfiguration(scope: CoroutineScope): Job =
        scope.launch {
            // Any failure here is reported to the user as an error message.
            try {
                // Only runs when the store holds an existing id; dispatch returns an untyped value
                // that is cast to a flow, and firstOrNull yields null for an empty flow, in which
                // case every update below is skipped.
                selectCaptureActivityConfigurationExistingId(store.state)?.let {
                    (store.dispatch(captureActivityConfigurationFetchExisting(it)) as Flow<CaptureActivityConfiguration?>)
                        .firstOrNull()
                }?.let {
                    // Set the configuration.
                    store.dispatch(CaptureActivityConfigurationAction.UpdateCaptureActivity(it))

                    // Set for validation.
                    store.dispatch(
                        CaptureActivityConfigurationAction.SetOriginalCaptureActivity(
                            it,
                        ),
                    )

                    // Set direct to the view UI.
                    view?.setCaptureActivity(it)

                    // Update proposition.
                    it.proposition?.let { proposition ->
                        if (proposition.id != null) {
                            // The current configuration is stored first, then the original copy,
                            // then the view is set directly, and only then are the parts with a
                            // non-null id copied into their selected slots; a proposition whose id
                            // is null leaves the selected proposition unchanged.
                            store.dispatch(
                                CaptureActivityConfigurationAction.UpdateCaptureActivityProposition(
                                    proposition,
                                ),
                            )
                        }
                    }

                    // Update customer attribute.
                    it.customerAttribute?.let { customerAttribute ->
                        if (customerAttribute.id != null) {
                            // Same id rule as the proposition: a customer attribute without an id
                            // is not made the selected one.
                            store.dispatch(
                                CaptureActivityConfigurationAction.UpdateCaptureActivityCustomerAttribute(
                                    customerAttribute,
                                ),
                            )
                        }
                    }

                    // Update activity type.
                    it.activityType?.let { activityType ->
                        if (activityType.id != null) {
                            // Same id rule: an activity type without an id is not made the
                            // selected one.
                            store.dispatch(
                                CaptureActivityConfigurationAction.UpdateCaptureActivityActivityType(
                                    activityType,
                                ),
                            )
                        }
                    }
                }
            } catch (exception: MXOException) {
                // MXOException errors are shown as they are.
                logger.log(exception)

                store.dispatch(messageShowError(exception))
            } catch (throwable: Throwable) {
                // Other throwables are wrapped in an MXOException so the same error message path
                // can show them.
                logger.error(throwable)
                store.dispatch(messageShowError(MXOException(throwable)))
            }
        }

    /**
     * The loop collects for as long as the scope is active.
     */
    private fun observeMenuEnabled(scope: CoroutineScope): Job =
        scope.launch {
            try {
                // Each new state is reduced to its validity and distinctUntilChanged drops
                // repeats, so states that map to true, true, false dispatch only twice, once with
                // true and once with false.
                store.sharedFlow
                    .map { captureActivityConfigurationIsValid(it) }
                    .distinctUntilChanged()
                    .collect { enabled ->
                        // Only the first menu item is updated.
                        selectMenuItems(store.state).firstOrNull()?.let {
                            // The copy keeps the item's icon and click handler and changes only
                            // enabled; when the store holds no menu items nothing is dispatched.
                            store.dispatch(
                                MenuAction.UpdateMenuItemEnabled(
                                    it.copy(enabled = enabled),
                                ),
                            )
                        }
                    }
            } catch (throwable: Throwable) {
                // Unlike the other observers, this handler has no cancellation check, so every
                // throwable reaching it leads to an error message.
                logger.error(throwable)
                if ((throwable as? MXOException)?.run {
                        // An existing error to dispatch.
                        store.dispatch(messageShowError(this))
                    } == null
                ) {
                    store.dispatch(messageShowError(MXOException(throwable)))
                }
            }
        }

    /**
     * Observers below only ever push values to the view; they never dispatch state changes from
     * their collect blocks.
     */
    private fun observeSelectedActivityType(scope: CoroutineScope): Job =
        scope.launch {
            try {
                // mapNotNull drops states with no selected activity type, so clearing the
                // selection never reaches the view, which keeps the last type it was shown.
                store.sharedFlow
                    .mapNotNull { selectCaptureActivityConfigurationSelectedActivityType(it) }
                    .distinctUntilChanged()
                    .collect {
                        // The view is null-checked on each emission, so emissions while no view is
                        // attached are ignored.
                        view?.setSelectedActivityType(it)
                    }
            } catch (throwable: Throwable) {
                // The throwable is logged in every case, cancellation included.
                logger.error(throwable)
                // Cancellation is recognised both by type, covering subclasses, and by any class
                // whose simple name is CancellationException; in either case no message is shown.
                if (!(throwable is CancellationException || throwable.javaClass.simpleName == "CancellationException")) {
                    if ((throwable as? MXOException)?.run {
                            // An existing error to dispatch.
                            store.dispatch(messageShowError(this))
                        } == null
                    ) {
                        // Non-MXOException failures show the generic capture system code rather
                        // than their own message.
                        store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION))
                    }
                }
            }
        }

    /**
     * Follows the same pattern as the activity type observer, for the selected proposition.
     */
    private fun observeSelectedProposition(scope: CoroutineScope): Job =
        scope.launch {
            try {
                store.sharedFlow
                    .mapNotNull { selectCaptureActivityConfigurationSelectedProposition(it) }
                    .distinctUntilChanged()
                    .collect {
                        // Null selections are filtered before this point, so only non-null
                        // propositions reach the view.
                        view?.setSelectedProposition(it)
                    }
            } catch (throwable: Throwable) {
                logger.error(throwable)
                // Same cancellation rule as the activity type observer.
                if (!(throwable is CancellationException || throwable.javaClass.simpleName == "CancellationException")) {
                    if ((throwable as? MXOException)?.run {
                            // An existing error to dispatch.
                            store.dispatch(messageShowError(this))
                        } == null
                    ) {
                        store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION))
                    }
                }
            }
        }

    /**
     * Follows the same pattern again, for the selected customer attribute.
     */
    private fun observeSelectedCustomerAttribute(scope: CoroutineScope): Job =
        scope.launch {
            try {
                store.sharedFlow
                    .mapNotNull { selectCaptureActivityConfigurationSelectedCustomerAttribute(it) }
                    .distinctUntilChanged()
                    .collect {
                        // A cleared customer attribute is filtered out, so the view keeps showing
                        // the previous one.
                        view?.setSelectedCustomerAttribute(it)
                    }
            } catch (throwable: Throwable) {
                logger.error(throwable)
                // Same cancellation rule as the other selection observers.
                if (!(throwable is CancellationException || throwable.javaClass.simpleName == "CancellationException")) {
                    if ((throwable as? MXOException)?.run {
                            // An existing error to dispatch.
                            store.dispatch(messageShowError(this))
                        } == null
                    ) {
                        store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION))
                    }
                }
            }
        }

    /**
     * Complements fetchConfiguration, which sets the view once directly; this observer pushes
     * every later distinct, non-null configuration from the store.
     */
    private fun observeConfiguration(scope: CoroutineScope): Job =
        scope.launch {
            try {
                // Watch for capture activity changes.
                store.sharedFlow
                    .mapNotNull { selectCaptureActivityConfiguration(it) }
                    .distinctUntilChanged()
                    .collect { view?.setCaptureActivity(it) }
            } catch (throwable: Throwable) {
                // Logging comes before the cancellation checks, so cancelled collections are still
                // logged.
                logger.error(throwable)

                // Cancellation is not treated as an error.
                if (!(throwable is CancellationException || throwable.javaClass.simpleName == "CancellationException")) {
                    // Handle coroutine cancellations.
                    if (!(throwable.message?.lowercase(Locale.ROOT) == "job was cancelled")) {
                        // Normal processing rules applies.
                        if ((throwable as? MXOException)?.run {
                                // An exception to dispatch.
                                store.dispatch(messageShowError(this))
                            } == null
                        ) {
                            // Lastly, display generic error message within the fragment.
                            store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION))
                        }
                    }
                }
            }
        }

    /**
     * Runs once per save tap and reports either a navigation to the success screen or an error
     * message.
     */
    private fun upsert(scope: CoroutineScope): Job =
        scope.launch {
            try {
                // A missing configuration is raised as an MXOException carrying the upsert system
                // code, so it is handled by the first catch below and shown as that error.
                val configuration = selectCaptureActivityConfiguration(store.state)
                    ?: throw MXOException(
                        NullPointerException("Capture Attribute Configuration"),
                        SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ACTIVITY,
                    )
                // The selections are read once and reused, so the upsert and the success
                // navigation receive the same proposition and activity type even if the store
                // changes in between.
                val selectedProposition =
                    selectCaptureActivityConfigurationSelectedProposition(store.state)
                // Unlike these two, the customer attribute is read inline and is passed only to
                // the upsert, not to the success navigation.
                val selectedActivityType =
                    selectCaptureActivityConfigurationSelectedActivityType(store.state)

                // Upsert capture activity configurations.
                (
                    store.dispatch(
                        captureActivityConfigurationUpsert(
                            captureActivity = configuration,
                            selectedProposition = selectedProposition,
                            selectedActivityType = selectedActivityType,
                            selectedCustomerAttribute = selectCaptureActivityConfigurationSelectedCustomerAttribute(store.state),
                        ),
                    ) as Flow<CaptureActivityConfiguration>
                ).first().let {
                    // Navigation uses the configuration emitted by the upsert flow, not the local
                    // value read before the save; first throws if that flow completes without
                    // emitting, which lands in the generic handler.
                    store.dispatch(
                        navigateToCaptureActivitySuccess(
                            it,
                            selectedProposition,
                            selectedActivityType,
                        ),
                    )
                }
            } catch (exception: MXOException) {
                // MXOException failures, including the missing configuration above, show their own
                // message.
                logger.log(exception)

                // Display the error message.
                store.dispatch(messageShowError(exception))
            } catch (throwable: Throwable) {
                // Only non-MXOException failures reach here, and apart from cancellation they show
                // the upsert system code.
                logger.error(throwable)

                // Cancellation is not treated as an error.
                if (!(throwable is CancellationException || throwable.javaClass.simpleName == "CancellationException")) {
                    // Lastly, display generic error message within the fragment.
                    store.dispatch(
                        messageShowSystemCode(
                            SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ACTIVITY,
                        ),
                    )
                }
            }
        }
}
