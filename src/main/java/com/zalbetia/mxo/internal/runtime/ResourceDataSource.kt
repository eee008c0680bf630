package com.zalbetia.mxo.internal.runtime

import com.zalbetia.mxo.internal.data.ReadableDataSource
import java.io.InputStream

/**
 * Internal data source that reads resource payloads as input streams.
 */
internal interface ResourceDataSource : ReadableDataSource<InputStream, ResourceKey>
