/*
 * Wraps one interaction result and, on first read, turns its successful brand payload into the
 * public MXO types. Each point set casts brandInteractionData to SuccessInteractionData and yields
 * an empty set for any other kind of data, so none of these reads throws on a failed interaction.
 * Optimization points use a Json format from the ServiceLocator to parse each point's structured
 * data. The private companion extensions then convert the parsed actions, propositions, assets and
 * asset responses. Mapping or parsing errors become null fields or empty action sets rather than
 * exceptions.
 */
package com.zalbetia.mxo.interactions

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.MimeType
import com.zalbetia.mxo.internal.runtime.actions.Action
import com.zalbetia.mxo.internal.runtime.assets.Asset
import com.zalbetia.mxo.internal.runtime.assets.AssetResponse
import com.zalbetia.mxo.internal.runtime.assets.AssetResponseSentiment
import com.zalbetia.mxo.internal.runtime.assets.AssetResponseTarget
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType
import com.zalbetia.mxo.internal.runtime.capture.attribute.CapturePhase
import com.zalbetia.mxo.internal.runtime.capture.attribute.OneCaptureType
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationDataStructured
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.runtime.propositions.PropositionType
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import java.net.URI
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * [MXOInteractionResponse] defines the structure for an Interaction response.
 *
 */
@Serializable
data class MXOInteractionResponse internal constructor(

    /**
     * [MXOInteraction] is the requested Interaction payload.
     *
     */
    val interaction: MXOInteraction = MXOInteraction(URI.create("")),

    /**
     * [tid] is the Transaction ID specified at the time of Interaction processing.
     *
     */
    val tid: String? = null,

    internal val brandInteractionData: BrandInteractionData,

    internal val customerInteractionData: CustomerInteractionData

) {
    /**
     * True only for the SuccessData subtype; the point sets below test for SuccessInteractionData
     * instead, so this flag does not decide whether they are filled. It is computed once, on first
     * read.
     */
    val isSuccess: Boolean by lazy {
        brandInteractionData is BrandInteractionData.SuccessData
    }

    /**
     * Set of [MXOOptimizationPoint] items taken from the brand interaction data.
     *
     */
    val optimizationPoints: Set<MXOOptimizationPoint> by lazy {
        // Without a service locator no JSON format is available and actions stay empty.
        val json = ServiceLocator.getInstance()?.let { serviceLocator ->
            serviceLocator.locate(ServiceLocatorKeyRuntime.RUNTIME_JSON_FORMAT) as? Json
                ?: Json(commonJsonFormat()) {}
        }

        (brandInteractionData as? BrandInteractionData.SuccessInteractionData)
            ?.optimizationPoints
            .orEmpty()
            .map {
                // Actions are worked out per point, and any exception from parsing or converting
                // is caught here. A malformed data payload therefore empties only that point's
                // actions and keeps the other points.
                val actions = try {
                    if (json == null) {
                        emptySet<MXOAction>()
                    } else {
                        // Parse may return null, or a result whose actions are null; both cases
                        // fall through to orEmpty and give an empty set.
                        OptimizationDataStructured.parse(json, it.data.value)
                            ?.actions
                            ?.map { element -> element.toMxoAction() }
                            ?.toSet()
                            .orEmpty()
                    }
                } catch (exception: Exception) {
                    emptySet()
                }

                // The path is unwrapped from its value holder and is null when the point has none.
                MXOOptimizationPoint(
                    path = it.path?.value,
                    directives = try {
                        // Directives are matched by enum constant name, not by ordinal. An
                        // internal directive whose name has no public counterpart makes valueOf
                        // throw, and the catch turns that into a null directive.
                        MXOOptimizationPointDirectives.valueOf(it.directive.name)
                    } catch (_: Throwable) {
                        null
                    },
                    actions = actions
                )
            }
            .toSet()
    }

    /**
     * Set of [MXOCaptureActivityPoint] items taken from the brand interaction data.
     *
     */
    val captureActivityPoints: Set<MXOCaptureActivityPoint> by lazy {
        (brandInteractionData as? BrandInteractionData.SuccessInteractionData)
            ?.captureActivityPoints
            .orEmpty()
            .map {
                // The id is passed on as its string form, and the path is null when absent.
                MXOCaptureActivityPoint(
                    id = it.id.toString(),
                    path = it.path?.value
                )
            }.toSet()
    }

    /**
     * Set of [MXOCaptureAttributePoint] items taken from the brand interaction data.
     *
     */
    val captureAttributePoints: Set<MXOCaptureAttributePoint> by lazy {
        (brandInteractionData as? BrandInteractionData.SuccessInteractionData)
            ?.captureAttributePoints
            .orEmpty()
            .map {
                // Element type is the only nullable enum here: a missing element type stays null.
                // The capture type and phase mappings have no null branch.
                MXOCaptureAttributePoint(
                    id = it.id.toString(),
                    path = it.path?.value,
                    elementType = when (it.elementType) {
                        CaptureElementType.TEXT_FIELD -> MXOCaptureElementType.TEXT_FIELD
                        CaptureElementType.CHECKBOX_RADIO -> MXOCaptureElementType.CHECKBOX_RADIO
                        CaptureElementType.DISPLAY_ELEM -> MXOCaptureElementType.DISPLAY_ELEM
                        CaptureElementType.DROP_DOWN -> MXOCaptureElementType.DROP_DOWN
                        null -> null
                    },
                    elementName = it.elementName?.value,
                    elementAttributeName = it.elementAttributeName?.value,
                    captureDelay = it.delay.value,
                    captureType = when (it.type) {
                        // These when branches have no else, so the compiler checks them against
                        // every internal constant. Adding a capture type or phase internally will
                        // not compile until a public mapping is added here.
                        OneCaptureType.ATTRIBUTE -> MXOCaptureType.ATTRIBUTE
                        OneCaptureType.TEXT -> MXOCaptureType.TEXT
                        OneCaptureType.VALUE -> MXOCaptureType.VALUE
                        OneCaptureType.COOKIE -> MXOCaptureType.COOKIE
                    },
                    capturePhase = when (it.phase) {
                        CapturePhase.LOAD -> MXOCapturePhase.LOAD
                        CapturePhase.ONCLICK -> MXOCapturePhase.ONCLICK
                        CapturePhase.PARAMETER -> MXOCapturePhase.PARAMETER
                    }
                )
            }.toSet()
    }

    /**
     * Holds the package-internal factory and the private converters used by optimizationPoints.
     */
    companion object {
        /**
         * Passes its arguments straight to the internal constructor, with the same defaults: an
         * empty URI interaction and a null tid.
         */
        internal fun mxoResponse(
            interaction: MXOInteraction = MXOInteraction(URI.create("")),
            tid: String? = null,
            brandInteractionData: BrandInteractionData,
            customerInteractionData: CustomerInteractionData
        ): MXOInteractionResponse {
            return MXOInteractionResponse(
                interaction = interaction,
                tid = tid,
                brandInteractionData = brandInteractionData,
                customerInteractionData = customerInteractionData
            )
        }

        /**
         * Builds an action from its name and the proposition and asset converters below. A failure
         * in either converter propagates up to the catch in optimizationPoints.
         */
        @JvmStatic
        private fun Action.toMxoAction(): MXOAction {
            return MXOAction(
                name = this.name,
                proposition = this.proposition.toMxoProposition(),
                asset = this.asset.toMxoAsset()
            )
        }

        /**
         * Any mime type outside the five listed, including a null one, maps to UNKNOWN.
         */
        @JvmStatic
        private fun Asset.toMxoAsset(): MXOAsset {
            return MXOAsset(
                markup = this.markup?.value,
                mimeType = when (this.mimeType) {
                    MimeType.HTML -> MXOMimeType.HTML
                    MimeType.JSON -> MXOMimeType.JSON
                    MimeType.TXT -> MXOMimeType.TXT
                    MimeType.XML -> MXOMimeType.XML
                    MimeType.EXTERNAL -> MXOMimeType.EXTERNAL
                    else -> MXOMimeType.UNKNOWN
                },
                contentUrl = try {
                    // Copying the value into a local lets the null check smart-cast it for the URI
                    // call.
                    val contentUrl = this.contentUrl
                    if (contentUrl == null || mimeType != MimeType.EXTERNAL) {
                        null
                    } else {
                        // Built only for EXTERNAL assets with a content URL. A malformed URL makes
                        // the URI constructor throw, which is logged and leaves contentUrl null
                        // rather than failing the whole asset conversion.
                        URI(contentUrl.value)
                    }
                } catch (throwable: Throwable) {
                    (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                        .error(throwable) {
                            "Error setting asset external URL."
                        }
                    // The logger comes from the ServiceLocator when present and of type Logger;
                    // otherwise Logger itself is used. After logging, the asset keeps its other
                    // fields with a null contentUrl.
                    null
                },
                responses = this.responses.map { it.toMxoAssetResponse() }.toSet()
            )
        }

        /**
         * Code and label are wrapped only when present. Unlike the asset's content URL, URL parse
         * failures here are dropped without logging.
         */
        @JvmStatic
        private fun AssetResponse.toMxoAssetResponse(): MXOAssetResponse {
            return MXOAssetResponse(
                code = this.code?.let { MXOResponseCode(it.value) },
                sentiment = when (this.sentiment) {
                    AssetResponseSentiment.POSITIVE -> MXOAssetResponseSentiment.POSITIVE
                    AssetResponseSentiment.NEUTRAL -> MXOAssetResponseSentiment.NEUTRAL
                    AssetResponseSentiment.NEGATIVE -> MXOAssetResponseSentiment.NEGATIVE
                    else -> MXOAssetResponseSentiment.UNKNOWN
                },
                label = this.label?.let { MXOAssetResponseLabel(it.value) },
                imageUrl = try {
                    // A missing image URL and a malformed one both end up as null, so callers
                    // cannot tell the two cases apart.
                    this.imageUrl?.let { java.net.URI(it.value) }
                } catch (throwable: Throwable) {
                    null
                },
                targetUrl = try {
                    this.targetUrl?.let { java.net.URI(it.value) }
                } catch (throwable: Throwable) {
                    null
                },
                target = when (this.target) {
                    AssetResponseTarget.IN_APP -> MXOAssetResponseTarget.IN_APP
                    AssetResponseTarget.EXTERNAL -> MXOAssetResponseTarget.EXTERNAL
                    // MXO_CONTEXT is renamed to CONTEXT in the public enum; any other target value
                    // becomes UNKNOWN.
                    AssetResponseTarget.MXO_CONTEXT -> MXOAssetResponseTarget.CONTEXT
                    else -> MXOAssetResponseTarget.UNKNOWN
                }
            )
        }

        @JvmStatic
        private fun Proposition.toMxoProposition(): MXOProposition {
            return MXOProposition(
                name = name?.value,
                code = code?.value,
                type = when (type) {
                    // Only SERVICE keeps its own type; every other value, null included, is
                    // reported as PRODUCT.
                    PropositionType.SERVICE -> MXOPropositionType.SERVICE
                    else -> MXOPropositionType.PRODUCT
                }
            )
        }
    }
}
