/*
 * Data-source key holding an optional workspace id and capture activity id, compared by both
 * values.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

internal data class CaptureActivityDataSourceKey(
    val workspaceId: Value? = null,
    val captureActivityId: Value? = null,
) : DataSourceKey
