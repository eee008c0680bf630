/*
 * Parses an asset's markup value into mobile optimization markup, yielding null when the asset or
 * its markup is null.
 */
package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.json.Json

internal fun Asset?.mobileOptimizationAssetMarkup(jsonFormat: Json): MobileOptimizationAssetMarkup? {
    return this?.markup?.let { markup ->
        return MobileOptimizationAssetMarkup.parse(jsonFormat, markup.value)
    }
}
