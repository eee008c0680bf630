/*
 * Builds a one-time, very-high-priority work request tagged ClearUserProfile whose worker deletes
 * every entry in the given TID data source. Nothing is deleted until a scheduler calls startWork.
 */
package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.work.WorkPriority
import com.zalbetia.mxo.internal.work.WorkRequest
import com.zalbetia.mxo.internal.work.WorkRequestOneTime
import com.zalbetia.mxo.internal.work.WorkResult
import com.zalbetia.mxo.internal.work.Worker

internal fun clearUserProfileRequest(tidDataSource: WritableDataSource<TID, IdentityTIDDataSourceKey>): WorkRequest =
  WorkRequestOneTime(
    priority = WorkPriority.VERY_HIGH,
    tag = "ClearUserProfile",
    worker = object : Worker {
      // Any throwable from the delete is returned as a Failure result instead of being thrown, so
      // the caller always gets a result.
      override suspend fun startWork(): WorkResult = try {
        tidDataSource.deleteAll()
        WorkResult.Success(null)
      } catch (e: Throwable) {
        WorkResult.Failure(e)
      }
    }
  )
