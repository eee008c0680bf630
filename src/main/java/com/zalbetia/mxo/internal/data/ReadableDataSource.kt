/*
 * Read side of a data source: one record by key, or a list for an optional key, both via
 * MXOResult.
 */
package com.zalbetia.mxo.internal.data

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult

internal interface ReadableDataSource<R : Any, K : DataSourceKey> {
    suspend fun retrieve(key: K): MXOResult<R?, MXOException>
    suspend fun retrieveAll(key: K? = null): MXOResult<List<R>?, MXOException>
}
