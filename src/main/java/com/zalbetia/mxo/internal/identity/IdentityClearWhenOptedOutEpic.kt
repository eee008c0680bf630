/*
 * Reacts to opt-out updates whose configuration has optOut set by deleting every entry in the
 * identity TID data source, then dispatching a TID update with both values null. mapLatest cancels
 * a deletion still running when a newer opt-out arrives. Upstream work runs on the IO dispatcher,
 * and any exception is logged, which also ends the flow.
 */
package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.optout.OptOutAction
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Clears the stored TID and emits an [IdentityAction.IdentityUpdateTid] without a TID when opt out is set to true.
 */
internal fun identityClearWhenOptedOutEpic(epicDispatchers: CoroutineDispatchers) = Epic<ThunderheadState> { serviceLocator, actions, _ ->
    actions
        .filterIsInstance<OptOutAction.OptOutUpdate>()
        .map { it.optOutConfiguration }
        .filter { it.optOut }
        .mapLatest {
            (serviceLocator.locate(ServiceLocatorKeyIdentity.IDENTITY_TID_DATA_SOURCE) as? WritableDataSource<*, *>)?.deleteAll()
        }
        .map {
            // Emitted after each deletion step, even when the located source is not a
            // WritableDataSource and the safe cast skipped deleteAll; both nulls carry no TID.
            IdentityAction.IdentityUpdateTid(null, null)
        }
        .catch { e ->
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(e)
        }
        .flowOn(epicDispatchers.io)
}
