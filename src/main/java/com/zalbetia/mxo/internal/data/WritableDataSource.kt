/*
 * Adds writes to the read side: upsert a nullable value under a key, delete one key, or delete
 * all, each reporting through MXOResult.
 */
package com.zalbetia.mxo.internal.data

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult

internal interface WritableDataSource<R : Any, K : DataSourceKey> :
    ReadableDataSource<R, K> {
    suspend fun upsert(key: K, value: R?): MXOResult<R?, MXOException>
    suspend fun deleteAll(): MXOResult<Boolean, MXOException>
    suspend fun delete(key: K): MXOResult<Boolean, MXOException>
}
