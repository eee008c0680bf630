package com.zalbetia.mxo.internal.security

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

internal object SecuritySelectors {

    /**
     * Private root selector that is used to determine if security state has been initialized or not
     */
    private val root: Selector<ThunderheadState, SecurityState?> =
        Selector { state -> state?.let {
                it.securityState
            }
        }

    /**
     * Will return the value of whether or not the SSL libraries have been updated
     */
    val isSSLUpdated: Selector<ThunderheadState, Boolean> = createSafeSelector(root) { security ->
        security?.sslUpdated ?: false
    }
}
