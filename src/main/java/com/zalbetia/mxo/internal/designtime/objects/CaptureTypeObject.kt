package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/** Kind of value a capture point reads. */
@Serializable
internal enum class CaptureTypeObject {
    /**
     * Entry order gives each ordinal; reordering changes any ordinal-based use.
     */
    ATTRIBUTE,
    TEXT,
    VALUE,
    COOKIE,
}
