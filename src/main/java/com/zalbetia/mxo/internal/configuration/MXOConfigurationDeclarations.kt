package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.configuration.MXOConfiguration
import com.zalbetia.mxo.configuration.MXOMode
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

import java.net.URI

/**
 * Memoized [Selector] that retrieves an instance of [MXOConfiguration]
 * derived from the fields in the [Configuration] state.
 */
val currentMxoConfiguration: Selector<ThunderheadState, MXOConfiguration> = createSafeSelector(
    configurationRawSiteKey,
    selectConfigurationTouchpointUri,
    selectConfigurationThinstance,
    selectConfigurationMode,
    { siteKey, touchpointUri, thinstance, mode ->
        MXOConfiguration.Builder().apply {
            // The builder is rebuilt only when one of the four selected inputs changes, since the
            // selector is memoized.
            setSiteKey(siteKey)
            setHost(thinstance?.value)
            setTouchpoint(touchpointUri)
            setMode(
                if (mode == Mode.ADMIN) {
                    // Only admin maps to admin; every other mode, including an unset one, becomes
                    // user.
                    MXOMode.ADMIN
                } else {
                    MXOMode.USER
                },
            )
        }.build()
    },
)

/**
 * Computed extension property: Thinstance URI will be converted
 * to `https` if user has entered a raw URI that does not start with a scheme.
 */
internal val MXOConfiguration.thinstanceWithHttps: Thinstance?
    get() {
        val thinstance: URI? = this.host
        return if (thinstance?.scheme.isNullOrEmpty() && thinstance?.path?.isNotEmpty() == true) {
            Thinstance(URI("https://$thinstance"))
        } else {
            // A host that already has a scheme, or has no path, is wrapped unchanged; a null host
            // gives null.
            thinstance?.let { Thinstance(it) }
        }
    }
