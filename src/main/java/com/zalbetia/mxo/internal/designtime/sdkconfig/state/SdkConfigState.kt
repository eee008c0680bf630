/*
 * Holds the design-time SDK configuration form as six optional values, each null by default, so a
 * partly filled form can be represented.
 */
package com.zalbetia.mxo.internal.designtime.sdkconfig.state

import com.zalbetia.mxo.internal.configuration.ApiKey
import com.zalbetia.mxo.internal.configuration.SharedSecret
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.UserId

/**
 * As a data class, equality and copy() cover all six fields, so changing one value yields a new
 * state.
 */
internal data class SdkConfigState(
    val siteKey: SiteKey? = null,
    val touchpoint: Touchpoint? = null,
    val thinstance: Thinstance? = null,
    val apiKey: ApiKey? = null,
    val sharedSecret: SharedSecret? = null,
    val userId: UserId? = null
)
