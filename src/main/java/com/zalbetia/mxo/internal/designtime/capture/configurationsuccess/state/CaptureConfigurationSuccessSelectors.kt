/*
 * Reads the header and message text from the configuration-success entry. Each falls back to the
 * text "Error" when the entry or that field is null.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

private val root =
    Selector { state: ThunderheadState ->
        state.getCaptureConfigurationSuccessState()
    }

/**
 * For example, a state whose header is null gives Error.
 */
internal val selectCaptureConfigurationSuccessHeader: Selector<ThunderheadState, CharSequence> =
    root.createSafeSelector { it?.header ?: DEFAULT_MESSAGE }

internal val selectCaptureConfigurationSuccessMessage: Selector<ThunderheadState, CharSequence> =
    root.createSafeSelector { it?.message ?: DEFAULT_MESSAGE }

private const val DEFAULT_MESSAGE = "Error"
