/*
 * Holds the deserialized markup of a mini notification: message, optional image, background color
 * and display time, with defaults for any key the JSON omits. The type string picks one of three
 * positions through Position.parse, resolved lazily on first access. A presentation time of -1
 * means the notification stays indefinitely.
 */
package com.zalbetia.mxo.internal.runtime.assets

import com.zalbetia.mxo.internal.runtime.optimization.OptimizationImage
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MobileOptimizationMiniNotificationAssetMarkup(
    override val type: String = "mini-bottom",
    val message: OptimizationMessage = OptimizationMessage(),
    val image: OptimizationImage? = null,
    // Background color as a hex string
    @SerialName("background-color")
    val backgroundColorInHex: String = "#FFFFFF",
    // In milliseconds, -1 for Indefinitely
    @SerialName("presentation-time")
    val presentationTimeInMilliseconds: Int = 6000
) : MobileOptimizationAssetMarkup() {

    enum class Position(val value: String) {
        TOP("mini-top"),
        BOTTOM("mini-bottom"),
        INLINE("mini-inline");

        companion object {
            /**
             * Any unmatched type, such as "mini-side", falls back to BOTTOM.
             */
            fun parse(string: String) = values().firstOrNull { it.value == string } ?: BOTTOM
        }
    }

    val position: Position by lazy { Position.parse(type) }

    val showIndefinitely: Boolean
        get() = presentationTimeInMilliseconds == -1
}
