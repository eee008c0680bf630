/*
 * Resolves the interaction path for an activity's screen and forwards the outcome of an automatic
 * interaction to a subscriber's callbacks. The path comes from the first child of the activity's
 * content frame: a non-empty defined path is used first, and a generated path is the fallback. The
 * dispatcher sorts each brand outcome into one of three groups. Failure outcomes go to onFailure,
 * SDK-side refusals go to onError, and a success that carries a URI goes to onResponse as a built
 * response.
 */
package com.zalbetia.mxo.internal.runtime.interactions

import android.app.Activity
import android.view.ViewGroup
import com.zalbetia.mxo.MXOErrorApi
import com.zalbetia.mxo.MXOErrorSdk
import com.zalbetia.mxo.automatic.MXOAutomaticInteractionSubscriber
import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Returns the interaction path defined on the activity's root view, generating one when none is defined.
 */
internal fun getAutomaticInteraction(activity: Activity?): String {
    // A null activity is reported as an MXOException rather than returning a path, so callers must
    // expect a throw on every missing input.
    activity ?: throw MXOException(null, SystemCodeInteraction.NULL_ACTIVITY_FOR_AUTOMATIC_INTERACTION_PATH)
    // The root view is the first child of the content frame; a missing frame or a frame with no
    // children both end in the same exception.
    val rootView = activity
        .findViewById<ViewGroup>(android.R.id.content)
        ?.getChildAt(0)
        ?: throw MXOException(null, SystemCodeInteraction.NULL_ACTIVITY_ROOT_VIEW_FOR_AUTOMATIC_INTERACTION_PATH)
    // An empty defined path counts as undefined and falls through to generation; if generation
    // also yields null, the call throws instead of returning a blank path.
    return InteractionIdHelper.getDefinedInteractionPath(rootView)
        ?.takeIf { it.isNotEmpty() }
        ?: InteractionIdHelper.generateInteractionPathForView(activity, rootView)
        ?: throw MXOException(null, SystemCodeInteraction.ERROR_GENERATING_ACTIVITY_INTERACTION_PATH)
}

/**
 * Dispatches the brand interaction data to the matching callback of the subscriber.
 */
internal fun automaticInteractionHandleCallback(
    customerData: CustomerInteractionData,
    brandData: BrandInteractionData,
    callback: MXOAutomaticInteractionSubscriber
) {
    // The message and number are read only when the brand data also implements SystemCode;
    // otherwise the fixed text and -1 are used.
    val errorMessage =
        (brandData as? SystemCode)?.message ?: "Automatic Callback Error."
    val errorCode = (brandData as? SystemCode)?.number ?: -1

    // These outcomes are surfaced as MXOErrorApi with the message only, so the numeric code is
    // dropped; each callback is nullable, and an unset one means the outcome is ignored.
    if (brandData == BrandInteractionData.CommunicationFailure || brandData is BrandInteractionData.UnknownInteractionData || brandData is BrandInteractionData.UnknownTouchpointData || brandData is BrandInteractionData.FailureData || brandData == BrandInteractionData.MissingData) {
        callback.onFailure?.invoke(MXOErrorApi(errorMessage))
    } else if (brandData == BrandInteractionData.DelayData || brandData == BrandInteractionData.DisabledData || brandData == BrandInteractionData.NotInInteractionMapData || brandData == BrandInteractionData.OptOutData) {
        // Here the code is kept, e.g. a SystemCode numbered 12 reaches onError as MXOErrorSdk(12,
        // its message).
        callback.onError?.invoke(MXOErrorSdk(errorCode, errorMessage))
    } else if (brandData is BrandInteractionData.SuccessData) {
        val uri = brandData.interaction.uri
        if (uri != null) {
            callback.onResponse?.invoke(
                MXOInteractionResponse.mxoResponse(
                    interaction = MXOInteraction(uri),
                    tid = brandData.tid.value,
                    brandInteractionData = brandData,
                    customerInteractionData = customerData
                )
            )
        } else {
            // A success without a URI cannot build an MXOInteraction, so it is reported as the
            // generic SDK error.
            callback.onError?.invoke(SystemCodeCommon.ERROR_GENERIC.toMxoSdkError())
        }
    }
}
