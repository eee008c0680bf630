/*
 * Replays persisted delayed interactions once the network, a placeholder update or a successful
 * send suggests that sending may now work. The epic filters the incoming actions and runs process
 * for each one that passes. process locates its services and checks the configuration. It then
 * loops while internet is reported, each time sending the oldest stored entity that matches the
 * current configuration. It deletes that entity or stops, depending on the exchange result.
 * Exceptions in the flow are logged, and each action that passes becomes a NOOP.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelectedId
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.configuration.selectConfigurationTouchpointUri
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.identity.selectIdentityTid
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.NetworkAction
import com.zalbetia.mxo.internal.network.NetworkConnection
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyNetwork
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeDelayedInteraction

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The epic to process persisted delayed interaction calls.
 *
 * @param epicDispatchers to configure which dispatcher the epic runs on.
 *
 * @return The new Redux Epic.
 */
internal fun delayedInteractionsProcessEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, stateProvider ->
    actions
        .filter {
            // Only network updates, placeholder updates and successful sends
            // trigger processing of the stored delayed entities.
            it is NetworkAction.NetworkUpdate ||
                it is DelayedInteractionAction.DelayedInteractionUpdatePlaceholdersSuccess ||
                it is InteractionAction.InteractionSendResult &&
                it.brandInteractionData is BrandInteractionData.SuccessData
        }.onEach {
            // process is awaited here, so the next matching action is handled only after the whole
            // send loop for this one has finished.
            process(serviceLocator, stateProvider)
        }.catch { throwable ->
            val logger =
                serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            // log the exception.
            logger.error(throwable)
        }.map {
            // Each processed action maps to NOOP, so the epic performs side effects only and
            // dispatches nothing meaningful back to the store.
            EpicAction.NOOP
        }.flowOn(epicDispatchers.io)
}

/**
 * Sends stored delayed entities one at a time, oldest first, until one of several stop conditions
 * ends the loop. It needs the data source and the exchange services to be registered.
 */
private suspend fun process(
    serviceLocator: ServiceLocator?,
    stateProvider: () -> ThunderheadState,
) {
    // If the data source is not registered, this logs a service-not-found code with the class's
    // simple name and returns without sending anything.
    val delayedSource = serviceLocator?.locate(
        ServiceLocatorKeyRuntime.RUNTIME_DELAYED_CUSTOMER_INTERACTION_ENTITY_DATA_SOURCE,
    ) as? DelayedCustomerInteractionEntityDataSource ?: return (
        serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        ).log(
        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
        null,
        DelayedCustomerInteractionEntityDataSource::class.simpleName,
    )
    // Falls back to Logger itself when no logger is registered or the located one has another
    // type.
    val logger =
        serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
    val interactionExchange = serviceLocator?.locate(
        ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_DELAYER,
    ) as? InteractionExchange ?: return (
        serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        ).log(
        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
        null,
        InteractionExchange::class.simpleName,
    )
    // The network connection is optional; without it, the loop below relies only on the internet
    // flag held in state.
    val networkConnection = serviceLocator?.locate(
        ServiceLocatorKeyNetwork.NETWORK_CONNECTION,
    ) as? NetworkConnection
    // A missing connection is only logged, and processing continues.
    if (networkConnection == null) {
        (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
            SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
            null,
            NetworkConnection::class.simpleName,
        )
    }

    stateProvider().apply {
        // Nothing is sent when the configuration is invalid or the SDK is in design-time mode.
        if (!configurationIsValid(this) || sdkModeIsInDesignTime(this)) {
            // Guard against invalid config, or during Design Time
            return
        }
    }

    // Both checks are repeated on every pass, so losing connectivity mid-run ends the loop before
    // the next entity is sent.
    while (selectNetworkHasInternet(stateProvider()) || networkConnection?.hasInternet() == true) {
        val state = stateProvider()
        // Storage is read again on each pass, so entities deleted on the previous pass are gone
        // and newly stored ones are included.
        val retrieveResult = delayedSource.retrieveAll()
        // A failed read or a null list ends the loop quietly, leaving storage untouched.
        if (retrieveResult !is MXOResult.Success) break
        val delayedMXOEntities = retrieveResult.value ?: break

        // Only entities whose site key, touchpoint URI and thinstance all equal the current
        // configuration are candidates; others stay in storage. For example, an entity stored
        // under a different site key is never sent here.
        val filteredDelayedInteractions = delayedMXOEntities.filter {
            it.sitekey == selectConfigurationSiteKey(state) &&
                it.touchpoint?.uri == selectConfigurationTouchpointUri(state) &&
                it.thinstance == selectConfigurationThinstance(state)
        }
        // With timestamps 5 and 3, the entity stamped 3 is sent first; an empty candidate list
        // ends the loop.
        val oldestDelayedInteraction = filteredDelayedInteractions.minByOrNull { it.timestamp } ?: break
        logger.log(SystemCodeDelayedInteraction.OLDEST, null, oldestDelayedInteraction)
        // The TID and release id come from the state at send time, not from the stored entity.
        val interactionData = oldestDelayedInteraction.toCustomerInteractionData(
            selectIdentityTid(stateProvider()),
            releaseCurrentlySelectedId(stateProvider()),
        )
        val exchangedInteraction = interactionExchange.exchange(
            interactionData,
        )

        // Each result either deletes the entity and continues, or keeps it and stops.
        when (exchangedInteraction) {
            // these cases remove the persisted event
            is BrandInteractionData.FailureData,
            BrandInteractionData.MissingData,
            BrandInteractionData.OptOutData,
            BrandInteractionData.NotInInteractionMapData,
            BrandInteractionData.DisabledData,
            is BrandInteractionData.UnknownInteractionData,
            is BrandInteractionData.UnknownTouchpointData,
            -> {
                logger.log(
                    SystemCodeDelayedInteraction.ERROR_SENDING_DELAYED,
                    null,
                    exchangedInteraction,
                )
                // A failed delete must end the loop, because the same oldest entity would
                // otherwise be picked and resent on every pass.
                if (!delayedSource.deletedEntry(oldestDelayedInteraction, logger)) {
                    // exit if can't delete data, to avoid infinite loop
                    break
                }
            }

            // these cases keep the persisted event and stop processing
            BrandInteractionData.DelayData,
            BrandInteractionData.CommunicationFailure,
            -> {
                logger.log(
                    SystemCodeDelayedInteraction.ERROR_SENDING_DELAYED,
                    null,
                    exchangedInteraction,
                )
                // The entity stays stored and is retried on a later triggering action.
                break
            }

            // success should remove the persisted event and try to send the next again
            is BrandInteractionData.SuccessData -> {
                // Logs the data that was sent rather than the exchange result.
                logger.log(
                    SystemCodeDelayedInteraction.SUCCESS_SENDING,
                    null,
                    interactionData,
                )
                if (!delayedSource.deletedEntry(oldestDelayedInteraction, logger)) {
                    // exit if can't delete data, to avoid infinite loop
                    break
                }
            }
        }
    }
}

/**
 * Returns true only when delete succeeds with the value true. For example, Success(false) and
 * Failure both log and return false. The key is built from the entity id's string form, which is
 * null when the id is null.
 */
private suspend fun DelayedCustomerInteractionEntityDataSource.deletedEntry(
    oldestDelayedEntry: DelayedCustomerInteractionEntity,
    logger: Logger,
): Boolean = when (
    val deleteResult =
        delete(
            key = DelayedCustomerInteractionEntityDataSourceKey.from(
                stringId = oldestDelayedEntry.id?.toString(),
            ),
        )
) {
    is MXOResult.Failure -> {
        // The failure's exception is passed on so that its own code and arguments are logged too.
        logDeleteFailure(
            logger = logger,
            oldestDelayedEntry = oldestDelayedEntry,
            mxoException = deleteResult.value,
        )
        false
    }

    is MXOResult.Success -> if (deleteResult.value != true) {
        // A successful call that did not report true is treated as a failed delete, with no
        // exception to log.
        logDeleteFailure(
            logger = logger,
            oldestDelayedEntry = oldestDelayedEntry,
            mxoException = null,
        )
        false
    } else {
        true
    }
}

/**
 * Always logs the generic removal error for the entity. When an exception is given, it also logs
 * that exception's own details.
 */
private fun logDeleteFailure(
    logger: Logger,
    oldestDelayedEntry: DelayedCustomerInteractionEntity,
    mxoException: MXOException?,
) {
    logger.log(
        SystemCodeDelayedInteraction.ERROR_REMOVING_SENT_DELAYED_INTERACTION,
        mxoException,
        oldestDelayedEntry,
    )
    if (mxoException != null) {
        // Re-logs the exception's system code and cause, with its message arguments spread as
        // varargs.
        logger.log(
            mxoException.systemCode,
            mxoException.cause,
            *mxoException.messageArgs.toTypedArray(),
        )
    }
}

/**
 * Transforms a DelayedCustomerInteractionEntity into a CustomerInteractionData.
 */
private fun DelayedCustomerInteractionEntity.toCustomerInteractionData(
    theTid: TID?,
    releaseId: Value?,
): CustomerInteractionData = when (this) {
    is DelayedCustomerInteractionEntity.DelayedInteractionEntity -> {
        // An interaction entity becomes interaction data; a missing site key is replaced by
        // SiteKey.EMPTY.
        CustomerInteractionData.DelayedCustomerInteractionData(
            interaction,
            sitekey ?: SiteKey.EMPTY,
            deviceInformation,
            timestamp,
            theTid,
            properties,
            releaseId,
            customerKey,
            customerKeyName,
            isAutomatic,
        )
    }

    is DelayedCustomerInteractionEntity.DelayedPropertiesEntity -> {
        // A properties entity becomes properties data. The positional arguments follow this
        // constructor's order, with properties placed before timestamp, unlike the interaction
        // branch.
        CustomerInteractionData.DelayedCustomerPropertiesData(
            interaction,
            sitekey ?: SiteKey.EMPTY,
            deviceInformation,
            properties,
            timestamp,
            theTid,
            releaseId,
            customerKey,
            customerKeyName,
            isAutomatic,
        )
    }
}
