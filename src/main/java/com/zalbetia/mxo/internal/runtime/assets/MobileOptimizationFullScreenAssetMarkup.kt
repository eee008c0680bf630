/*
 * Full-screen markup with an optional image, decoded by the base parse when the markup's type
 * field reads full.
 */
package com.zalbetia.mxo.internal.runtime.assets

import com.zalbetia.mxo.internal.runtime.optimization.OptimizationImage
import kotlinx.serialization.Serializable

@Serializable
internal data class MobileOptimizationFullScreenAssetMarkup(
    val image: OptimizationImage? = null
) : MobileOptimizationAssetMarkup() {
    /**
     * Fixed to the type value the parser matches when it chooses this class.
     */
    override val type: String = "full"
}
