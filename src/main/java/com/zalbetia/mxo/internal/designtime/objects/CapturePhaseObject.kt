/*
 * Serializable enum of three capture phases, which kotlinx.serialization encodes by their constant
 * names.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal enum class CapturePhaseObject {
    LOAD,

    ONCLICK,

    PARAMETER
}
