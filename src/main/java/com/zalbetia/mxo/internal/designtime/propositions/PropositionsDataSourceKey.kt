package com.zalbetia.mxo.internal.designtime.propositions

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

/**
 * DataSource key to identify the [ReadableDataSource]
 */

internal data class PropositionsDataSourceKey(
    val workspaceId: Value?
) : DataSourceKey
