/*
 * Builds a thunk that reads every preference entry from a located data source on the IO dispatcher
 * and dispatches them in one update action. A loading record brackets the read, added on start and
 * removed on completion. Errors are logged and replaced by an empty list, so the update still
 * fires once.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPreferences
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

fun captureAttributePreferencesQueryEntries(): Thunk<ThunderheadState> = Thunk { serviceLocator, storeDispatcher, _ ->
  flow {
    // Null when the locator, the source or the cast is missing.
    val entryDataSource =
      serviceLocator?.locate(
        ServiceLocatorKeyPreferences.PREFERENCE_ENTRY_DATA_READABLE_SOURCE
      ) as? ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key>
    // A missing source, a Failure or a Success with a null value all become an empty list.
    val entries = when (val result = entryDataSource?.retrieveAll()) {
      is MXOResult.Success -> result.value ?: emptyList()
      is MXOResult.Failure, null -> emptyList()
    }
    emit(entries)
  }
    .onStart {
      storeDispatcher.dispatch(LoadingAction.AddLoadingRecord("captureAttributePreferencesQueryEntries"))
    }
    .onCompletion {
      // Uses the same key as the add, so the record is cleared even when the read throws.
      storeDispatcher.dispatch(LoadingAction.RemoveLoadingRecord("captureAttributePreferencesQueryEntries"))
    }
    .catch { error ->
      ((serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger)
        .error(error)

      // The empty list still reaches the update dispatch below.
      emit(emptyList())
    }
    .take(1)
    .onEach { entries ->
      storeDispatcher.dispatch(CapturePreferencesActions.UpdateAppPreferenceEntries(entries))
    }
    // Offload the retrieval to IO.
    .flowOn(
      ((serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers)
        ?: CoroutineDispatchers).io
    )
}
