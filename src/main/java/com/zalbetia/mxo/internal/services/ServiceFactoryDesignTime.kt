/*
 * Builds the design-time services on demand for a service locator. create maps each design-time
 * key to a builder method, and every builder pulls its own dependencies back out of the same
 * locator by key. Most builders resolve a logger, coroutine dispatchers and a store, and fall back
 * to default objects when a lookup fails or has the wrong type. They return null only when a hard
 * dependency is missing, such as preferences, an HTTP client, encryption or a configured
 * thinstance. The HTTP data sources form a chain: each needs the design-time HTTP client, that
 * client needs the authorization service and encryption, and the authorization service runs on its
 * own separate client. Presenters receive a FlowStore, while the HTTP-backed services read one
 * snapshot of the plain Store to pick their base URL at build time.
 */
package com.zalbetia.mxo.internal.services

import android.content.Context

import com.zalbetia.mxo.internal.configuration.ReleaseApiRetrofit
import com.zalbetia.mxo.internal.configuration.ReleaseData
import com.zalbetia.mxo.internal.configuration.ReleaseDataSourceKey
import com.zalbetia.mxo.internal.configuration.ReleaseDatasourceHttp
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.activitytype.ui.ActivityTypeListPresenter
import com.zalbetia.mxo.internal.designtime.activitytype.ui.ActivityTypeListStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.activitytypes.ActivityTypeApiRetrofit
import com.zalbetia.mxo.internal.designtime.activitytypes.ActivityTypeDatasourceHttp
import com.zalbetia.mxo.internal.designtime.adminconfig.AdminConfigSettings
import com.zalbetia.mxo.internal.designtime.adminconfig.AdminConfigSharedPreferencesSettings
import com.zalbetia.mxo.internal.designtime.adminconfig.ui.AdminConfigPresenter
import com.zalbetia.mxo.internal.designtime.adminconfig.ui.AdminConfigStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationApiRetrofit
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationRetrofit
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationService
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentials
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentialsDataSourceKey
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentialsPreferencesDataSource
import com.zalbetia.mxo.internal.designtime.authorization.RememberMeDataSourceKey
import com.zalbetia.mxo.internal.designtime.authorization.RememberMePreferencesDataSource
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityDataSourceKey
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityDatasourceHttp
import com.zalbetia.mxo.internal.designtime.capture.activity.TrackingPointApiRetrofit
import com.zalbetia.mxo.internal.designtime.capture.activity.ui.CaptureActivityConfigurationStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.capture.activity.ui.CaptureActivityConfigurationUiPresenter
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityTypeDataSourceKey
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeDataSourceKey
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeDatasourceHttp
import com.zalbetia.mxo.internal.designtime.capture.attribute.CapturePointApiRetrofit
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui.CaptureAttributeConfigurationStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui.CaptureAttributeConfigurationUiPresenter
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui.CaptureAttributePreferencesPresenter
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui.CaptureAttributePreferencesStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.ui.CaptureConfigurationSuccessPresenter
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.ui.CaptureConfigurationSuccessStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributeDataSourceKey
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributesApiRetrofit
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributesDatasourceHttp
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui.CustomerAttributeCreatePresenter
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui.CustomerAttributeCreateStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui.CustomerAttributesListPresenter
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui.CustomerAttributesListStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.highlighter.HighlighterManager
import com.zalbetia.mxo.internal.designtime.interaction.InteractionConfigurationApiRetrofit
import com.zalbetia.mxo.internal.designtime.interaction.InteractionConfigurationDatasourceHttp
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfigurationDataSourceKey
import com.zalbetia.mxo.internal.designtime.login.ui.LoginStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.login.ui.LoginUiPresenter
import com.zalbetia.mxo.internal.designtime.pokerchip.PokerchipViewManager
import com.zalbetia.mxo.internal.designtime.pokerchip.ui.Pokerchip
import com.zalbetia.mxo.internal.designtime.pokerchip.ui.PokerchipPresenter
import com.zalbetia.mxo.internal.designtime.pokerchip.ui.PokerchipStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.pokerchip.ui.PokerchipView
import com.zalbetia.mxo.internal.designtime.popover.PopOverManager
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewPanel
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewPanelPresenter
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewPanelView
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewPanelViewManager
import com.zalbetia.mxo.internal.designtime.preview.ui.StateConnectedPreviewPanelPresenter
import com.zalbetia.mxo.internal.designtime.propositions.PropositionsApiRetrofit
import com.zalbetia.mxo.internal.designtime.propositions.PropositionsDataSourceKey
import com.zalbetia.mxo.internal.designtime.propositions.PropositionsDatasourceHttp
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui.PropositionListPresenter
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui.PropositionListStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.sdkconfig.ui.SdkConfigPresenter
import com.zalbetia.mxo.internal.designtime.sdkconfig.ui.SdkConfigStateConnectedPresenter
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointDatasourceKey
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsApiRetrofit
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsDatasourceHttp
import com.zalbetia.mxo.internal.designtime.ui.DesignTimeUiLoadingPresenter
import com.zalbetia.mxo.internal.designtime.ui.DesignTimeUiMenuPresenter
import com.zalbetia.mxo.internal.designtime.ui.DesignTimeUiMessagePresenter
import com.zalbetia.mxo.internal.designtime.ui.DesignTimeUiNavigationPresenter
import com.zalbetia.mxo.internal.designtime.ui.DesignTimeUiTitlePresenter
import com.zalbetia.mxo.internal.designtime.workspace.Workspace
import com.zalbetia.mxo.internal.designtime.workspace.WorkspaceKey
import com.zalbetia.mxo.internal.designtime.workspace.WorkspacesApiRetrofit
import com.zalbetia.mxo.internal.designtime.workspace.WorkspacesDatasourceHttp
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.encryption.Encryption
import com.zalbetia.mxo.internal.encryption.EncryptionDefault
import com.zalbetia.mxo.internal.encryption.EncryptionLegacy
import com.zalbetia.mxo.internal.encryption.EncryptionSetup
import com.zalbetia.mxo.internal.legacy.highlight.HighlightDrawer
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpClient
import com.zalbetia.mxo.internal.network.http.okhttp.okHttpClient
import com.zalbetia.mxo.internal.network.http.retrofit.httpApiFactoryRetrofit
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.loading.LoadingUiPresenter
import com.zalbetia.mxo.internal.ui.components.menu.MenuUiPresenter
import com.zalbetia.mxo.internal.ui.components.message.MessagePresenter
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationUiPresenter
import com.zalbetia.mxo.internal.ui.components.title.TitleUiPresenter

import kotlinx.serialization.json.Json

/**
 * Holds only the locator it serves and caches nothing itself, so each create call builds a new
 * object, except for the branches that hand back an existing object. Whether a result is reused
 * between calls is decided by the locator, not here.
 */
internal class ServiceFactoryDesignTime(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {

    /**
     * The safe cast turns a key of any other key type into null, so that key falls through to the
     * null branch. The when is an expression with no else branch, so it must cover every
     * ServiceLocatorKeyDesignTime constant. Adding a constant to that key type will not compile
     * until a matching branch is added here.
     */
    override fun create(key: ServiceLocator.Key): Any? = when (key as? ServiceLocatorKeyDesignTime) {
        // Each branch delegates to a builder below, and most builders call back into the locator
        // with further keys. Resolving one key can therefore run create several more times, for
        // example DESIGNTIME_WORKSPACES → DESIGNTIME_HTTP_CLIENT → DESIGNTIME_AUTHORIZATION →
        // DESIGNTIME_AUTHORIZATION_HTTP_CLIENT.
        ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION -> getAuthorizationService()
        ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION_HTTP_CLIENT -> getAuthorizationHttpClient()
        ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT -> getDesignTimeHttpClient()
        ServiceLocatorKeyDesignTime.DESIGNTIME_ENCRYPTION -> getEncryptionService()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CREDENTIALS -> getCredentialService()
        ServiceLocatorKeyDesignTime.DESIGNTIME_REMEMBER_ME -> getRememberMeService()
        ServiceLocatorKeyDesignTime.DESIGNTIME_WORKSPACES -> getWorkspaces()
        ServiceLocatorKeyDesignTime.DESIGNTIME_LOGIN_PRESENTER -> getDesignTimeLoginPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_NAVIGATION_PRESENTER -> getNavigationPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_LOADING_PRESENTER -> getLoadingPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_TITLE_PRESENTER -> getTitlePresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CUSTOMER_ATTRIBUTE_DATA_SOURCE -> getCustomerAttributeDataSource()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ATTRIBUTE_DATA_SOURCE -> getCaptureAttributeDataSource()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CUSTOMER_ATTRIBUTES_LIST_PRESENTER -> getCustomerAttributeListPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CUSTOMER_ATTRIBUTES_CREATE_PRESENTER -> getCustomerAttributeCreatePresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_MENU_PRESENTER -> getMenuPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_CONFIGURATION_SUCCESS_PRESENTER -> getCaptureConfigurationSuccessPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ACTIVITY_CONFIGURATION_PRESENTER -> getCaptureActivityConfigurationPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ACTIVITY_DATA_SOURCE -> getCaptureActivityDataSource()
        ServiceLocatorKeyDesignTime.DESIGNTIME_PROPOSITION_LIST_PRESENTER -> getPropositionListPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_PROPOSITIONS -> getPropositions()
        ServiceLocatorKeyDesignTime.DESIGNTIME_INTERACTION_CONFIGURATION_DATA_SOURCE -> getInteractionConfigurationDataSource()
        ServiceLocatorKeyDesignTime.DESIGNTIME_RELEASE_DATA_SOURCE -> getReleaseDataSource()
        ServiceLocatorKeyDesignTime.DESIGNTIME_TOUCHPOINTS -> getTouchpoints()
        ServiceLocatorKeyDesignTime.DESIGNTIME_ADMIN_CONFIG_SETTINGS -> getAdminConfigSettings()
        ServiceLocatorKeyDesignTime.DESIGNTIME_ACTIVITY_TYPE_DATA_SOURCE -> getCaptureActivityTypeDataSource()
        ServiceLocatorKeyDesignTime.DESIGNTIME_ACTIVITY_TYPE_LIST_PRESENTER -> getActivityTypeListPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_ADMIN_CONFIG_PRESENTER -> getAdminConfigPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_SDK_CONFIG_PRESENTER -> getSdkConfigPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ATTRIBUTE_CONFIGURATION_PRESENTER -> getCaptureAttributeConfigurationPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ATTRIBUTE_PREFERENCES_PRESENTER -> getCaptureAttributePreferencesPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_MESSAGE_PRESENTER -> getDesigntimeMessagePresenter()
        // HighlightDrawer is obtained through its getInstance accessor rather than a constructor
        // call, so this factory never creates one itself.
        ServiceLocatorKeyDesignTime.DESIGNTIME_HIGHLIGHT_DRAWER -> HighlightDrawer.getInstance()
        // HighlighterManager, PokerchipViewManager, PreviewPanelViewManager and PopOverManager are
        // referenced by name as objects. Each request for these keys yields that same shared
        // instance, with no dependencies resolved.
        ServiceLocatorKeyDesignTime.DESIGNTIME_HIGHLIGHTER_MANAGER -> HighlighterManager
        ServiceLocatorKeyDesignTime.DESIGNTIME_POKERCHIP_VIEW -> getPokerchipView()
        ServiceLocatorKeyDesignTime.DESIGNTIME_POKERCHIP_PRESENTER -> getPokerchipPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_POKERCHIP_MANAGER -> PokerchipViewManager
        ServiceLocatorKeyDesignTime.DESIGNTIME_PREVIEW_PANEL_MANAGER -> PreviewPanelViewManager
        ServiceLocatorKeyDesignTime.DESIGNTIME_POPOVER_MANAGER -> PopOverManager
        ServiceLocatorKeyDesignTime.DESIGNTIME_PREVIEW_PANEL_PRESENTER -> getPreviewPanelPresenter()
        ServiceLocatorKeyDesignTime.DESIGNTIME_PREVIEW_PANEL_VIEW -> getPreviewPanelView()
        ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT -> getJsonFormat()
        // Reached for any key that is not a ServiceLocatorKeyDesignTime, so this factory answers
        // null for keys that belong to the runtime, common, state or other key families.
        null -> null
    }

    // The design-time format is always derived from the runtime format.
    private fun getJsonFormat(): Json =
        (serviceLocator?.locate(ServiceLocatorKeyRuntime.RUNTIME_JSON_FORMAT) as? Json
            ?: Json(commonJsonFormat(), RuntimeJsonConfig))
                .run { Json(this, DesignTimeJsonConfig) }

    /**
     * Every dependency here has a default: the flow store falls back to FlowStore.EMPTY_STORE, the
     * logger to the Logger object and the dispatchers to the CoroutineDispatchers object. This
     * method therefore never actually returns null, despite its nullable return type.
     */
    private fun getPreviewPanelPresenter(): PreviewPanelPresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
        // This constructor takes the logger before the dispatchers. The argument order differs
        // between the presenters built in this class, so each call must follow its own
        // constructor.
        return StateConnectedPreviewPanelPresenter(store, logger, coroutineDispatchers)
    }

    private fun getPreviewPanelView(): PreviewPanelView? {
        // The presenter comes through the locator under DESIGNTIME_PREVIEW_PANEL_PRESENTER, not
        // from a direct call to getPreviewPanelPresenter, so the view gets whatever the locator
        // yields for that key. This lookup also passes false as a second argument, which the other
        // lookups in this class do not.
        val presenter = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_PREVIEW_PANEL_PRESENTER, false) as? PreviewPanelPresenter
        // A failed lookup or cast leaves the presenter null, and it is passed on as it is. A view
        // is still built, so this method returns non-null even without a presenter.
        return PreviewPanel(presenter)
    }

    /**
     * Built from the same three defaulted dependencies as the other state-connected presenters, so
     * a pokerchip presenter is always produced, even when the locator has none of them registered.
     */
    private fun getPokerchipPresenter(): PokerchipPresenter {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
        return PokerchipStateConnectedPresenter(
            store,
            logger,
            coroutineDispatchers
        )
    }

    /**
     * Mirrors getPreviewPanelView. The view's presenter is fetched through the locator with the
     * extra false argument, and a null presenter still yields a Pokerchip view.
     */
    private fun getPokerchipView(): PokerchipView? {
        val presenter =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_POKERCHIP_PRESENTER, false) as? PokerchipPresenter

        return Pokerchip(presenter)
    }

    /**
     * The message presenter shown in design time. Its constructor takes the dispatchers before the
     * logger, unlike the preview panel and pokerchip presenters above.
     */
    private fun getDesigntimeMessagePresenter(): MessagePresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

        return DesignTimeUiMessagePresenter(store, coroutineDispatchers, logger)
    }

    /**
     * The presenter for capture attribute preferences, wired to the flow store so that it reacts
     * to state changes. None of its dependencies can make it null.
     */
    private fun getCaptureAttributePreferencesPresenter(): CaptureAttributePreferencesPresenter {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        return CaptureAttributePreferencesStateConnectedPresenter(store, coroutineDispatchers, logger)
    }

    /**
     * Although it is declared nullable, the SDK configuration presenter is always built, because
     * its store, logger and dispatchers all have defaults.
     */
    private fun getSdkConfigPresenter(): SdkConfigPresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
        return SdkConfigStateConnectedPresenter(store, coroutineDispatchers, logger)
    }

    /**
     * The admin configuration presenter takes logger then dispatchers. The stored admin settings
     * are a separate service under DESIGNTIME_ADMIN_CONFIG_SETTINGS and are not passed in here.
     */
    private fun getAdminConfigPresenter(): AdminConfigPresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
        return AdminConfigStateConnectedPresenter(store, logger, coroutineDispatchers)
    }

    private fun getAdminConfigSettings(): AdminConfigSettings? {
        // Preferences are the one hard requirement. If the lookup fails or yields another type, no
        // settings object is built and null is returned, rather than settings backed by some
        // default storage.
        val preferences = serviceLocator?.locate(ServiceLocatorKeyPreferences.PREFERENCES) as? Preferences ?: return null
        return AdminConfigSharedPreferencesSettings(preferences)
    }

    /**
     * Returns null in four cases: no design-time HTTP client, no thinstance in the current state,
     * no Retrofit factory, or no API service. The logger, Base64 codec, store and Json only fall
     * back to defaults. The release source is the only HTTP data source in this class that also
     * takes a Base64 codec.
     */
    private fun getReleaseDataSource(): WritableDataSource<ReleaseData, ReleaseDataSourceKey>? {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        // Locating this client sets off its own chain. The authorization service and encryption
        // must both resolve first, or this lookup yields null and so does the data source.
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient ?: return null
        val base64 = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_BASE_64) as? Base64 ?: Base64
        // The plain Store is used for a one-off read of its state, not the FlowStore the
        // presenters observe. With EMPTY_STORE as the fallback, the selector below sees that empty
        // store's state.
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        // The thinstance is chosen from the state as it is when this method runs. The data source
        // keeps that base URL even if the configured thinstance changes in the store later, and
        // until one is configured this method yields null.
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        // The fallback Json uses DesignTimeJsonConfig on the common format directly. It is
        // not layered on the runtime format the way getJsonFormat does it.
        val json = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
            ?: Json(commonJsonFormat(), DesignTimeJsonConfig)
        // The factory gets the thinstance URL as its base, the authorized design-time client and
        // the design-time Json. It may be null, and a null factory makes the two steps below
        // short-circuit to null.
        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        // Produces an implementation of the ReleaseApiRetrofit interface whose requests go to that
        // base URL through the design-time client.
        val service = factory?.create(ReleaseApiRetrofit::class.java)
        // let wraps the service only when it is non-null. Callers get either a complete data
        // source or null, never a data source without an API behind it.
        return service?.let { ReleaseDatasourceHttp(it, base64, logger) }
    }

    /**
     * The screen shown after a capture configuration succeeds. Its constructor takes the
     * dispatchers before the logger, and none of its dependencies can make it null.
     */
    private fun getCaptureConfigurationSuccessPresenter(): CaptureConfigurationSuccessPresenter {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
        return CaptureConfigurationSuccessStateConnectedPresenter(store, coroutineDispatchers, logger)
    }

    /**
     * The presenter for creating a customer attribute. It talks to the flow store only. The
     * customer attribute data source is a separate key, DESIGNTIME_CUSTOMER_ATTRIBUTE_DATA_SOURCE,
     * and is not injected here.
     */
    private fun getCustomerAttributeCreatePresenter(): CustomerAttributeCreatePresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers

        return CustomerAttributeCreateStateConnectedPresenter(store, logger, coroutineDispatchers)
    }

    /**
     * Configuring a capture attribute. The constructor order is store, dispatchers, logger, the
     * same as the capture activity presenter below.
     */
    private fun getCaptureAttributeConfigurationPresenter(): CaptureAttributeConfigurationUiPresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers

        return CaptureAttributeConfigurationStateConnectedPresenter(store, coroutineDispatchers, logger)
    }

    /**
     * Declared non-null, unlike most presenter builders here. It is built the same way, so the
     * difference is in the declared type only.
     */
    private fun getCaptureActivityConfigurationPresenter(): CaptureActivityConfigurationUiPresenter {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers

        return CaptureActivityConfigurationStateConnectedPresenter(store, coroutineDispatchers, logger)
    }

    /**
     * The customer attribute list presenter takes logger then dispatchers, the same order as the
     * proposition list and activity type list presenters that follow.
     */
    private fun getCustomerAttributeListPresenter(): CustomerAttributesListPresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers

        return CustomerAttributesListStateConnectedPresenter(store, logger, coroutineDispatchers)
    }

    /**
     * Lists propositions from the flow store. The HTTP source that reads propositions is the
     * separate DESIGNTIME_PROPOSITIONS service.
     */
    private fun getPropositionListPresenter(): PropositionListPresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers

        return PropositionListStateConnectedPresenter(store, logger, coroutineDispatchers)
    }

    /**
     * The activity type list presenter. Like the other list presenters, it depends only on the
     * flow store, logger and dispatchers, so it is always built.
     */
    private fun getActivityTypeListPresenter(): ActivityTypeListPresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers

        return ActivityTypeListStateConnectedPresenter(store, logger, coroutineDispatchers)
    }

    /**
     * Follows the same steps as getReleaseDataSource without the Base64 codec: client, state
     * snapshot, thinstance URL, Json, Retrofit factory, then CapturePointApiRetrofit wrapped in
     * CaptureAttributeDatasourceHttp. Any missing hard dependency yields null.
     */
    private fun getCaptureAttributeDataSource(): WritableDataSource<CaptureAttributeConfiguration, CaptureAttributeDataSourceKey>? {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient ?: return null
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        // Without a configured thinstance there is no base URL, so the method stops here before
        // any Json or Retrofit work is done.
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)
        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        // The capture attribute data source is backed by the CapturePointApiRetrofit interface.
        // The names differ, so look here when tracing attribute calls to their endpoints.
        val service = factory?.create(CapturePointApiRetrofit::class.java)
        return service?.let { CaptureAttributeDatasourceHttp(it, logger) }
    }

    /**
     * Uses the same steps. ActivityTypeApiRetrofit and ActivityTypeDatasourceHttp are imported
     * from the activitytypes package, while the ActivityType model and its key come from
     * capture.activitytype.
     */
    private fun getCaptureActivityTypeDataSource(): WritableDataSource<ActivityType, ActivityTypeDataSourceKey>? {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient ?: return null
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)
        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        val service = factory?.create(ActivityTypeApiRetrofit::class.java)
        return service?.let { ActivityTypeDatasourceHttp(it, logger) }
    }

    /**
     * Uses the same steps for interaction configuration. Its base URL and client are identical to
     * those of every other design-time HTTP data source, so all of them fail together when the
     * client or thinstance is missing.
     */
    private fun getInteractionConfigurationDataSource(): WritableDataSource<InteractionConfiguration, InteractionConfigurationDataSourceKey>? {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient ?: return null
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)
        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        val service = factory?.create(InteractionConfigurationApiRetrofit::class.java)
        return service?.let { InteractionConfigurationDatasourceHttp(it, logger) }
    }

    /**
     * The capture activity data source is backed by TrackingPointApiRetrofit, so an activity maps
     * onto the tracking point API here, just as an attribute maps onto the capture point API
     * above.
     */
    private fun getCaptureActivityDataSource(): WritableDataSource<CaptureActivityConfiguration, CaptureActivityDataSourceKey>? {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient ?: return null
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)
        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        val service = factory?.create(TrackingPointApiRetrofit::class.java)
        return service?.let { CaptureActivityDatasourceHttp(it, logger) }
    }

    /**
     * Customer attributes are read and written over HTTP through CustomerAttributesApiRetrofit.
     * The same null cases apply: no client, no thinstance, no factory or no service.
     */
    private fun getCustomerAttributeDataSource(): WritableDataSource<CustomerAttribute, CustomerAttributeDataSourceKey>? {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient ?: return null
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)
        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        val service = factory?.create(CustomerAttributesApiRetrofit::class.java)
        return service?.let { CustomerAttributesDatasourceHttp(it, logger) }
    }

    /**
     * Unlike the other HTTP sources, this returns a ReadableDataSource, so propositions can only
     * be read through it. The Proposition model comes from the runtime propositions package.
     */
    private fun getPropositions(): ReadableDataSource<Proposition, PropositionsDataSourceKey>? {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient ?: return null
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)
        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        val service = factory?.create(PropositionsApiRetrofit::class.java)
        return service?.let { PropositionsDatasourceHttp(it, logger) }
    }

    /**
     * The Touchpoint model comes from the configuration package rather than
     * designtime.touchpoints. The key and HTTP classes come from designtime.touchpoints, and the
     * source is writable.
     */
    private fun getTouchpoints(): WritableDataSource<Touchpoint, TouchpointDatasourceKey>? {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient ?: return null
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)
        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        val service = factory?.create(TouchpointsApiRetrofit::class.java)
        return service?.let { TouchpointsDatasourceHttp(it, logger) }
    }

    /**
     * Of all the presenters here, only the login presenter needs a service without a default. If
     * encryption cannot be built, because preferences or the Android Context are missing, no login
     * presenter is returned.
     */
    private fun getDesignTimeLoginPresenter(): LoginUiPresenter? {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val coroutineDispatchers =
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
        val encryption = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_ENCRYPTION) as? Encryption
            ?: return null

        // The constructor order is store, dispatchers, encryption, logger. Encryption is the only
        // value passed that was not resolved with a fallback.
        return LoginStateConnectedPresenter(store, coroutineDispatchers, encryption, logger)
    }

    /**
     * Read-only workspaces use the same steps, except that the client is resolved first. A missing
     * client therefore returns null before the logger, store or thinstance are looked up at all.
     */
    private fun getWorkspaces(): ReadableDataSource<Workspace, WorkspaceKey>? {
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient ?: return null
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)

        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        val service = factory?.create(WorkspacesApiRetrofit::class.java)
        return service?.let { WorkspacesDatasourceHttp(it, logger) }
    }

    /**
     * Built on DESIGNTIME_AUTHORIZATION_HTTP_CLIENT, not DESIGNTIME_HTTP_CLIENT.
     * getDesignTimeHttpClient requires this service, so resolving the design-time client from here
     * would ask for that client while it is still being built. Two separate clients keep the
     * dependency running one way.
     */
    private fun getAuthorizationService(): AuthorizationService? {
        val client = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION_HTTP_CLIENT) as? HttpClient
            ?: return null
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        val base64 = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_BASE_64) as? Base64 ?: Base64
        // The authorization API shares the thinstance base URL with the data sources. With no
        // thinstance in state there is no authorization service, and in turn no design-time HTTP
        // client or any data source built on it.
        val thinstance = selectConfigurationThinstance(store.state) ?: return null
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)

        // The same Retrofit factory helper as the data sources, here given the authorization
        // client, so these requests do not pass through the design-time client's config.
        val factory = httpApiFactoryRetrofit(thinstance.value.toURL(), client, json, logger)
        val service = factory?.create(AuthorizationApiRetrofit::class.java)
        // AuthorizationRetrofit receives the Base64 codec alongside the API service and logger,
        // the same trio as the release data source.
        return service?.let { AuthorizationRetrofit(it, base64, logger) }
    }

    /**
     * Always returns a client, because every dependency falls back to a default.
     * AuthorizationHttpClientConfig receives only the logger and store, with no authorization
     * service or encryption, which is what lets getAuthorizationService depend on this client.
     */
    private fun getAuthorizationHttpClient(): HttpClient {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val dispatchers = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
            ?: CoroutineDispatchers
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        // The same okHttpClient builder as the design-time client. The two clients differ only in
        // the config object passed as the third argument.
        return okHttpClient(logger, dispatchers, AuthorizationHttpClientConfig(logger, store))
    }

    /**
     * Builds an encryption stack in three layers. Both preferences and the Android Context,
     * located under the phone configuration key, are required. If either is missing the method
     * returns null, and the login presenter and design-time HTTP client then return null as well.
     */
    private fun getEncryptionService(): Encryption? {
        val preferences = serviceLocator?.locate(ServiceLocatorKeyPreferences.PREFERENCES) as? Preferences
            ?: return null
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val context = serviceLocator?.locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT) as? Context
            ?: return null
        val base64 = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_BASE_64) as? Base64 ?: Base64
        // The innermost layer, built from preferences, Base64 and the logger only. It needs no
        // Context.
        val encryptionDefault = EncryptionDefault(preferences, base64, logger)
        // Wraps the default layer and adds the Context. The order of construction matters, because
        // each layer receives the one built just before it.
        val encryptionLegacy = EncryptionLegacy(encryptionDefault, context, base64, logger)
        // The outermost layer, which callers receive as Encryption. It wraps the legacy layer and
        // is handed the same preferences, Context and Base64 instances that the inner layers use.
        return EncryptionSetup(encryptionLegacy, context, base64, preferences, logger)
    }

    /**
     * Client credentials are kept in preferences and serialised with the design-time Json.
     * Preferences are required. The Json is located first and otherwise built from the common
     * format with DesignTimeJsonConfig.
     */
    private fun getCredentialService(): WritableDataSource<ClientCredentials, ClientCredentialsDataSourceKey>? {
        val preferences = serviceLocator?.locate(ServiceLocatorKeyPreferences.PREFERENCES) as? Preferences
            ?: return null
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val json =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat(), DesignTimeJsonConfig)
        return ClientCredentialsPreferencesDataSource(preferences, json, logger)
    }

    /**
     * A single Boolean under RememberMeDataSourceKey, stored in preferences. It needs no Json, and
     * like the credentials source it returns null without preferences.
     */
    private fun getRememberMeService(): WritableDataSource<Boolean, RememberMeDataSourceKey>? {
        val preferences = serviceLocator?.locate(ServiceLocatorKeyPreferences.PREFERENCES) as? Preferences
            ?: return null
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        return RememberMePreferencesDataSource(preferences, logger)
    }

    /**
     * Builds the client that every HTTP data source in this factory depends on.
     * DesignTimeHttpClientConfig gets the store, dispatchers, authorization service and encryption
     * in addition to the logger, so the client cannot exist until both of those services resolve.
     */
    private fun getDesignTimeHttpClient(): HttpClient? {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val dispatchers = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
            ?: CoroutineDispatchers
        val store = serviceLocator?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        // Resolving this key in turn resolves the authorization client and needs a thinstance in
        // the state. Any of these failing leaves no design-time client.
        val authorizationService =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION) as? AuthorizationService
                ?: return null
        // Encryption is resolved after authorization, so a missing Context or preferences is only
        // noticed once the authorization service has already been built.
        val encryption = serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_ENCRYPTION) as? Encryption
            ?: return null

        return okHttpClient(
            logger,
            dispatchers,
            DesignTimeHttpClientConfig(logger, store, dispatchers, authorizationService, encryption)
        )
    }

    /**
     * Navigation, loading, title and menu presenters are all built from the flow store,
     * dispatchers and logger with defaults, so these four builders are declared non-null and never
     * fail.
     */
    private fun getNavigationPresenter(): NavigationUiPresenter {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val dispatchers = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
            ?: CoroutineDispatchers
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        return DesignTimeUiNavigationPresenter(store, dispatchers, logger)
    }

    /**
     * The loading presenter's constructor order is store, dispatchers, logger, the same as the
     * navigation and title presenters.
     */
    private fun getLoadingPresenter(): LoadingUiPresenter {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val dispatchers = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
            ?: CoroutineDispatchers
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState>
            ?: FlowStore.EMPTY_STORE
        return DesignTimeUiLoadingPresenter(store, dispatchers, logger)
    }

    /**
     * The title presenter is wired like the navigation and loading presenters. It reads the shared
     * flow store, so the title follows design-time state changes.
     */
    private fun getTitlePresenter(): TitleUiPresenter {
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val dispatchers = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
            ?: CoroutineDispatchers
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        return DesignTimeUiTitlePresenter(store, dispatchers, logger)
    }

    /**
     * The menu presenter differs from the three before it only in the order its dependencies are
     * looked up. The constructor still takes store, dispatchers, logger.
     */
    private fun getMenuPresenter(): MenuUiPresenter {
        val store = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        val dispatchers = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
            ?: CoroutineDispatchers

        return DesignTimeUiMenuPresenter(store, dispatchers, logger)
    }
}
