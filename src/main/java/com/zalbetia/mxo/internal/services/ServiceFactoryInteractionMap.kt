/*
 * Builds the services behind the interaction map keys: a local source kept in preferences, a
 * remote source read over HTTP and the HTTP client that the remote source uses. Each getter pulls
 * its dependencies from the shared service locator. Every read builds a new object, and nothing is
 * cached here. A remote source exists only when a work manager, an HTTP client and a configured
 * thinstance are all available, and the client itself is fetched back through the locator. A
 * missing optional logger, store or Json format is replaced with a default, while a missing
 * required dependency makes the getter return null.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.constants.INTERACTION_MAP_HTTP_TIMEOUT_IN_SECONDS
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpApiFactory
import com.zalbetia.mxo.internal.network.http.HttpClient
import com.zalbetia.mxo.internal.network.http.okhttp.okHttpClient
import com.zalbetia.mxo.internal.network.http.retrofit.httpApiFactoryRetrofit
import com.zalbetia.mxo.internal.network.http.interceptors.jsonContentTypeHeaderInterceptor
import com.zalbetia.mxo.internal.network.http.interceptors.utf8AcceptHeaderInterceptor
import com.zalbetia.mxo.internal.network.http.interceptors.utf8ContentTypeHeaderInterceptor
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMap
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapDataSourceKey
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapHttpApiRetrofit
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapPreferencesWritableDataSource
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapRetrofitReadableSource
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapWorkReadableDatasource
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap.INTERACTION_MAP_HTTP_CLIENT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap.INTERACTION_MAP_LOCAL_SOURCE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap.INTERACTION_MAP_REMOTE_SOURCE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPreferences.PREFERENCES
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_JSON_FORMAT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState.STORE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyWork.WORK_MANAGER
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.work.WorkManager
import com.zalbetia.mxo.internal.telemetry.telemetryInterceptor
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json

/**
 * This class is responsible for providing the service implementation(s) associated with the
 * [ServiceLocatorKeyInteractionMap] keys.
 *
 * @param serviceLocator The [ServiceLocator] required to resolve any dependencies.
 */
public class ServiceFactoryInteractionMap(
    private val serviceLocator: ServiceLocator
) : ServiceLocator.ServiceFactory {

    /**
     * Maps each of the three interaction map keys to its getter, so every call runs that getter
     * again and yields a fresh instance or null. Any other key yields null.
     */
    override fun create(
        key: ServiceLocator.Key
    ): Any? =
        when (key) {
            INTERACTION_MAP_LOCAL_SOURCE -> localSource

            INTERACTION_MAP_REMOTE_SOURCE -> remoteSource

            INTERACTION_MAP_HTTP_CLIENT -> httpClient

            else -> null
        }

    // ---------------------------------------------------------------------------------------------
    // INTERACTION_MAP_HTTP_CLIENT
    // ---------------------------------------------------------------------------------------------

    private val httpClient: HttpClient
        get() {
            // A missing logger, or one that is not a Logger, falls back to the Logger object
            // itself, and dispatchers fall back the same way.
            val logger = serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger
            val dispatchers = serviceLocator.locate(COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers ?: CoroutineDispatchers

            // Generic types are erased, so the cast checks only that the value is a Store and not
            // its state type. When no store is registered, EMPTY_STORE is used.
            @Suppress("UNCHECKED_CAST")
            val store = serviceLocator.locate(STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

            // All five timeouts share one constant, so with a value of N seconds a slow DNS
            // lookup, connect, read or write each fails after N seconds. The whole call is capped
            // at N seconds too.
            return okHttpClient(logger, dispatchers) {
                logger(logger = logger)

                callTimeout(timeout = INTERACTION_MAP_HTTP_TIMEOUT_IN_SECONDS, unit = TimeUnit.SECONDS)
                connectTimeout(timeout = INTERACTION_MAP_HTTP_TIMEOUT_IN_SECONDS, unit = TimeUnit.SECONDS)
                readTimeout(timeout = INTERACTION_MAP_HTTP_TIMEOUT_IN_SECONDS, unit = TimeUnit.SECONDS)
                writeTimeout(timeout = INTERACTION_MAP_HTTP_TIMEOUT_IN_SECONDS, unit = TimeUnit.SECONDS)
                dnsTimeout(timeout = INTERACTION_MAP_HTTP_TIMEOUT_IN_SECONDS, unit = TimeUnit.SECONDS)

                // Three header interceptors are added as network interceptors in this order, ahead
                // of the telemetry interceptor.
                networkInterceptor(jsonContentTypeHeaderInterceptor())
                networkInterceptor(utf8ContentTypeHeaderInterceptor())
                networkInterceptor(utf8AcceptHeaderInterceptor())

                // The telemetry interceptor receives the same store resolved above, which may be
                // EMPTY_STORE.
                networkInterceptor(telemetryInterceptor(store))
            }
        }

    // ---------------------------------------------------------------------------------------------
    // INTERACTION_MAP_REMOTE_SOURCE
    // ---------------------------------------------------------------------------------------------

    @Suppress("TooGenericExceptionCaught")
    private val remoteSource: ReadableDataSource<InteractionMap, InteractionMapDataSourceKey>?
        get() {
            // Without a work manager no remote source is built, and nothing else is resolved.
            val workManager = serviceLocator.locate(WORK_MANAGER) as? WorkManager

            return if (workManager == null) {
                null
            }
            else {
                // The client is taken through the locator rather than the private getter, so this
                // source uses whatever the locator returns for INTERACTION_MAP_HTTP_CLIENT.
                val httpClient = serviceLocator.locate(INTERACTION_MAP_HTTP_CLIENT) as? HttpClient

                if (httpClient == null) {
                    null
                }
                else {
                    val logger = (serviceLocator.locate(COMMON_LOGGER) as? Logger) ?: Logger
                    // The state is read once, so the base URL is fixed when the source is created
                    // and later state changes don't move it. A null thinstance for that state
                    // means no remote source.
                    val selectConfigurationThinstance = selectConfigurationThinstance

                    @Suppress("UNCHECKED_CAST")
                    val store = (serviceLocator.locate(STORE) as? Store<ThunderheadState>) ?: Store.EMPTY_STORE
                    val state = store.state
                    val thinstance = selectConfigurationThinstance(state)

                    if (thinstance == null) {
                        null
                    }
                    else {
                        // Falls back to a Json instance built from commonJsonFormat when no
                        // runtime format is registered.
                        val json = serviceLocator.locate(RUNTIME_JSON_FORMAT) as? Json ?: Json(commonJsonFormat()) {}

                        val interactionMapReadableDataSource =
                            try {
                                // Converting the thinstance value to a URL can throw, which the
                                // catches below turn into a null source.
                                val baseUrl: URL = thinstance.value.toURL()

                                // A null factory or API flows through the safe calls to a null
                                // source without an exception.
                                val apiFactory: HttpApiFactory? = httpApiFactoryRetrofit(
                                    baseUrl = baseUrl,
                                    httpClient = httpClient,
                                    json = json,
                                    logger = logger
                                )

                                val httpApi: InteractionMapHttpApiRetrofit? =
                                    apiFactory?.create(InteractionMapHttpApiRetrofit::class.java)

                                httpApi?.let { InteractionMapRetrofitReadableSource(it, logger) }
                            }
                            catch (e: MXOException) {
                                // An MXOException is logged with its system code, cause and
                                // message arguments. Any other Throwable is dropped without
                                // logging. In both cases the result is null, the same as missing
                                // configuration.
                                logger.log(e.systemCode, e.cause, e.messageArgs)
                                null
                            }
                            catch (ignore: Throwable) {
                                null
                            }

                        // Wraps the HTTP-backed source in a work-based source that shares the same
                        // work manager and logger.
                        interactionMapReadableDataSource?.let {
                            InteractionMapWorkReadableDatasource(
                                readableSource = it,
                                workManager = workManager,
                                logger = logger
                            )
                        }
                    }
                }
            }
        }

    // ---------------------------------------------------------------------------------------------
    // INTERACTION_MAP_LOCAL_SOURCE
    // ---------------------------------------------------------------------------------------------

    private val localSource: WritableDataSource<InteractionMap, InteractionMapDataSourceKey>?
        get() {
            // The local source needs only preferences. The logger and Json format fall back to
            // defaults as in the remote source.
            val preferences = serviceLocator.locate(PREFERENCES) as? Preferences

            return if (preferences == null) { null }
                   else {
                       val logger = serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger
                       val json = serviceLocator.locate(RUNTIME_JSON_FORMAT) as? Json ?: Json(commonJsonFormat()) {}
                       InteractionMapPreferencesWritableDataSource(preferences, json, logger)
                   }
        }
}
