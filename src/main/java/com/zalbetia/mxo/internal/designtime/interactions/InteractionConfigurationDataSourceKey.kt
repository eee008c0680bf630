package com.zalbetia.mxo.internal.designtime.interactions

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

/**
 * The key that identifies an interaction configuration data source.
 */
internal class InteractionConfigurationDataSourceKey(
    val workspaceId: Value? = null,
    val interactionHostSiteKey: Value? = null,
    val interactionConfigurationId: Value? = null,
    val touchPointId: Value? = null
) : DataSourceKey
