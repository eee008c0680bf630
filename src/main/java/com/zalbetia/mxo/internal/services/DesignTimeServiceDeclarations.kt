/*
 * Exposes design-time services, data sources and UI presenters held by a ServiceLocator as typed
 * extension properties, so callers never handle the locator's keys or casts themselves. Every
 * getter does the same three things: it calls locate with a ServiceLocatorKeyDesignTime entry,
 * casts the result with as?, and returns null if the receiver is null, the lookup yields nothing,
 * or the object has another type. Presenters and the pokerchip view pass false as a second
 * argument to locate, while data sources, HTTP clients, encryption, authorization and admin
 * settings use the one-argument call. None of these properties caches anything, so each read
 * performs a fresh lookup.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.configuration.ReleaseData
import com.zalbetia.mxo.internal.configuration.ReleaseDataSourceKey
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.activitytype.ui.ActivityTypeListPresenter
import com.zalbetia.mxo.internal.designtime.adminconfig.AdminConfigSettings
import com.zalbetia.mxo.internal.designtime.adminconfig.ui.AdminConfigPresenter
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationService
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentials
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentialsDataSourceKey
import com.zalbetia.mxo.internal.designtime.authorization.RememberMeDataSourceKey
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityDataSourceKey
import com.zalbetia.mxo.internal.designtime.capture.activity.ui.CaptureActivityConfigurationUiPresenter
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityTypeDataSourceKey
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeDataSourceKey
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui.CaptureAttributeConfigurationUiPresenter
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui.CaptureAttributePreferencesPresenter
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.ui.CaptureConfigurationSuccessPresenter
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributeDataSourceKey
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui.CustomerAttributeCreatePresenter
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui.CustomerAttributesListPresenter
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfigurationDataSourceKey
import com.zalbetia.mxo.internal.designtime.login.ui.LoginUiPresenter
import com.zalbetia.mxo.internal.designtime.pokerchip.ui.PokerchipView
import com.zalbetia.mxo.internal.designtime.propositions.PropositionsDataSourceKey
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.ui.PropositionListPresenter
import com.zalbetia.mxo.internal.designtime.sdkconfig.ui.SdkConfigPresenter
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointDatasourceKey
import com.zalbetia.mxo.internal.designtime.workspace.Workspace
import com.zalbetia.mxo.internal.designtime.workspace.WorkspaceKey
import com.zalbetia.mxo.internal.encryption.Encryption
import com.zalbetia.mxo.internal.network.http.HttpClient
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.ui.components.loading.LoadingUiPresenter
import com.zalbetia.mxo.internal.ui.components.menu.MenuUiPresenter
import com.zalbetia.mxo.internal.ui.components.message.MessagePresenter
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationUiPresenter
import com.zalbetia.mxo.internal.ui.components.title.TitleUiPresenter

/**
 * Only this property is public; every other one here is internal and cannot be used outside the
 * module. The receiver is nullable, so code holding a ServiceLocator? can read it directly and
 * chain with ?. instead of checking the locator first.
 */
val ServiceLocator?.designTimeNavigationPresenter: NavigationUiPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_NAVIGATION_PRESENTER, false) as? NavigationUiPresenter

/**
 * If the key maps to an object of another class, as? yields null rather than throwing, so a
 * miswired registration reads the same as an unregistered one.
 */
internal val ServiceLocator?.designTimeCaptureAttributeConfigurationPresenter: CaptureAttributeConfigurationUiPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ATTRIBUTE_CONFIGURATION_PRESENTER, false) as? CaptureAttributeConfigurationUiPresenter

/**
 * The key name must match the registration exactly; passing a neighbouring key here would compile
 * and simply return null at runtime.
 */
internal val ServiceLocator?.designTimeLoadingPresenter: LoadingUiPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_LOADING_PRESENTER, false) as? LoadingUiPresenter

internal val ServiceLocator?.designTimeTitlePresenter: TitleUiPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_TITLE_PRESENTER, false) as? TitleUiPresenter

/**
 * The list presenter and the create presenter below use separate keys, so each screen gets its own
 * instance rather than a shared one.
 */
internal val ServiceLocator?.designTimeCustomerAttributesListPresenter: CustomerAttributesListPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CUSTOMER_ATTRIBUTES_LIST_PRESENTER, false) as? CustomerAttributesListPresenter

internal val ServiceLocator?.designTimeCustomerAttributeCreatePresenter: CustomerAttributeCreatePresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CUSTOMER_ATTRIBUTES_CREATE_PRESENTER, false) as? CustomerAttributeCreatePresenter

internal val ServiceLocator?.designTimeCaptureConfigurationSuccessPresenter: CaptureConfigurationSuccessPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_CONFIGURATION_SUCCESS_PRESENTER, false) as? CaptureConfigurationSuccessPresenter

/**
 * As with the other presenters, the false argument is forwarded unchanged to locate, and the cast
 * is the only check on the result.
 */
internal val ServiceLocator?.designTimeMenuPresenter: MenuUiPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_MENU_PRESENTER, false) as? MenuUiPresenter

internal val ServiceLocator?.designTimeCaptureActivityConfigurationPresenter: CaptureActivityConfigurationUiPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ACTIVITY_CONFIGURATION_PRESENTER, false) as? CaptureActivityConfigurationUiPresenter

internal val ServiceLocator?.designTimeLoginPresenter: LoginUiPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_LOGIN_PRESENTER, false) as? LoginUiPresenter

internal val ServiceLocator?.designTimePropositionListPresenter: PropositionListPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_PROPOSITION_LIST_PRESENTER, false) as? PropositionListPresenter

internal val ServiceLocator?.designTimeActivityTypeListPresenter: ActivityTypeListPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_ACTIVITY_TYPE_LIST_PRESENTER, false) as? ActivityTypeListPresenter

/**
 * Generic type arguments are erased on the JVM, so this cast checks only that the object is a
 * WritableDataSource. A source registered with other element or key types still passes and fails
 * later, when a ReleaseData value is read from it. The compiler reports such casts as unchecked.
 */
internal val ServiceLocator?.designTimeReleasesDataSource: WritableDataSource<ReleaseData, ReleaseDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_RELEASE_DATA_SOURCE) as? WritableDataSource<ReleaseData, ReleaseDataSourceKey>

/**
 * Unlike the presenter getters, this one calls the one-argument form of locate; the getters that
 * follow are split the same way.
 */
internal val ServiceLocator?.designtimeAuthorization: AuthorizationService?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION) as? AuthorizationService

/**
 * This and the next property both return HttpClient but read different keys, so the object
 * returned depends only on the key. Swapping the two properties would still compile and
 * type-check.
 */
internal val ServiceLocator?.designtimeAuthorizationHttpClient: HttpClient?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION_HTTP_CLIENT) as? HttpClient

internal val ServiceLocator?.designtimeHttpClient: HttpClient?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT) as? HttpClient

/**
 * The result is typed as the Encryption interface, so any registered implementation of it
 * satisfies the cast.
 */
internal val ServiceLocator?.designtimeEncryptionService: Encryption?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_ENCRYPTION) as? Encryption

/**
 * Because of erasure, only the raw WritableDataSource interface is checked here; ClientCredentials
 * and ClientCredentialsDataSourceKey are trusted from the registration.
 */
internal val ServiceLocator?.designtimeCredentialsService: WritableDataSource<ClientCredentials, ClientCredentialsDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CREDENTIALS) as? WritableDataSource<ClientCredentials, ClientCredentialsDataSourceKey>

/**
 * The value type is Boolean, but erasure means a data source of any element type registered under
 * this key would pass the cast. A mismatch only shows up when a stored value is read as Boolean.
 */
internal val ServiceLocator?.designtimeRememberMeService: WritableDataSource<Boolean, RememberMeDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_REMEMBER_ME) as? WritableDataSource<Boolean, RememberMeDataSourceKey>

/**
 * The getter exposes only ReadableDataSource, so callers of this property see only that
 * interface's members, whatever concrete object is registered.
 */
internal val ServiceLocator?.designtimeWorkspaces: ReadableDataSource<Workspace, WorkspaceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_WORKSPACES) as? ReadableDataSource<Workspace, WorkspaceKey>

/**
 * Same unchecked generic cast as the other data sources: the Touchpoint and
 * TouchpointDatasourceKey arguments are not verified at runtime.
 */
internal val ServiceLocator?.designtimeTouchpoints: WritableDataSource<Touchpoint, TouchpointDatasourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_TOUCHPOINTS) as? WritableDataSource<Touchpoint, TouchpointDatasourceKey>

/**
 * Typed as a ReadableDataSource of Proposition, the same element type imported from the runtime
 * propositions package.
 */
internal val ServiceLocator?.designtimePropositions: ReadableDataSource<Proposition, PropositionsDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_PROPOSITIONS) as? ReadableDataSource<Proposition, PropositionsDataSourceKey>

/**
 * Each capture configuration source, attribute here and activity below, has its own key and
 * element type, so the two are never returned from the same lookup.
 */
internal val ServiceLocator?.designtimeCaptureAttributeDataSource: WritableDataSource<CaptureAttributeConfiguration, CaptureAttributeDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ATTRIBUTE_DATA_SOURCE) as? WritableDataSource<CaptureAttributeConfiguration, CaptureAttributeDataSourceKey>

internal val ServiceLocator?.designtimeCaptureActivityDataSource: WritableDataSource<CaptureActivityConfiguration, CaptureActivityDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ACTIVITY_DATA_SOURCE) as? WritableDataSource<CaptureActivityConfiguration, CaptureActivityDataSourceKey>

/**
 * Returns null under the same three conditions as every getter here: null receiver, nothing
 * located, or an object that is not a WritableDataSource.
 */
internal val ServiceLocator?.designtimeCustomerAttributesDataSource: WritableDataSource<CustomerAttribute, CustomerAttributeDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CUSTOMER_ATTRIBUTE_DATA_SOURCE) as? WritableDataSource<CustomerAttribute, CustomerAttributeDataSourceKey>

internal val ServiceLocator?.designtimeActivityTypeDataSource: WritableDataSource<ActivityType, ActivityTypeDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_ACTIVITY_TYPE_DATA_SOURCE) as? WritableDataSource<ActivityType, ActivityTypeDataSourceKey>

/**
 * Like the other data-source getters, this one omits the second locate argument.
 */
internal val ServiceLocator?.designtimeInteractionConfigurationDataSource: WritableDataSource<InteractionConfiguration, InteractionConfigurationDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_INTERACTION_CONFIGURATION_DATA_SOURCE) as? WritableDataSource<InteractionConfiguration, InteractionConfigurationDataSourceKey>

/**
 * AdminConfigSettings is not generic, so this cast checks the full type, unlike the data-source
 * getters.
 */
internal val ServiceLocator?.designtimeAdminConfigSettings: AdminConfigSettings?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_ADMIN_CONFIG_SETTINGS) as? AdminConfigSettings

/**
 * The presenter for admin configuration comes back with the false argument, separately from the
 * settings object above.
 */
internal val ServiceLocator?.designtimeAdminConfigPresenter: AdminConfigPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_ADMIN_CONFIG_PRESENTER, false) as? AdminConfigPresenter

internal val ServiceLocator?.designtimeSdkConfigPresenter: SdkConfigPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_SDK_CONFIG_PRESENTER, false) as? SdkConfigPresenter

/**
 * Returns null when no presenter of this class is found, so callers must guard with ?. before
 * using it.
 */
internal val ServiceLocator?.designtimeCaptureAttributePreferencesPresenter: CaptureAttributePreferencesPresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ATTRIBUTE_PREFERENCES_PRESENTER, false) as? CaptureAttributePreferencesPresenter

internal val ServiceLocator?.designtimeMessagePresenter: MessagePresenter?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_MESSAGE_PRESENTER, false) as? MessagePresenter

/**
 * This is the only entry typed as a view rather than a presenter, but it follows the presenter
 * pattern and passes false to locate.
 */
internal val ServiceLocator?.designtimePokerchipView: PokerchipView?
    get() = this?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_POKERCHIP_VIEW, false) as? PokerchipView
