package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.data.DataSourceKey

/** The [DataSourceKey] for workspace data. */
internal data class WorkspaceKey(val siteKey: SiteKey? = null) : DataSourceKey
