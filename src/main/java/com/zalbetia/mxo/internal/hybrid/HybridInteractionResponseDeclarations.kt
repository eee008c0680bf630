package com.zalbetia.mxo.internal.hybrid

import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon

import java.net.URI

import kotlinx.serialization.json.Json

/**
 * Looks up the shared [Json] format from the [ServiceLocator], falling back to the common format.
 * Returns null when no service locator is available; logs an error if no format could be resolved.
 */
private fun locateJson(): Json? {
    val locator = ServiceLocator.getInstance() ?: return null
    // The cast and the fallback bind as `(locate(...) as? Json) ?: commonJsonFormat()`, so a
    // missing or non-Json registration falls back to the common format rather than null.
    val json: Json? = locator.locate(ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON) as? Json ?: commonJsonFormat()
    if (json == null) {
        // If no logger is registered, the Logger companion is used directly so the missing-format
        // error is still reported.
        val logger = locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Json::class.simpleName)
    }
    return json
}

/**
 * Serializes the [BrandInteractionData] portion of an [MXOInteractionResponse] to JSON.
 *
 * Only [BrandInteractionData.SuccessInteractionData] values are serialized; null or other variants return `null` without
 * throwing so hybrids may treat the field as optional.
 */
@Suppress("UNUSED")
internal fun MXOInteractionResponse?.hybridSerializeSuccessInteractionData(): String? =
    runCatching {
        (this?.brandInteractionData as? BrandInteractionData.SuccessInteractionData)
            ?.let { successInteractionData ->
                locateJson()?.encodeToString(
                    BrandInteractionData.SuccessInteractionData.serializer(),
                    successInteractionData,
                )
            }
    }.getOrNull()

/**
 * Deserializes JSON back into a typed [BrandInteractionData.SuccessInteractionData].
 *
 * Failure or empty input returns null so hybrids can pass through missing content.
 */
private fun String?.hybridDeserializeSuccessInteractionData(): BrandInteractionData.SuccessInteractionData? =
    runCatching {
        // Empty and null strings short-circuit here, so the decoder never sees "" and throws on
        // it.
        if (!this.isNullOrEmpty()) {
            // A missing Json format returns null through the safe call; a decode exception is
            // swallowed by getOrNull.
            locateJson()?.decodeFromString<BrandInteractionData.SuccessInteractionData>(
                BrandInteractionData.SuccessInteractionData.serializer(),
                this@hybridDeserializeSuccessInteractionData!!,
            )
        } else {
            null
        }
    }.getOrNull()

/**
 * Serializes the [CustomerInteractionData] portion of an [MXOInteractionResponse] to JSON.
 *
 * Only [CustomerInteractionData.RealtimeCustomerInteractionData] values are serialized; null or other variants return
 * `null` without throwing so hybrids may treat the field as optional.
 */
internal fun MXOInteractionResponse?.hybridSerializeRealtimeCustomerInteractionData(): String? =
    runCatching {
        (this?.customerInteractionData as? CustomerInteractionData.RealtimeCustomerInteractionData)
            ?.let { realtimeInteractionData ->
                locateJson()?.encodeToString(
                    CustomerInteractionData.RealtimeCustomerInteractionData.serializer(),
                    realtimeInteractionData,
                )
            }
    }.getOrNull()

/**
 * Deserializes JSON back into a typed [CustomerInteractionData.RealtimeCustomerInteractionData].
 *
 * Failure or empty input returns null so hybrids can pass through missing content.
 */
private fun String?.hybridDeserializeRealtimeCustomerInteractionData(): CustomerInteractionData.RealtimeCustomerInteractionData? =
    runCatching {
        // As with brand data, empty input skips decoding and returns null directly.
        if (!this.isNullOrEmpty()) {
            // Malformed JSON or a schema mismatch throws inside runCatching and becomes null.
            locateJson()?.decodeFromString<CustomerInteractionData.RealtimeCustomerInteractionData>(
                CustomerInteractionData.RealtimeCustomerInteractionData.serializer(),
                this@hybridDeserializeRealtimeCustomerInteractionData!!,
            )
        } else {
            null
        }
    }.getOrNull()

/**
 * Hydrates an `MXOInteractionResponse` from JSON elements passed across the bridge.
 *
 * Failure or any empty input returns null so hybrids can natively handle the lack of initialized interaction data.
 */
@Suppress("FunctionName")
internal fun hybridHydrateResponseFromJson(
    interaction: String?,
    tid: String?,
    customerInteractionData: String?,
    brandInteractionData: String?,
): MXOInteractionResponse? =
    runCatching {
        // All four inputs must be non-empty; an empty tid or empty JSON on any one of them yields
        // null.
        if (!interaction.isNullOrEmpty() &&
            !tid.isNullOrEmpty() &&
            !customerInteractionData.isNullOrEmpty() &&
            !brandInteractionData.isNullOrEmpty()
        ) {
            // Each part must decode; a null from either deserializer exits the whole runCatching
            // with null, so a partial response is never built.
            val successInteractionData =
                brandInteractionData.hybridDeserializeSuccessInteractionData() ?: return@runCatching null
            val realtimeInteractionData =
                customerInteractionData.hybridDeserializeRealtimeCustomerInteractionData() ?: return@runCatching null
            // URI(interaction) throws on malformed input; runCatching turns that into a null
            // result instead of crossing the bridge as an exception.
            MXOInteractionResponse(
                MXOInteraction(URI(interaction)),
                tid,
                successInteractionData,
                realtimeInteractionData,
            )
        } else {
            null
        }
    }.getOrNull()
