package com.zalbetia.mxo.internal.designtime.capture.activity

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType

/**
 * Represents the minimum required information of a [CaptureActivityConfiguration].
 *
 */
internal data class CaptureActivityConfigurationSummary(
    val captureActivityId: Value,
    val captureActivityName: Name,
    val path: PointPath?,
    val captureActivityPointType: CaptureActivityPointType,
    val propositionName: Name,
    val eventTypeName: Name,
    val customerAttributeName: Name,
) {

    /**
     * Returns `true` if this configuration has no path and is captured on load.
     *
     */
    val isForRegion: Boolean
        get() = (path?.value?.isEmpty() ?: true && captureActivityPointType == CaptureActivityPointType.ON_LOAD)

    /**
     * The capture activity name as a plain string.
     */
    val captureActivityNameString: String
        get() = captureActivityName.value

    /**
     * The proposition name as a plain string.
     */
    val propositionNameString: String
        get() = propositionName.value

    /**
     * The event type name as a plain string.
     */
    val eventTypeNameString: String
        get() = eventTypeName.value

    /**
     * Checks if the path of this configuration exactly matches the given path.
     *
     * @param path The path to compare against.
     * @return `true` if the paths are exactly equal.
     */
    fun isPathEqualTo(path: String): Boolean {
        // A null path never equals any string, so a configuration without a path always returns
        // false here, even for an empty argument.
        return this.path?.value == path
    }

    /**
     * Checks if the path of this configuration contains the given path as a substring
     *
     * @param path The path to check against.
     * @return `true` if this configuration's path contains the given path as a substring.
     */
    fun doesPathContain(path: String): Boolean {
        // A null path yields false. A non-null path contains the empty string, so an empty
        // argument returns true whenever a path exists.
        return this.path?.value?.contains(path) ?: false
    }
}
