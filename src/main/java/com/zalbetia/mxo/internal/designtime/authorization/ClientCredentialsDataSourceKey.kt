/*
 * Keys a data source by an optional site key and thinstance, with data class equality comparing
 * both fields.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.data.DataSourceKey

internal data class ClientCredentialsDataSourceKey(
    val siteKey: SiteKey?,
    val thinstance: Thinstance?,
) : DataSourceKey
