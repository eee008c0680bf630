/*
 * Pairs an optional site key with a thinstance to address one remember-me entry in a data source.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.data.DataSourceKey

internal data class RememberMeDataSourceKey(
    val siteKey: SiteKey?,
    val thinstance: Thinstance?
) : DataSourceKey
