/*
 * Combines an optional workspace id with an optional activity-type id as a DataSourceKey, compared
 * field by field.
 */
package com.zalbetia.mxo.internal.designtime.capture.activitytype

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

internal data class ActivityTypeDataSourceKey(
    val workspaceId: Value? = null,
    val activityTypeId: Value? = null
) : DataSourceKey
