/*
 * Pairs an optional workspace id with an optional customer attribute id as a data source key; data
 * class equality compares both.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

internal data class CustomerAttributeDataSourceKey(
    val workspaceId: Value? = null,
    val customerAttributeId: Value? = null,
) : DataSourceKey
