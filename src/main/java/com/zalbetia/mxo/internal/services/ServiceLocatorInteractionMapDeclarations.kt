/*
 * Accessors for the interaction map sources: a read-only remote source and a writable local one.
 * Each is found by key and cast, giving null for a null locator or a mismatched type.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMap
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapDataSourceKey

/**
 * The cast checks only ReadableDataSource, because its type arguments are erased.
 */
internal val ServiceLocator?.interactionMapRemoteDataSource: ReadableDataSource<InteractionMap, InteractionMapDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyInteractionMap.INTERACTION_MAP_REMOTE_SOURCE) as? ReadableDataSource<InteractionMap, InteractionMapDataSourceKey>

internal val ServiceLocator?.interactionMapLocalDataSource: WritableDataSource<InteractionMap, InteractionMapDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyInteractionMap.INTERACTION_MAP_LOCAL_SOURCE) as? WritableDataSource<InteractionMap, InteractionMapDataSourceKey>
