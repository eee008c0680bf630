package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Values decode by their exact constant names, so renaming one breaks existing payloads.
 */
@Serializable
internal enum class CapturePhaseObject {
    LOAD, ONCLICK, PARAMETER
}
