/*
 * Builds the SDK's state store on first request and hands back that same instance for either store
 * key. When a ServiceLocatorKeyState key arrives, create routes to getStore, which reads a logger
 * and coroutine dispatchers from the same locator. getStore joins a thunk middleware and an epic
 * middleware into one enhancer, combines every feature reducer into one root reducer, and wraps
 * the created store in a DecoratingFlowStore. The result is kept in cachedStore, so getReducers
 * and getEpicMiddleware run only inside that first build, and reducers, epics and middleware are
 * built once per factory instance.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.activitylifecycle.addActivityLifecycleReducer
import com.zalbetia.mxo.internal.configuration.addAutomaticInteractionTrackingReducer
import com.zalbetia.mxo.internal.configuration.addConfigurationReducer
import com.zalbetia.mxo.internal.configuration.addReleaseReducer
import com.zalbetia.mxo.internal.configuration.addSdkModeReducer
import com.zalbetia.mxo.internal.configuration.configurationInvalidLogEpic
import com.zalbetia.mxo.internal.configuration.configurationReleaseForCurrentModeExistsEpic
import com.zalbetia.mxo.internal.configuration.designTimeLoadReleaseDataEpic
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.designTimeLoadInteractionConfigurationEpic
import com.zalbetia.mxo.internal.designtime.designTimeLoadInteractionConfigurationFailureEpic
import com.zalbetia.mxo.internal.designtime.designTimeLoadInteractionConfigurationFilterEpic
import com.zalbetia.mxo.internal.designtime.activitytype.state.addActivityTypeListReducer
import com.zalbetia.mxo.internal.designtime.adminconfig.state.addAdminConfigReducer
import com.zalbetia.mxo.internal.designtime.adminconfig.state.adminConfigLoadLogToFileEpic
import com.zalbetia.mxo.internal.designtime.adminconfig.state.adminConfigLogFileDirectoryLocationEpic
import com.zalbetia.mxo.internal.designtime.adminconfig.state.adminConfigPersistLogToFileEpic
import com.zalbetia.mxo.internal.designtime.adminmode.addAdminModeReducer
import com.zalbetia.mxo.internal.designtime.adminmode.designTimeViewManagersEpic
import com.zalbetia.mxo.internal.designtime.authorization.addAuthorizationReducer
import com.zalbetia.mxo.internal.designtime.authorization.authorizationAutoLoginFailureEpic
import com.zalbetia.mxo.internal.designtime.authorization.authorizationFetchRememberMeCredentialsEpic
import com.zalbetia.mxo.internal.designtime.authorization.authorizationRememberMeLoginFailureClearSavedCredentialsEpic
import com.zalbetia.mxo.internal.designtime.authorization.authorizationRememberMePersistCredentialsEpic
import com.zalbetia.mxo.internal.designtime.authorization.authorizationRememberMePersistCredentialsFilterEpic
import com.zalbetia.mxo.internal.designtime.capture.activity.state.addCaptureActivityConfigurationReducer
import com.zalbetia.mxo.internal.designtime.capture.activity.state.captureActivityConfigurationActivityTypeMapEpic
import com.zalbetia.mxo.internal.designtime.capture.activity.state.captureActivityConfigurationPropositionMapEpic
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.addCaptureAttributeConfigurationReducer
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.captureAttributeConfigurationEventsForCaptureActivityMapEpic
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.captureAttributeConfigurationEventsMapEpic
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state.addCapturePreferencesReducer
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state.addCaptureConfigurationSuccessReducer
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state.addCustomerAttributeCreateReducer
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.addCustomerAttributesListReducer
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.customerAttributesListCreateTypeSelectedMapEpic
import com.zalbetia.mxo.internal.designtime.dialog.dialogEpic
import com.zalbetia.mxo.internal.designtime.highlighter.selectedElementGroupPointDeletedEpic
import com.zalbetia.mxo.internal.designtime.highlighter.selectedElementPointDeletedEpic
import com.zalbetia.mxo.internal.designtime.login.state.addLoginReducer
import com.zalbetia.mxo.internal.designtime.login.state.loginAutoLoginEpic
import com.zalbetia.mxo.internal.designtime.login.state.loginAutoLoginFilterEpic
import com.zalbetia.mxo.internal.designtime.login.state.loginEpic
import com.zalbetia.mxo.internal.designtime.login.state.rememberMeFetchCredentialsFilterEpic
import com.zalbetia.mxo.internal.designtime.pokerchip.state.addPokerchipReducer
import com.zalbetia.mxo.internal.designtime.popover.selectedElementUpdateSelectedElementAfterParseOnScreenInteractionsEpic
import com.zalbetia.mxo.internal.designtime.popover.state.addPopOverReducer
import com.zalbetia.mxo.internal.designtime.preview.previewSdkModeChangeSendInteractionEpic
import com.zalbetia.mxo.internal.designtime.preview.ui.addPreviewUiReducer
import com.zalbetia.mxo.internal.designtime.propositions.addPropositionsReducer
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state.addPropositionsListReducer
import com.zalbetia.mxo.internal.designtime.sdkconfig.state.addSdkConfigReducer
import com.zalbetia.mxo.internal.designtime.toast.toastEpic
import com.zalbetia.mxo.internal.designtime.touchpoints.designTimeCreateTouchpointEpic
import com.zalbetia.mxo.internal.designtime.touchpoints.designTimeCreateTouchpointFilterEpic
import com.zalbetia.mxo.internal.designtime.touchpoints.designTimeGetTouchpointEpic
import com.zalbetia.mxo.internal.designtime.touchpoints.addTouchpointsReducer
import com.zalbetia.mxo.internal.designtime.ui.loading.addLoadingReducer
import com.zalbetia.mxo.internal.designtime.ui.menu.addMenuReducer
import com.zalbetia.mxo.internal.designtime.ui.message.addMessageReducer
import com.zalbetia.mxo.internal.designtime.ui.navigation.addNavigationReducer
import com.zalbetia.mxo.internal.designtime.ui.title.addTitleReducer
import com.zalbetia.mxo.internal.designtime.workspace.designTimeFetchWorkspaceEpic
import com.zalbetia.mxo.internal.designtime.workspace.addWorkspaceReducer
import com.zalbetia.mxo.internal.identity.identityClearUserProfileEpic
import com.zalbetia.mxo.internal.identity.identityClearWhenOptedOutEpic
import com.zalbetia.mxo.internal.identity.identityLoadTidEpic
import com.zalbetia.mxo.internal.identity.identityPersistTidEpic
import com.zalbetia.mxo.internal.identity.addIdentityReducer
import com.zalbetia.mxo.internal.identity.transfer.state.addIdentityTransferReducer
import com.zalbetia.mxo.internal.initialization.initializationFetchOptOutEpic
import com.zalbetia.mxo.internal.initialization.addInitializationReducer
import com.zalbetia.mxo.internal.interactions.addInteractionConfigurationReducer
import com.zalbetia.mxo.internal.interactions.upsertInteractionConfigEpic
import com.zalbetia.mxo.internal.interactions.upsertInteractionConfigFailureEpic
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.addNetworkReducer
import com.zalbetia.mxo.internal.optout.optOutPersistEpic
import com.zalbetia.mxo.internal.optout.addOptOutReducer
import com.zalbetia.mxo.internal.phoneconfiguration.addPhoneConfigurationReducer
import com.zalbetia.mxo.internal.phoneconfiguration.dimensions.phoneConfigDimensionsEpic
import com.zalbetia.mxo.internal.preferences.preferencesClearEpic
import com.zalbetia.mxo.internal.runtime.runtimeProcessLegacyCapturesEpic
import com.zalbetia.mxo.internal.runtime.appinstall.addAppInstallReducer
import com.zalbetia.mxo.internal.runtime.appinstall.appInstallSaveWasSentEpic
import com.zalbetia.mxo.internal.runtime.appinstall.appInstallSendInteractionEpic
import com.zalbetia.mxo.internal.runtime.appinstall.appInstallTimeEpic
import com.zalbetia.mxo.internal.runtime.appinstall.appInstallWasSentEpic
import com.zalbetia.mxo.internal.runtime.capture.attribute.captureAttributeEpic
import com.zalbetia.mxo.internal.runtime.deviceinformation.addDeviceInformationReducer
import com.zalbetia.mxo.internal.runtime.deviceinformation.deviceInformationEpic
import com.zalbetia.mxo.internal.runtime.interaction.delayedInteractionsProcessEpic
import com.zalbetia.mxo.internal.runtime.interaction.delayedInteractionsUpdatePlaceholdersEpic
import com.zalbetia.mxo.internal.runtime.interaction.addInteractionReducer
import com.zalbetia.mxo.internal.runtime.interaction.interactionSendEpic
import com.zalbetia.mxo.internal.runtime.interaction.interactionSendResponseCodeEpic
import com.zalbetia.mxo.internal.runtime.interactionmap.addInteractionMapReducer
import com.zalbetia.mxo.internal.runtime.interactionmap.interactionMapFetchEpic
import com.zalbetia.mxo.internal.runtime.interactionmap.interactionMapLoadEpic
import com.zalbetia.mxo.internal.runtime.interactionmap.interactionMapPersistEpic
import com.zalbetia.mxo.internal.runtime.optimization.optimizationProcessLegacyNotificationsEpic
import com.zalbetia.mxo.internal.runtime.optimizations.notifications.fullscreen.state.addFullScreenNotificationReducer
import com.zalbetia.mxo.internal.security.addSecurityReducer
import com.zalbetia.mxo.internal.security.securityUpdateSSLEpic
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.createStore
import com.zalbetia.mxo.internal.state.DecoratingFlowStore
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.applyMiddleware
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.Middleware
import com.zalbetia.mxo.internal.state.middleware.epic.epicMiddleware
import com.zalbetia.mxo.internal.state.middleware.thunk.thunkMiddleware
import com.zalbetia.mxo.internal.telemetry.addTelemetryReducer

/**
 * [ServiceLocator.ServiceFactory] for creating and injecting the flow records redux store.
 *
 * @param serviceLocator [ServiceLocator] used for dependency acquisition.
 */
internal class ServiceFactoryStateStore(
    private val serviceLocator: ServiceLocator
) : ServiceLocator.ServiceFactory {
    // singleton
    private var cachedStore: FlowStore<ThunderheadState>? = null

    /**
     * Creates a requested service, otherwise null.
     *
     * @param key [ServiceLocator.Key] used for dependency acquisition.
     * @return the service instance otherwise null if not provided.
     */
    override fun create(key: ServiceLocator.Key): Any? {
        // The safe cast turns a key of any other type into null instead of throwing. The when is
        // an expression with no else branch, so it must name every ServiceLocatorKeyState value; a
        // new constant in that type will not compile here until it gets a branch.
        return when (key as? ServiceLocatorKeyState) {
            // Both keys lead to one call, so a caller asking for FLOW_STORE and another asking for
            // STORE receive the very same store object, not two stores with separate state trees.
            ServiceLocatorKeyState.FLOW_STORE, ServiceLocatorKeyState.STORE -> getStore()
            // Reached for any key that is not a ServiceLocatorKeyState, such as a
            // ServiceLocatorKeyCommon value. The null result tells the caller that this factory
            // does not provide that key.
            null -> null
        }
    }

    /**
     * Returns cachedStore when it is set; otherwise it gathers dependencies, builds the enhancer
     * and root reducer, creates and wraps the store, caches it and returns it.
     */
    private fun getStore(): FlowStore<ThunderheadState> {
        // Postfix calls bind tighter than the Elvis operator, so also attaches to the run block
        // only. On a cache hit nothing is reassigned; on a miss the new store is cached before it
        // is returned. For example, the first create(FLOW_STORE) builds and caches, and a later
        // create(STORE) takes the left side and returns the same object.
        return cachedStore ?: run {
            // Fall back to the companion defaults when the locator provides nothing.
            val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            // The dispatcher bundle is shared. Its main dispatcher is passed as
            // collectorDispatcher, its default dispatcher as defaultEpicDispatcher, and the whole
            // bundle goes to every epic factory that takes one.
            val dispatchers = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
            // Thunk middleware is first and epic middleware second in the argument list. Both
            // receive this factory's serviceLocator, so the services they look up come from the
            // same locator that supplied the logger and dispatchers. throwErrors is fixed to
            // false, and this is the only call to getEpicMiddleware.
            val enhancer = applyMiddleware(
                thunkMiddleware(serviceLocator, logger),
                getEpicMiddleware(
                    logger = logger,
                    epicDispatchers = dispatchers,
                    throwErrors = false
                )
            )

            // The store built from the root reducer and enhancer is wrapped once more before it is
            // cached, so callers receive the wrapper rather than the inner store. Each of the two
            // state arguments is a freshly constructed ThunderheadState().
            DecoratingFlowStore(
                createStore(
                    ThunderheadState(),
                    ThunderheadState(),
                    logger,
                    false,
                    getReducers(),
                    enhancer
                ),
                logger,
                false
            )
        }.also {
            // Caching here makes the store one per factory instance. Without it, every create call
            // would rebuild all reducers and epics and give each caller a separate state tree.
            cachedStore = it
        }
    }

    /**
     * Produces the root reducer: each feature's add extension registers its slice on one
     * CombinedReducerBuilder, and combined is read at the end. A reducer defined elsewhere has no
     * part in this store until its add call appears in this block. Runs once, during the first
     * store build.
     */
    private fun getReducers(): Reducer<ThunderheadState> {
        // apply returns the builder itself, so combined is read only after every add call inside
        // the block has run.
        return CombinedReducerBuilder().apply {
            // Slices imported from runtime packages and from designtime packages are registered on
            // the same builder, so one ThunderheadState holds both kinds of state.
            addConfigurationReducer()
            addInitializationReducer()
            addNetworkReducer()
            addSecurityReducer()
            addDeviceInformationReducer()
            addIdentityTransferReducer()
            addAutomaticInteractionTrackingReducer()
            addActivityLifecycleReducer()
            addIdentityReducer()
            addPopOverReducer()
            addLoginReducer()
            addSdkModeReducer()
            addReleaseReducer()
            addPreviewUiReducer()
            addPokerchipReducer()
            addAdminModeReducer()
            addPhoneConfigurationReducer()
            addOptOutReducer()
            addAppInstallReducer()
            addFullScreenNotificationReducer()
            addInteractionMapReducer()
            addCapturePreferencesReducer()
            addAdminConfigReducer()
            addWorkspaceReducer()
            addTouchpointsReducer()
            addInteractionReducer()
            addAuthorizationReducer()
            addPropositionsReducer()
            addNavigationReducer()
            addLoadingReducer()
            addTitleReducer()
            addCaptureAttributeConfigurationReducer()
            addCustomerAttributesListReducer()
            addPropositionsListReducer()
            addActivityTypeListReducer()
            addCustomerAttributeCreateReducer()
            addCaptureConfigurationSuccessReducer()
            addCaptureActivityConfigurationReducer()
            addMenuReducer()
            addMessageReducer()
            addInteractionConfigurationReducer()
            addSdkConfigReducer()
            // Last registration before combined is read. A new slice added anywhere inside the
            // apply block still ends up in the same combined reducer.
            addTelemetryReducer()
        }.combined
    }

    /**
     * Builds the epic middleware from one list of epic instances. Each factory in the list runs
     * once, when this method is called during the first store build. Most factories take the
     * dispatcher bundle, a few also take the logger, and some take no arguments at all.
     */
    private fun getEpicMiddleware(
        logger: Logger,
        epicDispatchers: CoroutineDispatchers,
        throwErrors: Boolean
    ): Middleware<ThunderheadState> {
        // Filter epics sit directly next to the epic they pair with, for instance
        // designTimeCreateTouchpointFilterEpic before designTimeCreateTouchpointEpic. An epic
        // factory that is not called in this list has no part in this middleware, even if the
        // matching reducer is registered in getReducers.
        return epicMiddleware(
            serviceLocator = serviceLocator,
            collectorDispatcher = epicDispatchers.main,
            defaultEpicDispatcher = epicDispatchers.default,
            logger = logger,
            throwErrors = throwErrors,
            epics = listOf(
                appInstallTimeEpic(epicDispatchers),
                appInstallSendInteractionEpic(epicDispatchers),
                appInstallWasSentEpic(epicDispatchers),
                appInstallSaveWasSentEpic(epicDispatchers),
                captureAttributeEpic(epicDispatchers),
                captureAttributeConfigurationEventsMapEpic(),
                captureAttributeConfigurationEventsForCaptureActivityMapEpic(),
                captureActivityConfigurationPropositionMapEpic(),
                captureActivityConfigurationActivityTypeMapEpic(),
                customerAttributesListCreateTypeSelectedMapEpic(),
                configurationInvalidLogEpic(epicDispatchers),
                configurationReleaseForCurrentModeExistsEpic(),
                delayedInteractionsUpdatePlaceholdersEpic(epicDispatchers),
                delayedInteractionsProcessEpic(epicDispatchers),
                designTimeLoadReleaseDataEpic(epicDispatchers),
                designTimeLoadInteractionConfigurationFilterEpic(epicDispatchers),
                designTimeLoadInteractionConfigurationEpic(epicDispatchers),
                designTimeFetchWorkspaceEpic(epicDispatchers),
                designTimeCreateTouchpointFilterEpic(epicDispatchers),
                designTimeCreateTouchpointEpic(epicDispatchers),
                designTimeViewManagersEpic(epicDispatchers),
                designTimeLoadInteractionConfigurationFailureEpic(epicDispatchers),
                dialogEpic(epicDispatchers),
                deviceInformationEpic(epicDispatchers),
                identityClearWhenOptedOutEpic(epicDispatchers),
                identityClearUserProfileEpic(epicDispatchers),
                identityLoadTidEpic(epicDispatchers),
                identityPersistTidEpic(epicDispatchers),
                initializationFetchOptOutEpic(epicDispatchers),
                interactionSendEpic(epicDispatchers),
                interactionSendResponseCodeEpic(epicDispatchers),
                interactionMapFetchEpic(epicDispatchers, logger),
                interactionMapLoadEpic(epicDispatchers),
                interactionMapPersistEpic(epicDispatchers, logger),
                adminConfigLoadLogToFileEpic(epicDispatchers),
                adminConfigPersistLogToFileEpic(epicDispatchers),
                adminConfigLogFileDirectoryLocationEpic(epicDispatchers),
                loginAutoLoginFilterEpic(),
                loginAutoLoginEpic(epicDispatchers),
                loginEpic(epicDispatchers),
                authorizationAutoLoginFailureEpic(),
                authorizationRememberMeLoginFailureClearSavedCredentialsEpic(epicDispatchers),
                optOutPersistEpic(epicDispatchers),
                optimizationProcessLegacyNotificationsEpic(epicDispatchers),
                phoneConfigDimensionsEpic(logger),
                preferencesClearEpic(epicDispatchers, logger),
                previewSdkModeChangeSendInteractionEpic(epicDispatchers),
                rememberMeFetchCredentialsFilterEpic(),
                authorizationFetchRememberMeCredentialsEpic(epicDispatchers),
                authorizationRememberMePersistCredentialsFilterEpic(),
                authorizationRememberMePersistCredentialsEpic(epicDispatchers),
                runtimeProcessLegacyCapturesEpic(epicDispatchers),
                securityUpdateSSLEpic(epicDispatchers),
                selectedElementUpdateSelectedElementAfterParseOnScreenInteractionsEpic(
                    epicDispatchers
                ),
                selectedElementGroupPointDeletedEpic(epicDispatchers),
                selectedElementPointDeletedEpic(epicDispatchers),
                upsertInteractionConfigEpic(epicDispatchers),
                upsertInteractionConfigFailureEpic(epicDispatchers),
                designTimeGetTouchpointEpic(epicDispatchers),
                toastEpic(epicDispatchers),
            )
        )
    }
}
