/*
 * Enumerates four serializable proposition types: one manual and three automatic variants.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal enum class ActivityPropositionTypeObject {
    MANUAL,
    AUTOMATIC_IGNORE,
    AUTOMATIC_EXISTING,
    AUTOMATIC_NEW,
}
