/*
 * Two proposition kinds; kotlinx.serialization encodes each by name, PRODUCT or SERVICE.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal enum class PropositionTypeObject {
    PRODUCT,
    SERVICE
}
