package com.zalbetia.mxo.internal.runtime.capture.attribute

import kotlinx.serialization.Serializable

/**
 * Constant names must match CapturePhaseObject names exactly, since toCapturePhase converts by
 * name; ONCLICK is the fallback when none is given.
 */
@Serializable
internal enum class CapturePhase {
    /**
     * The capture should be initiated at the same point in the interaction lifecycle as the page load tracking, if
     * Attribute was able to find the relevant HTML element it is capturing.
     */
    LOAD,

    /**
     * The capture should be initiated on the completion of the click/submit within an HTML element/form.
     */
    ONCLICK,

    /**
     * For custom backend activities (e.g. Deploy On Event), the capture should be initiated on processing the
     * incoming query parameter on the page load.
     */
    PARAMETER,
}
