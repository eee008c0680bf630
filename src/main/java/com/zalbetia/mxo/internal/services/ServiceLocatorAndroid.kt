/*
 * Builds the Android service registry by filling the base ServiceLocator with services and
 * factories, all of it inside the constructor. Common services such as dispatchers, logger,
 * Base64, HTTP URL factory, localization and JSON format are bound to fixed objects or simple
 * factories. State services and the SubscriberAdapter are created at once, in that order, because
 * the adapter reads the flow store that the state step just registered. Every other key group only
 * gets a shared factory per group. Compose services are wired only if their factory class can be
 * loaded.
 */
package com.zalbetia.mxo.internal.services

import android.content.Context
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.io.FileFactory
import com.zalbetia.mxo.internal.io.FileWriterFactory
import com.zalbetia.mxo.internal.localization.LocalizationAndroid
import com.zalbetia.mxo.internal.logging.LoggerSDK
import com.zalbetia.mxo.internal.network.http.okhttp.HttpURLFactoryOkHttp
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.SubscriberAdapter
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Contains services that are specific to the Android platform.
 */
public class ServiceLocatorAndroid(context: Context) : ServiceLocator() {
    /**
     * Order matters here: the SubscriberAdapter steps below call locate for the flow store, so the
     * state loop must run before them.
     */
    init {
        // Dispatchers and the logger get both a ready instance and a factory under the same key.
        register(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS, CoroutineDispatchers.Companion)
        registerFactory(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) {
            // Each inline factory checks the requested key and returns null for any other key, so
            // a factory bound to one key never answers for another.
            if (it == ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) CoroutineDispatchers.Companion else null
        }
        register(ServiceLocatorKeyCommon.COMMON_LOGGER, LoggerSDK)
        registerFactory(ServiceLocatorKeyCommon.COMMON_LOGGER) {
            if (it == ServiceLocatorKeyCommon.COMMON_LOGGER) LoggerSDK else null
        }
        registerFactory(ServiceLocatorKeyCommon.COMMON_BASE_64) {
            if (it == ServiceLocatorKeyCommon.COMMON_BASE_64) Base64.Companion else null
        }
        registerFactory(ServiceLocatorKeyCommon.COMMON_HTTP_URL_FACTORY) {
            if (it == ServiceLocatorKeyCommon.COMMON_HTTP_URL_FACTORY) HttpURLFactoryOkHttp else null
        }
        registerFactory(ServiceLocatorKeyCommon.COMMON_LOCALIZATION) {
            // Each call of this factory builds a new LocalizationAndroid, and the lambda keeps a
            // reference to the Android context for as long as the factory is held.
            if (it == ServiceLocatorKeyCommon.COMMON_LOCALIZATION) LocalizationAndroid(context, LoggerSDK) else null
        }
        registerFactory(ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON) {
            if (it == ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON) commonJsonFormat() else null
        }

        // Register the state services, creating each one eagerly
        val storeServiceFactory = ServiceFactoryStateStore(this)
        // Unlike the groups further down, every state key is both given the shared factory and
        // created right away, so state services exist before any lookup.
        ServiceLocatorKeyState.values().forEach {
            registerFactory(it, storeServiceFactory)
            // If the factory yields null for a key, nothing is registered and only the factory
            // remains for that key.
            storeServiceFactory.create(it)?.let { service -> register(it, service) }
        }
        // The factory lets the adapter be rebuilt later; on any exception while locating or
        // constructing it, the factory logs the error and returns null.
        registerFactory(SubscriberAdapter.Key) {
            // Failures are logged instead of propagated
            if (it != SubscriberAdapter.Key) {
                null
            } else {
                try {
                    // If the flow store is missing or not a FlowStore, the adapter falls back to
                    // FlowStore.EMPTY_STORE. For example, a null lookup gives an adapter over the
                    // empty store instead of throwing.
                    SubscriberAdapter(
                        requireNotNull(locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE)
                    )
                } catch (e: Exception) {
                    LoggerSDK.error(e)
                    null
                }
            }
        }
        // Failures are logged instead of propagated
        try {
            // This eager instance uses the flow store registered by the state loop above, and a
            // failure here only logs, so construction of the locator still completes.
            register(
                SubscriberAdapter.Key,
                SubscriberAdapter(
                    requireNotNull(locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE)
                )
            )
        } catch (e: Exception) {
            LoggerSDK.error(e)
        }

        registerFactory(ServiceLocatorKeyCommon.COMMON_FILE_FACTORY) {
            if (it == ServiceLocatorKeyCommon.COMMON_FILE_FACTORY) FileFactory.Companion else null
        }
        registerFactory(ServiceLocatorKeyCommon.COMMON_FILE_WRITER_FACTORY) {
            if (it == ServiceLocatorKeyCommon.COMMON_FILE_WRITER_FACTORY) FileWriterFactory.Companion else null
        }

        val networkDataSourceServiceFactory = ServiceFactoryNetwork(this)
        // From here on each group's keys share one factory instance, and no service is created
        // during construction.
        ServiceLocatorKeyNetwork.values().forEach { registerFactory(it, networkDataSourceServiceFactory) }

        val preferencesServiceFactory = ServiceFactoryPreferences(this)
        ServiceLocatorKeyPreferences.values().forEach { registerFactory(it, preferencesServiceFactory) }

        val interactionMapDataSourceServiceFactory = ServiceFactoryInteractionMap(this)
        ServiceLocatorKeyInteractionMap.values().forEach { registerFactory(it, interactionMapDataSourceServiceFactory) }

        val phoneConfigurationServiceFactory = ServiceFactoryPhoneConfiguration(context, this)
        ServiceLocatorKeyPhoneConfiguration.values().forEach { registerFactory(it, phoneConfigurationServiceFactory) }

        val runtimeServiceFactory = ServiceFactoryRuntime(this)
        ServiceLocatorKeyRuntime.values().forEach { registerFactory(it, runtimeServiceFactory) }

        val designTimeServiceFactory = ServiceFactoryDesignTime(this)
        ServiceLocatorKeyDesignTime.values().forEach { registerFactory(it, designTimeServiceFactory) }

        val workServiceFactory = ServiceFactoryWork(this)
        ServiceLocatorKeyWork.values().forEach { registerFactory(it, workServiceFactory) }

        val identityServiceFactory = ServiceFactoryIdentity(this)
        ServiceLocatorKeyIdentity.values().forEach { registerFactory(it, identityServiceFactory) }

        val optOutServiceFactory = ServiceFactoryOptOut(this)
        ServiceLocatorKeyOptOut.values().forEach { registerFactory(it, optOutServiceFactory) }

        val sqlServiceFactory = ServiceFactorySQL(this)
        ServiceLocatorKeySQL.values().forEach { registerFactory(it, sqlServiceFactory) }

        val legacyServiceFactory = ServiceFactoryLegacy(this)
        ServiceLocatorKeyLegacy.values().forEach { registerFactory(it, legacyServiceFactory) }

        val optimizationServiceFactory = ServiceFactoryOptimization(this)
        ServiceLocatorKeyOptimization.values().forEach { registerFactory(it, optimizationServiceFactory) }

        val securityServiceFactory = ServiceFactorySecurity(this)
        ServiceLocatorKeySecurity.values().forEach { registerFactory(it, securityServiceFactory) }

        val upgradeServiceFactory = ServiceFactoryUpgrade(this)
        // The upgrade key is a single object, not an enum, so it is registered directly instead of
        // through values().
        registerFactory(ServiceLocatorKeyUpgrade, upgradeServiceFactory)

        // Compose services are only registered when ServiceFactoryCompose is available
        try {
            // This probe throws if the class is absent, and catching Throwable also covers linkage
            // errors from the ServiceFactoryCompose reference, so a build without Compose support
            // just skips these keys.
            Class.forName("com.zalbetia.mxo.internal.services.ServiceFactoryCompose")
            ServiceFactoryCompose(this).let { serviceFactory ->
                ServiceLocatorKeyCompose.values().forEach { key ->
                    registerFactory(key, serviceFactory)
                }
            }
        } catch (t: Throwable) {
            // Compose support is not available
        }
    }
}
