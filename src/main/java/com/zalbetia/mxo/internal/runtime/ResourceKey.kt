package com.zalbetia.mxo.internal.runtime

import com.zalbetia.mxo.internal.data.DataSourceKey
import java.net.URI

/**
 * Internal data source key referring to resource payloads by URI.
 */
internal data class ResourceKey(val uri: URI) : DataSourceKey
