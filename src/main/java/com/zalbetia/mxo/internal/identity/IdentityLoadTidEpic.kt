/*
 * Turns each configuration update seen by the state store into one identity action, reporting
 * whether a TID could be loaded for that configuration's thinstance and site key. Loading runs on
 * the IO dispatcher, and a newer update cancels a load still in progress for an older one.
 */
package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeIdentity

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

internal fun identityLoadTidEpic(epicDispatchers: CoroutineDispatchers) = Epic<ThunderheadState> { serviceLocator, incoming, _ ->
  incoming
    .filterIsInstance<ConfigurationAction.ConfigurationUpdate>()
    .mapLatest { action ->
      val thinstance = action.configuration.thinstance
      val siteKey = action.configuration.siteKey
      // This is null when there is no service locator or the registered object is not a
      // WritableDataSource. That case falls to the null branch below.
      val tidDataSource = serviceLocator?.locate(ServiceLocatorKeyIdentity.IDENTITY_TID_DATA_SOURCE) as? WritableDataSource<TID, IdentityTIDDataSourceKey>

      when (val tidResult = tidDataSource?.retrieve(IdentityTIDDataSourceKey(thinstance, siteKey))) {
        is MXOResult.Success -> IdentityAction.IdentityLoadTIDSuccess(tid = tidResult.value)
        is MXOResult.Failure -> IdentityAction.IdentityLoadTIDFailure(systemCode = tidResult.value?.systemCode, error = tidResult.value?.cause)
        // A missing data source reports the generic loading error code with no cause.
        null -> IdentityAction.IdentityLoadTIDFailure(systemCode = SystemCodeIdentity.ERROR_LOADING_TID, error = null)
      }
    }
    .catch { e ->
      (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).error(e)
      // Logs through the located logger, or the companion when none is found, then emits one
      // failure. Under catch semantics the flow then completes, so later updates are not
      // processed.
      emit(IdentityAction.IdentityLoadTIDFailure(systemCode = SystemCodeIdentity.ERROR_LOADING_TID, error = e))
    }
    .flowOn(epicDispatchers.io)
}
