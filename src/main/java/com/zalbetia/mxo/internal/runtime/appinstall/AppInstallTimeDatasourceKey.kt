package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.data.DataSourceKey

/**
 * The single key of the stored app-install time.
 */
internal object AppInstallTimeDatasourceKey : DataSourceKey
