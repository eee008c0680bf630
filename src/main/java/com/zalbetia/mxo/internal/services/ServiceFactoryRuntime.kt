/*
 * Builds the runtime-layer services of the SDK on demand for a service locator, and returns null
 * for any key that is not a ServiceLocatorKeyRuntime. Each builder pulls its own dependencies back
 * out of the same locator. Missing optional pieces such as logger, dispatchers, Base64 and store
 * are replaced by default objects. Missing required pieces, namely preferences, the SQLite
 * database, work manager, network connection, HTTP client or a configured thinstance, make the
 * builder return null instead. The main chain runs outward: interaction HTTP client, then HTTP API
 * exchange, then delayer exchange, then the top-level exchange, which the notifier key returns
 * again through a cast.
 */
package com.zalbetia.mxo.internal.services

import android.database.sqlite.SQLiteDatabase

import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.constants.RUNTIME_INTERACTION_HTTP_TIMEOUT_IN_SECONDS
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.identity.transfer.ConfigurationInteractionAutomaticWebViewTrackingStateAware
import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath
import com.zalbetia.mxo.internal.legacy.ThunderheadContext
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.NetworkConnection
import com.zalbetia.mxo.internal.network.http.HttpClient
import com.zalbetia.mxo.internal.network.http.interceptors.jsonContentTypeHeaderInterceptor
import com.zalbetia.mxo.internal.network.http.interceptors.utf8AcceptHeaderInterceptor
import com.zalbetia.mxo.internal.network.http.interceptors.utf8ContentTypeHeaderInterceptor
import com.zalbetia.mxo.internal.network.http.okhttp.okHttpClient
import com.zalbetia.mxo.internal.network.http.retrofit.httpApiFactoryRetrofit
import com.zalbetia.mxo.internal.optout.optOutHttpInterceptor
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.runtime.ResourceDataSource
import com.zalbetia.mxo.internal.runtime.ResourceDataSourceHttp
import com.zalbetia.mxo.internal.runtime.appinstall.AppInstallData
import com.zalbetia.mxo.internal.runtime.appinstall.AppInstallDataPreferencesDataSource
import com.zalbetia.mxo.internal.runtime.appinstall.AppInstallDataSourceKey
import com.zalbetia.mxo.internal.runtime.appinstall.AppInstallTimeDatasourceKey
import com.zalbetia.mxo.internal.runtime.appinstall.AppInstallTimePreferencesDataSource
import com.zalbetia.mxo.internal.runtime.interaction.DelayedCustomerInteractionEntityDataSource
import com.zalbetia.mxo.internal.runtime.interaction.DelayedCustomerInteractionEntitySQLDataSource
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchange
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeAutomaticEnabled
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeDelayed
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeDelayer
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeInteractionMapValidator
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeLazyHttpApi
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeNotifier
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeNotifierDefaultContext
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeOptOut
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeProperties
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeRetrofit
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeTid
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeValidator
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeWork
import com.zalbetia.mxo.internal.runtime.interaction.InteractionHttpApiRetrofit
import com.zalbetia.mxo.internal.runtime.interaction.OneActivityInteractions
import com.zalbetia.mxo.internal.runtime.interaction.fragments.AndroidXFragmentLocator
import com.zalbetia.mxo.internal.runtime.interaction.fragments.platform.PlatformFragmentLocator
import com.zalbetia.mxo.internal.runtime.interaction.interactionDataMimeTypeHeaderInterceptor
import com.zalbetia.mxo.internal.runtime.interaction.webview.ConfigurationAwareWebViewInjector
import com.zalbetia.mxo.internal.runtime.interaction.webview.DecoratingWebViewInjector
import com.zalbetia.mxo.internal.runtime.interaction.webview.InteractionWebViewHandlerDecorator
import com.zalbetia.mxo.internal.runtime.interaction.webview.WebViewInjector
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMap
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapImpl
import com.zalbetia.mxo.internal.runtime.metadata.runtimeAppNameHeaderInterceptor
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_BASE_64
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy.LEGACY_MXO_CONTEXT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyNetwork.NETWORK_CONNECTION
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPreferences.PREFERENCES
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_APP_INSTALL_DATA_WRITABLE_DATASOURCE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_APP_INSTALL_TIME_WRITABLE_DATASOURCE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_DELAYED_CUSTOMER_INTERACTION_ENTITY_DATA_SOURCE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_FRAGMENT_LOCATOR_ANDROID_X
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_FRAGMENT_LOCATOR_PLATFORM
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTIONS_ELEMENTS_PATH
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_DELAYER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_HTTP_API
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_HTTP_CLIENT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_NOTIFIER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_WEB_CHROME_CLIENT_HANDLER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_WEB_VIEW_DISABLED
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_JSON_FORMAT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_LEGACY_ACTIVITY_INTERACTIONS
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_RESOURCE_DATA_SOURCE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_RESOURCE_DATA_SOURCE_HTTP_CLIENT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_TELEMETRY
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_WEB_VIEW_INJECTOR
import com.zalbetia.mxo.internal.services.ServiceLocatorKeySQL.SQL_WRITEABLE_DATABASE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState.FLOW_STORE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState.STORE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyWork.WORK_MANAGER
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.telemetry.InternalTelemetryApi
import com.zalbetia.mxo.internal.telemetry.telemetryInterceptor
import com.zalbetia.mxo.internal.work.WorkManager

import java.net.MalformedURLException
import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus
import kotlinx.serialization.modules.polymorphic

/**
 * Holds only the locator that it both serves and queries. Its builders request other runtime keys
 * from that locator, so one lookup can pull in several others. For example, a lookup for
 * RUNTIME_INTERACTION_EXCHANGE asks for the delayed-entity data source and the delayer exchange.
 * The delayer exchange in turn asks for the HTTP API exchange, which asks for the interaction HTTP
 * client. Whether those results are cached or rebuilt on each lookup is up to the locator.
 */
internal class ServiceFactoryRuntime(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {

    @Suppress("ComplexMethod")
    @Throws(MalformedURLException::class)
    override fun create(key: ServiceLocator.Key): Any? {
        // The safe cast sends keys of any other ServiceLocator.Key type to the null branch.
        // Because the when is an expression without an else branch, a newly added runtime key must
        // get its own branch here or the code will not compile.
        return when (key as? ServiceLocatorKeyRuntime) {
            RUNTIME_APP_INSTALL_DATA_WRITABLE_DATASOURCE -> {
                getInstallDataSource()
            }
            RUNTIME_APP_INSTALL_TIME_WRITABLE_DATASOURCE -> {
                getInstallTimeDatasource()
            }
            RUNTIME_DELAYED_CUSTOMER_INTERACTION_ENTITY_DATA_SOURCE -> {
                getDelayedInteractionEntityDataSource()
            }
            RUNTIME_INTERACTION_EXCHANGE_DELAYER -> {
                getDelayerExchange()
            }
            RUNTIME_INTERACTION_EXCHANGE -> {
                getExchange()
            }
            RUNTIME_INTERACTION_EXCHANGE_HTTP_API -> {
                getInteractionExchangeHttpApi()
            }
            RUNTIME_INTERACTION_EXCHANGE_HTTP_CLIENT -> {
                getClient()
            }
            RUNTIME_INTERACTION_EXCHANGE_NOTIFIER -> {
                getInteractionExchangeNotifier()
            }
            RUNTIME_LEGACY_ACTIVITY_INTERACTIONS -> {
                getLegacyInteractions()
            }
            RUNTIME_RESOURCE_DATA_SOURCE -> {
                getResourceDataSource()
            }
            RUNTIME_RESOURCE_DATA_SOURCE_HTTP_CLIENT -> {
                getResourceDataSourceHttpClient()
            }
            RUNTIME_FRAGMENT_LOCATOR_PLATFORM -> {
                // Every builder in this class falls back to the Logger object when none is
                // registered, so a missing logger never makes a service unavailable.
                val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger

                PlatformFragmentLocator(logger)
            }
            RUNTIME_FRAGMENT_LOCATOR_ANDROID_X -> {
                val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger

                AndroidXFragmentLocator(logger)
            }
            RUNTIME_WEB_VIEW_INJECTOR -> {
                getWebviewInjector()
            }
            RUNTIME_INTERACTIONS_ELEMENTS_PATH -> {
                // Returns the instance that the class itself hands out from getInstance, rather
                // than constructing a new one here.
                OneInteractionElementsPath.getInstance()
            }
            RUNTIME_INTERACTION_WEB_CHROME_CLIENT_HANDLER -> {
                val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger

                InteractionWebViewHandlerDecorator(logger)
            }
            RUNTIME_INTERACTION_WEB_VIEW_DISABLED -> {
                // Falls back to Store.EMPTY_STORE rather than null, so this service is always
                // created even before real state exists.
                val store = serviceLocator.locate<Store<ThunderheadState>>(STORE) ?: Store.EMPTY_STORE
                val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger

                ConfigurationInteractionAutomaticWebViewTrackingStateAware(
                    store,
                    logger
                )
            }
            RUNTIME_JSON_FORMAT -> {
                getJsonFormat()
            }
            RUNTIME_TELEMETRY -> {
                // Returns the InternalTelemetryApi object itself; no per-request instance is
                // built.
                InternalTelemetryApi
            }
            // Non-runtime keys end here, which tells the locator that this factory does not
            // provide them.
            null -> null
        }
    }

    @Throws(MalformedURLException::class)
    private fun getInteractionExchangeHttpApi(): InteractionExchange? {
        val base64 = serviceLocator.locate<Base64>(COMMON_BASE_64) ?: Base64
        val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
        val store = serviceLocator.locate<Store<ThunderheadState>>(STORE) ?: Store.EMPTY_STORE
        val thinstance: Thinstance? = selectConfigurationThinstance(store.state)
        val client = serviceLocator.locate<HttpClient>(RUNTIME_INTERACTION_EXCHANGE_HTTP_CLIENT)

        return if (thinstance != null && client != null) {
            // This fallback is a plain copy of the common format. It lacks the InteractionMap
            // polymorphic registration that getJsonFormat adds, so that registration only exists
            // when RUNTIME_JSON_FORMAT resolves.
            val json = serviceLocator.locate<Json>(RUNTIME_JSON_FORMAT) ?: Json(commonJsonFormat()) {}
            // A thinstance value that cannot form a valid URL throws MalformedURLException here,
            // and the exception propagates out of create.
            val baseUrl = thinstance.value.toURL()
            val httpApiFactory = httpApiFactoryRetrofit(baseUrl, client, json, logger)
            val api = httpApiFactory?.create(InteractionHttpApiRetrofit::class.java)

            api?.let {
                InteractionExchangeRetrofit(it, base64, logger)
            }
        } else {
            null
        }
    }

    /**
     * Derives a new Json from the common one, using the registered instance if there is one and
     * commonJsonFormat otherwise. The += merges the new module into the copied serializersModule,
     * so it adds to the existing serializers rather than replacing them.
     */
    private fun getJsonFormat(): Json {
        val json = serviceLocator.locate<Json>(COMMON_SERIALIZATION_JSON) ?: commonJsonFormat()

        // Registers InteractionMapImpl as the polymorphic implementation of InteractionMap.
        return Json(json) {
            serializersModule += SerializersModule {
                polymorphic(InteractionMap::class) {
                    subclass(InteractionMapImpl::class, InteractionMapImpl.serializer())
                }
            }
        }
    }

    /**
     * Returns null in two cases: when no exchange can be built, or when the built exchange does
     * not implement InteractionExchangeNotifier. No separate notifier object is ever created.
     */
    private fun getInteractionExchangeNotifier(): InteractionExchangeNotifier? {
        // The notifier is the interaction exchange itself when it implements the notifier interface.
        val exchange = serviceLocator.locate<InteractionExchange>(RUNTIME_INTERACTION_EXCHANGE)

        return exchange as? InteractionExchangeNotifier
    }

    /**
     * Wraps the DecoratingWebViewInjector object in a configuration-aware layer that is given the
     * flow store. The fallback is FlowStore.EMPTY_STORE, so an injector is always produced.
     */
    private fun getWebviewInjector(): WebViewInjector {
        val flowStore = serviceLocator.locate<FlowStore<ThunderheadState>>(FLOW_STORE) ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger

        return ConfigurationAwareWebViewInjector(
            DecoratingWebViewInjector,
            flowStore,
            logger
        )
    }

    /**
     * Exposes the registered legacy context as OneActivityInteractions. It returns null when
     * nothing is registered under LEGACY_MXO_CONTEXT or when the registered object is not a
     * ThunderheadContext.
     */
    private fun getLegacyInteractions(): OneActivityInteractions? {
        val mxoContext = serviceLocator.locate(LEGACY_MXO_CONTEXT)

        return mxoContext as? ThunderheadContext
    }

    /**
     * Unlike getClient, this client only sets the logger. It keeps the builder's default timeouts
     * and adds none of the opt-out, header or telemetry interceptors.
     */
    private fun getResourceDataSourceHttpClient(): HttpClient {
        val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
        val dispatchers = serviceLocator.locate<CoroutineDispatchers>(COMMON_COROUTINE_DISPATCHERS)
            ?: CoroutineDispatchers

        return okHttpClient(logger, dispatchers) {
            logger(logger)
        }
    }

    /**
     * Resolves its client through RUNTIME_RESOURCE_DATA_SOURCE_HTTP_CLIENT, so it gets the plain
     * client and not the interaction one. With no client it returns null.
     */
    private fun getResourceDataSource(): ResourceDataSource? {
        val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
        val client = serviceLocator.locate(RUNTIME_RESOURCE_DATA_SOURCE_HTTP_CLIENT) as? HttpClient

        return client?.let {
            ResourceDataSourceHttp(it, logger)
        }
    }

    /**
     * Returns null unless both a work manager and a network connection are registered. Otherwise
     * it stacks nine wrappers, each taking the previous one as its first argument. The lazy HTTP
     * API layer is innermost, followed by tid, properties, validator, interaction-map validator,
     * delayer, work and automatic-enabled. The opt-out layer is outermost and is the object
     * returned. Reordering these lines changes which checks wrap which.
     */
    private fun getDelayerExchange(): InteractionExchange? {
        val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
        val work = serviceLocator.locate<WorkManager>(WORK_MANAGER)

        return if (work != null) {
            val network = serviceLocator.locate<NetworkConnection>(NETWORK_CONNECTION)

            if (network != null) {
                val store = serviceLocator.locate<Store<ThunderheadState>>(STORE) ?: Store.EMPTY_STORE
                // This may be null, for example when no thinstance was configured yet. It is
                // passed together with the locator into InteractionExchangeLazyHttpApi instead of
                // stopping the chain, so the delayer exchange does not depend on a configured
                // thinstance.
                val apiExchange =
                    serviceLocator.locate<InteractionExchange>(RUNTIME_INTERACTION_EXCHANGE_HTTP_API)
                val lazyApi = InteractionExchangeLazyHttpApi(serviceLocator, apiExchange, logger)
                val tid = InteractionExchangeTid(lazyApi, store, logger)
                val properties = InteractionExchangeProperties(tid, logger)
                val validator = InteractionExchangeValidator(properties, store, logger)
                val validatorMap = InteractionExchangeInteractionMapValidator(validator, store, logger)
                // This is the only layer that receives the network connection, which is why the
                // whole chain is skipped when none is registered.
                val delayer = InteractionExchangeDelayer(validatorMap, network, store, logger)
                val worker = InteractionExchangeWork(work, delayer, logger)
                val automaticEnabled = InteractionExchangeAutomaticEnabled(worker, store, logger)

                InteractionExchangeOptOut(automaticEnabled, store, logger)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Requires two things: a delayed-entity data source, which needs a writable SQLite database,
     * and the delayer exchange. Without the database there is no top-level exchange at all, even
     * when work manager and network are available. The delayer is wrapped first with the data
     * source and store, then in a layer that also takes the coroutine dispatchers.
     */
    private fun getExchange(): InteractionExchange? {
        val store = serviceLocator.locate<Store<ThunderheadState>>(STORE) ?: Store.EMPTY_STORE
        val delayedCustomerInteractionEntityDataSource =
            serviceLocator.locate<DelayedCustomerInteractionEntityDataSource>(
                RUNTIME_DELAYED_CUSTOMER_INTERACTION_ENTITY_DATA_SOURCE
            )

        // The database-backed source is checked before the delayer is located, so a missing
        // database avoids building the whole delayer chain.
        return if (delayedCustomerInteractionEntityDataSource != null) {
            val exchangeDelayer = serviceLocator.locate<InteractionExchange>(RUNTIME_INTERACTION_EXCHANGE_DELAYER)

            if (exchangeDelayer != null) {
                val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
                val delayed = InteractionExchangeDelayed(
                    exchangeDelayer,
                    delayedCustomerInteractionEntityDataSource,
                    store,
                    logger
                )
                val dispatchers =
                    serviceLocator.locate<CoroutineDispatchers>(COMMON_COROUTINE_DISPATCHERS)
                        ?: CoroutineDispatchers

                InteractionExchangeNotifierDefaultContext(dispatchers, delayed, logger)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Builds the client used for interaction requests. It sets a single timeout constant for all
     * five timeout kinds. The opt-out check is added as an application interceptor, while the
     * header, app-name and telemetry interceptors are added as network interceptors in the order
     * listed.
     */
    private fun getClient(): HttpClient {
        val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
        val dispatchers = serviceLocator.locate<CoroutineDispatchers>(COMMON_COROUTINE_DISPATCHERS)
            ?: CoroutineDispatchers
        val store = serviceLocator.locate<Store<ThunderheadState>>(STORE) ?: Store.EMPTY_STORE

        return okHttpClient(logger, dispatchers) {
            logger(logger)
            // In OkHttp, callTimeout spans the whole call, so with equal values the call limit
            // caps the sum of the other phases. For example, if the constant were 10, connecting
            // in 6 seconds and then reading for 6 would still fail at 10 seconds, even though
            // neither phase alone exceeds 10.
            readTimeout(RUNTIME_INTERACTION_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            writeTimeout(RUNTIME_INTERACTION_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            connectTimeout(RUNTIME_INTERACTION_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            callTimeout(RUNTIME_INTERACTION_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            dnsTimeout(RUNTIME_INTERACTION_HTTP_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            // Receives the store so that it can consult the current state on each request rather
            // than a value fixed when the client is built.
            appInterceptor(optOutHttpInterceptor(store))
            networkInterceptor(jsonContentTypeHeaderInterceptor())
            networkInterceptor(utf8ContentTypeHeaderInterceptor())
            networkInterceptor(utf8AcceptHeaderInterceptor())
            networkInterceptor(interactionDataMimeTypeHeaderInterceptor())
            // The app-name and telemetry interceptors also receive the store, so the headers they
            // write can follow state changes after the client exists.
            networkInterceptor(runtimeAppNameHeaderInterceptor(store))
            networkInterceptor(telemetryInterceptor(store))
        }
    }

    /**
     * Returns null unless a SQLiteDatabase is registered under SQL_WRITEABLE_DATABASE; the safe
     * cast also rejects any object of another type. It uses the runtime Json when available, so
     * stored entities get the InteractionMap registration, and otherwise falls back to the plain
     * common format.
     */
    private fun getDelayedInteractionEntityDataSource(): DelayedCustomerInteractionEntityDataSource? {
        val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
        val sqlDatabase = serviceLocator.locate(SQL_WRITEABLE_DATABASE) as? SQLiteDatabase

        return sqlDatabase?.let {
            val json = serviceLocator.locate<Json>(RUNTIME_JSON_FORMAT) ?: Json(commonJsonFormat()) {}

            DelayedCustomerInteractionEntitySQLDataSource(it, json, logger)
        }
    }

    /**
     * Stored app-install data needs preferences. When none are registered it returns null, and no
     * logger or Json is looked up in that case.
     */
    private fun getInstallDataSource(): WritableDataSource<AppInstallData, AppInstallDataSourceKey>? {
        val preferences = serviceLocator.locate<Preferences>(PREFERENCES)

        return if (preferences != null) {
            val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
            // Uses the same runtime-Json-or-plain-copy fallback as the delayed entity source, so
            // both share one serialization setup when RUNTIME_JSON_FORMAT resolves.
            val json = serviceLocator.locate<Json>(RUNTIME_JSON_FORMAT) ?: Json(commonJsonFormat()) {}

            AppInstallDataPreferencesDataSource(preferences, json, logger)
        } else {
            null
        }
    }

    /**
     * Like the install data source, this returns null without preferences. It stores a plain Long,
     * so unlike that source it needs no Json instance.
     */
    private fun getInstallTimeDatasource(): WritableDataSource<Long, AppInstallTimeDatasourceKey>? {
        val preferences = serviceLocator.locate<Preferences>(PREFERENCES)

        return if (preferences != null) {
            val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
            AppInstallTimePreferencesDataSource(preferences, logger)
        } else {
            null
        }
    }
}
