/*
 * Serializable key that identifies an interaction map data source by thinstance, site key,
 * touchpoint, ETag and release id.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable

/**
 * Equality covers all five fields, and each defaults to null, so partly filled keys still compare.
 */
@Serializable
internal data class InteractionMapDataSourceKey(
    val thinstance: Thinstance? = null,
    val siteKey: SiteKey? = null,
    val touchpoint: Touchpoint? = null,
    val eTag: ETag? = null,
    val releaseId: Value? = null
) : DataSourceKey
