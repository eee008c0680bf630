package com.zalbetia.mxo.internal.runtime.assets

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOptimization
import kotlin.text.Regex
import kotlin.text.RegexOption
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * This class and its implementations represent the asset markup content of a mobile optimization.
 */
@Serializable
sealed class MobileOptimizationAssetMarkup {
    /**
     * A string indicating the markup type.
     */
    abstract val type: String?

    /**
     * An empty representation of asset markup that carries no content or type.
     */
    object Empty : MobileOptimizationAssetMarkup() {
        override val type = null
    }

    internal companion object {
        /**
         * Matches only the prefix, so any type such as "mini-top" selects the mini notification;
         * whitespace around the colon is optional and case is ignored.
         */
        private val miniNotificationTypeRegex = Regex(
            "\"type\"(\\s+)?:(\\s+)?\"mini-",
            RegexOption.IGNORE_CASE
        )

        /**
         * Requires the exact quoted value "full", so a type like "fullscreen" falls through to
         * null.
         */
        private val fullNotificationTypeRegex = Regex(
            "\"type\"(\\s+)?:(\\s+)?\"full\"",
            RegexOption.IGNORE_CASE
        )

        /**
         * Decodes the markup into the type named by its "type" field; an empty string gives [Empty]
         * and an unrecognized type gives null.
         */
        internal fun parse(
            jsonFormat: Json,
            assetMarkup: String
        ) = try {
            // Branches are checked in order, so markup whose type starts with "mini-" is decoded
            // as a mini notification even if a "full" type also appears later in the string.
            when {
                assetMarkup.isEmpty() -> Empty

                miniNotificationTypeRegex.containsMatchIn(assetMarkup) ->
                    jsonFormat.decodeFromString<MobileOptimizationMiniNotificationAssetMarkup>(assetMarkup)

                fullNotificationTypeRegex.containsMatchIn(assetMarkup) ->
                    jsonFormat.decodeFromString<MobileOptimizationFullScreenAssetMarkup>(assetMarkup)

                else -> null
            }
        } catch (error: Throwable) {
            // Any decoding failure, including malformed JSON, is rethrown as one conversion error;
            // an unrecognized type is not an error and returns null.
            throw MXOException(
                cause = error,
                systemCode = SystemCodeOptimization.ERROR_CONVERTING_OPTIMIZATION_STRING_TO_KNOWN_TYPE
            )
        }
    }
}
