/*
 * Maps each identity service key to a newly built identity-transfer service or TID data source,
 * wiring it from the shared service locator. The create method handles only
 * ServiceLocatorKeyIdentity keys and hands off to private computed properties. Their getters
 * rebuild their object on every read, so nothing is cached here. Most builders first locate the
 * runtime interaction exchange and return null when it is absent. They then take the global store,
 * dispatchers and logger from the locator, each with a fixed default. The activity result contract
 * handler goes back through the locator for the intent call handler, so it exists only when that
 * key resolves.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.identity.IdentityTIDDataSourceKey
import com.zalbetia.mxo.internal.identity.IdentityTIDPreferencesDataSource
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferActivityResultContractHandler
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferActivityResultContractHandlerImpl
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferDeepLinkHandler
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferDeepLinkHandlerImpl
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferGeneratorOptOutAware
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIncludeExcludeConcurrentImpl
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandlerHttpUrl
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandlerOutbound
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUriGenerator
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUriGeneratorStateAware
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUrlCallHandler
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUrlCallHandlerOutbound
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchange
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Service factory for [ServiceLocatorKeyIdentity] based services.
 */
public class ServiceFactoryIdentity(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    /**
     * Create a service given the `key` parameter.
     */
    override fun create(key: ServiceLocator.Key): Any? =
        when ((key as? ServiceLocatorKeyIdentity) ?: return null) {
            // Any key that is not a ServiceLocatorKeyIdentity makes create return null at once.
            // For an identity key, the matching branch reads one property, and that property may
            // itself be null when a dependency cannot be located.
            ServiceLocatorKeyIdentity.IDENTITY_TID_DATA_SOURCE -> {
                tidDatasource
            }

            ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URI_GENERATOR -> {
                identityTransferUriGenerator
            }

            ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URL_CALL_HANDLER -> {
                identityTransferUrlCallHandler
            }

            ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INCLUDE_EXCLUDE -> {
                // Unlike the other branches, this one is built inline and never returns null,
                // since it needs only a logger and falls back to the Logger default.
                val logger = serviceLocator?.getLogger() ?: Logger
                IdentityTransferIncludeExcludeConcurrentImpl(logger)
            }

            ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_DEEP_LINK_HANDLER -> {
                deepLinkHandler
            }

            ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INTENT_CALL_HANDLER -> {
                identityTransferIntentCallHandler
            }

            ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_ACTIVITY_RESULT_CONTRACT_HANDLER -> {
                identityTransferActivityContractHandler
            }
        }

    private val identityTransferActivityContractHandler: IdentityTransferActivityResultContractHandler?
        get() {
            // The intent call handler is resolved through the locator rather than by reading the
            // intent property directly. If the lookup yields null or another type, no contract
            // handler is made.
            val handler = serviceLocator?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INTENT_CALL_HANDLER) as? IdentityTransferIntentCallHandler ?: return null
            val logger: Logger = (serviceLocator?.getLogger())?: Logger
            return IdentityTransferActivityResultContractHandlerImpl(
                logger,
                handler
            )
        }

    private val identityTransferIntentCallHandler: IdentityTransferIntentCallHandler?
        get() {
            // Without an interaction exchange the whole getter yields null instead of building a
            // handler on defaults.
            val interactionExchange = serviceLocator?.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE) as? InteractionExchange ?: return null
            val globalStore = serviceLocator?.globalStore ?: Store.EMPTY_STORE
            val dispatchers = serviceLocator?.getDispatchers() ?: CoroutineDispatchers
            val logger: Logger = (serviceLocator?.getLogger()) ?: Logger
            // The outbound handler is not returned itself; it becomes the inner delegate of the
            // HttpUrl handler built below.
            val httpHandler = IdentityTransferIntentCallHandlerOutbound(globalStore, interactionExchange, dispatchers, logger)

            // The global store and logger are read from the locator a second time for the wrapper.
            // With the empty-store fallback, both the wrapper and its delegate receive
            // Store.EMPTY_STORE when the locator has no global store.
            val httpUrlHandlerGlobalStore = serviceLocator?.globalStore ?: Store.EMPTY_STORE
            val loggerHandler: Logger = (serviceLocator?.getLogger()) ?: Logger
            return IdentityTransferIntentCallHandlerHttpUrl(httpHandler, httpUrlHandlerGlobalStore, loggerHandler)
        }

    private val identityTransferUrlCallHandler: IdentityTransferUrlCallHandler?
        get() {
            val interactionExchange =
                serviceLocator?.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE) as? InteractionExchange ?: return null
            // This getter needs the same dependencies with the same defaults as the deep link and
            // intent getters; only the returned outbound type differs.
            val globalStore = serviceLocator?.globalStore ?: Store.EMPTY_STORE
            val dispatchers = serviceLocator?.getDispatchers() ?: CoroutineDispatchers
            val logger: Logger = (serviceLocator?.getLogger()) ?: Logger
            return IdentityTransferUrlCallHandlerOutbound(globalStore, interactionExchange, dispatchers, logger)
        }

    private val deepLinkHandler: IdentityTransferDeepLinkHandler?
        get() {
            // The exchange comes first in this constructor, whereas the outbound handlers take the
            // global store first.
            val exchange = serviceLocator?.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE) as? InteractionExchange ?: return null
            val globalStore = serviceLocator?.globalStore ?: Store.EMPTY_STORE
            val dispatchers = serviceLocator?.getDispatchers() ?: CoroutineDispatchers
            val logger: Logger = (serviceLocator?.getLogger()) ?: Logger
            return IdentityTransferDeepLinkHandlerImpl(exchange, globalStore, dispatchers, logger)
        }

    private val identityTransferUriGenerator: IdentityTransferUriGenerator
        get() {
            // This getter never returns null. A missing flow store falls back to
            // FlowStore.EMPTY_STORE, so a generator is always produced.
            val flowStore: FlowStore<ThunderheadState> = serviceLocator?.getFlowStore() ?: FlowStore.EMPTY_STORE
            val logger: Logger = (serviceLocator?.getLogger()) ?: Logger

            // The flow store serves as the store for both generators.
            val stateAwareGenerator = IdentityTransferUriGeneratorStateAware(flowStore, logger)
            // The opt-out-aware generator is the one handed out, with the state-aware generator as
            // its delegate.
            return IdentityTransferGeneratorOptOutAware(stateAwareGenerator, flowStore, logger)
        }

    private val tidDatasource: WritableDataSource<TID, IdentityTIDDataSourceKey>?
        get() {
            // The as? cast turns a missing or mistyped preferences service into null. The let
            // below then returns null instead of building the data source.
            val preferences = serviceLocator?.locate(ServiceLocatorKeyPreferences.PREFERENCES) as? Preferences
            val logger: Logger = (serviceLocator?.getLogger()) ?: Logger
            return preferences?.let {
                IdentityTIDPreferencesDataSource(it, logger)
            }
        }
}
