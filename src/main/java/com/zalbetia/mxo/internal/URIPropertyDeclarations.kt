package com.zalbetia.mxo.internal

import android.net.Uri
import com.zalbetia.mxo.internal.network.http.QueryParameters

/**
 * Property form of [getQueryParameters], as the deep link handler reads it.
 */
internal val Uri?.queryParameters: QueryParameters
    get() = getQueryParameters()
