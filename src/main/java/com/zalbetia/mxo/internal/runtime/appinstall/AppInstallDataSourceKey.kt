/*
 * Identifies stored app-install data by thinstance and site key; a null or empty part prevents
 * storage.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.data.DataSourceKey

internal data class AppInstallDataSourceKey(val thinstance: Thinstance?, val siteKey: SiteKey?): DataSourceKey
