/*
 * Holds a read-only summary of one capture attribute's configuration and offers string views and
 * path checks over its wrapped values.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.PointPath

internal data class CaptureAttributeConfigurationSummary(
    val captureAttributeId: Value,
    val captureAttributeName: Name,
    val path: PointPath,
    val customerAttributeName: Name?,
    val captureAttributeType: CaptureAttributeType
) {
    fun isPathEqualTo(path: String): Boolean = this.path.value == path
    /**
     * This is a substring match, not a prefix match, so a stored path "/shop/cart" matches both
     * "cart" and "/shop".
     */
    fun doesPathContain(path: String): Boolean = this.path.value.contains(path)
    val captureAttributeNameString: String get() = captureAttributeName.value
    val customerAttributeNameString: String get() = customerAttributeName?.let { it.value } ?: ""
    val pathString: String get() = path.value
}
