/*
 * Key for release lookups: a workspace id, plus whether launchpad releases are included (true
 * unless set).
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

internal data class ReleaseDataSourceKey(val workspaceId: Value?, val includeLaunchpad: Boolean = true) :
DataSourceKey {
}
