/*
 * Matches element paths against capture activity, capture attribute and interaction configurations
 * during highlighting. Two predicates build a group path from each summary's path and its list
 * position, and report whether any of those group paths equals the given element path. A lookup
 * returns the interaction configuration whose URI string equals a path. Two collectors sort
 * capture paths into two groups: exact keys of the element map are appended to the caller's
 * context list, and wildcard paths go to ElementPathHelper together with the interaction root and
 * the group list.
 */
@file:JvmName("HighlightHelperExtension")

package com.zalbetia.mxo.internal.legacy.highlight

import androidx.collection.ArrayMap
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfigurationSummary
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfigurationSummary
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.legacy.utils.ElementItem
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelperUtil
import java.net.URI

/**
 * Each summary's group path is built from its index in items, so the same path at two positions
 * yields two candidates. An empty list returns false.
 */
internal fun isCaptureActivityGroupItem(
    items: List<CaptureActivityConfigurationSummary>,
    elementPath: String
): Boolean {
    items.forEachIndexed { index, captureActivityConfigurationSummary ->
        val activityPath = captureActivityConfigurationSummary.path?.value ?: ""
        val groupPath: String =
            ElementPathHelperUtil.getGroupPathForListItemPosition(
                path = activityPath,
                listItemPosition = index
            )
        if (groupPath == elementPath) {
            return true
        }
    }
    return false
}

internal fun isCaptureAttributeGroupItem(
    items: List<CaptureAttributeConfigurationSummary>,
    elementPath: String
): Boolean {
    // Same scan as isCaptureActivityGroupItem, but the attribute path is non-null, so no fallback
    // is needed.
    items.forEachIndexed { index, captureAttributeConfigurationSummary ->
        val groupPath: String =
            ElementPathHelperUtil.getGroupPathForListItemPosition(
                path = captureAttributeConfigurationSummary.path.value,
                listItemPosition = index
            )
        if (groupPath == elementPath) {
            return true
        }
    }
    return false
}

internal fun getInteractionConfigurationForInteraction(
    interactionConfigurationList: List<InteractionConfiguration>,
    interactionPath: String?
): InteractionConfiguration? =
    interactionPath?.let {
        // The first match in list order wins. The result is null when interactionPath is null or
        // nothing matches.
        interactionConfigurationList.find {
            val configurationPath: URI? = it.path
            // toASCIIString percent-encodes non-ASCII characters, so the caller's path must
            // already be in that form. A configuration with a null path never matches.
            interactionPath == configurationPath?.toASCIIString()
        }
    }

/**
 * An exact map key takes precedence, so a key that also contains "*" lands only in
 * contextElementsPath. Paths that are neither keys nor contain "*" are dropped. A repeated path is
 * appended once per occurrence, and a null list does nothing.
 */
internal fun setElementPathForAttribute(
    elementsPathMap: ArrayMap<String, ElementItem>,
    contextElementsPath: ArrayList<String>,
    interactionRootNodeElement: ElementItem,
    groupElementsPath: ArrayList<String>,
    captureAttributes: List<CaptureAttributeConfigurationSummary>?
) {
    captureAttributes?.forEach { captureAttributeConfigurationSummary ->
        val captureAttributePath: String = captureAttributeConfigurationSummary.path.value
        if (elementsPathMap.containsKey(captureAttributePath)) {
            contextElementsPath.add(captureAttributePath)
        } else if (captureAttributePath.contains("*")) {
            ElementPathHelper.setGroupTrackersAndCaptures(
                interactionRootNode = interactionRootNodeElement,
                groupElementsPath = groupElementsPath,
                groupPath = captureAttributePath
            )
        }
    }
}

internal fun setElementPathForActivity(
    elementsPathMap: ArrayMap<String, ElementItem>,
    contextElementsPath: ArrayList<String>,
    interactionRootNodeElement: ElementItem,
    groupElementsPath: ArrayList<String>,
    captureActivities: List<CaptureActivityConfigurationSummary>?
) {
    // Unlike isCaptureActivityGroupItem, an activity with a null path is skipped entirely instead
    // of being treated as an empty string.
    captureActivities?.forEach { activity ->
        activity.path?.value?.let { activityPath ->
            if (elementsPathMap.containsKey(activityPath)) {
                contextElementsPath.add(activityPath)
            } else if (activityPath.contains("*")) {
                ElementPathHelper.setGroupTrackersAndCaptures(
                    interactionRootNode = interactionRootNodeElement,
                    groupElementsPath = groupElementsPath,
                    groupPath = activityPath
                )
            }
        }
    }
}
