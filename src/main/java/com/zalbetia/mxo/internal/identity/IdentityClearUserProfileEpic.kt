/*
 * Builds an epic that answers each clear-user-profile action by enqueuing a clear request for the
 * TID data source with the work manager, then emits a TID update whose two values are null. The
 * logger is looked up once per collection and falls back to the Logger companion when none is
 * registered. Exceptions from upstream are logged by catch, and all upstream work runs on the io
 * dispatcher.
 */
package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyWork
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeIdentity
import com.zalbetia.mxo.internal.work.WorkManager
import com.zalbetia.mxo.internal.work.WorkOperationState

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * Epic that clears the user profile on [IdentityAction.IdentityClearUserProfile] and then
 * emits an [IdentityAction.IdentityUpdateTid] with no values.
 */
internal fun identityClearUserProfileEpic(epicDispatchers: CoroutineDispatchers) =
  Epic<ThunderheadState> { serviceLocator, actions, _ ->
    val logger =
      serviceLocator.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger

    // Each incoming clear action yields at most one update action, and the actions are handled in
    // order, one at a time.
    actions
      .filterIsInstance<IdentityAction.IdentityClearUserProfile>()
      .mapNotNull {
        // With no TID data source registered, the lambda returns null, so mapNotNull drops the
        // action and no update is emitted.
        val dataSource =
          serviceLocator.locate<WritableDataSource<TID, IdentityTIDDataSourceKey>>(ServiceLocatorKeyIdentity.IDENTITY_TID_DATA_SOURCE)
            ?: return@mapNotNull null

        // Wait until the clear request has started or finished before updating the tid.
        serviceLocator.locate<WorkManager>(ServiceLocatorKeyWork.WORK_MANAGER)
          ?.enqueue(clearUserProfileRequest(dataSource))
          ?.status
          ?.filter { operationState ->
            operationState is WorkOperationState.InProgress ||
              operationState is WorkOperationState.Completed ||
              operationState is WorkOperationState.Cancelled
          }
          ?.first()

        // Without a work manager, the safe-call chain is skipped and the update is emitted at
        // once; otherwise first() suspends until a matching status arrives, and throws if the
        // status flow ends before one does.
        IdentityAction.IdentityUpdateTid(null, null)
      }
      .catch { ex ->
        logger.log(SystemCodeIdentity.ERROR_CLEARING_USER_PROFILE, ex)
      }
      .flowOn(epicDispatchers.io)
  }
