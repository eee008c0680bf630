@file:JvmName("ConfigurationSelectors")

package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import java.net.URI

/*
 * Configuration selectors that already select config or config values from the root state based on a root selector
 */

// Root selector for the configuration state
private val root = Selector { thunderheadState: ThunderheadState? -> thunderheadState?.configurationState }

// Current configuration
internal val selectConfigurationCurrent = createUnsafeSelector(root)
{ configurationState -> configurationState?.configuration }

// Thinstance from the configuration
internal val selectConfigurationThinstance = createUnsafeSelector(selectConfigurationCurrent)
{ configuration -> configuration?.thinstance }

// Site key from the configuration
internal val selectConfigurationSiteKey = createUnsafeSelector(selectConfigurationCurrent)
{ configuration -> configuration?.siteKey }

// Uri property of the touchpoint object from configuration
val selectConfigurationTouchpointUri = createUnsafeSelector(selectConfigurationCurrent)
{ configuration -> configuration?.touchpoint?.uri }

// Touchpoint from configuration
internal val selectConfigurationTouchpoint = createUnsafeSelector(selectConfigurationCurrent)
{ configuration -> configuration?.touchpoint }

// Configuration mode
internal val selectConfigurationMode = createSafeSelector(selectConfigurationCurrent)
{ configuration -> configuration?.mode ?: Mode.USER }

// Configuration site key as a raw string
val configurationRawSiteKey = createSafeSelector(selectConfigurationSiteKey)
{ siteKey -> siteKey?.value ?: "" }

// Configuration thinstance URL as a raw string
val configurationThinstanceUrl = createSafeSelector(selectConfigurationThinstance)
{ thinstance ->
    thinstance?.value?.toString() ?: ""
}

// Valid when the thinstance URI is non-empty, has a scheme other than http and has an authority
val configurationThinstanceIsValid = createSafeSelector(selectConfigurationThinstance)
{ thinstance ->
    thinstance?.value?.let { uri ->
        uri.toString().isNotEmpty() &&
                uri.scheme?.let { scheme -> scheme != "http" } == true &&
                !uri.authority.isNullOrEmpty()
    } ?: false
}

// Final normalized configuration touchpoint
val configurationTouchpointWithAndroidScheme = createUnsafeSelector(selectConfigurationTouchpointUri)
{ configurationTouchpointUri ->
    configurationTouchpointUri?.let {
        // A touchpoint needs a path or an authority to count; one with neither (for example an
        // empty URI) yields null, so configurationTouchpointIsValid is false.
        if ((!it.path.isNullOrEmpty()) || (!it.authority.isNullOrEmpty())) {
            if (!it.scheme.isNullOrEmpty()) {
                it
            } else {
                URI.create("android://$it")
            }
        } else {
            // Returning null rather than the raw URI keeps configurationTouchpointHost at "" for
            // touchpoints with nothing to address.
            null
        }
    }
}

// Touchpoint is valid when it has a scheme
val configurationTouchpointIsValid = createSafeSelector(configurationTouchpointWithAndroidScheme)
{ configurationWithAndroidScheme -> configurationWithAndroidScheme?.scheme != null }

// Valid when the site key is set and both touchpoint and thinstance are valid
val configurationIsValid = createSafeSelector(
    configurationRawSiteKey,
    configurationTouchpointIsValid,
    configurationThinstanceIsValid,
)
{ configurationRawSiteKey, configurationTouchpointIsValid, configurationThinstanceIsValid ->
    configurationRawSiteKey.isNotEmpty() &&
            configurationTouchpointIsValid &&
            configurationThinstanceIsValid
}

// Missing when site key, valid touchpoint and thinstance are all absent
val configurationHasMissingParameters = createSafeSelector(
    configurationRawSiteKey,
    configurationTouchpointIsValid,
    selectConfigurationThinstance,
)
{ configurationRawSiteKey, configurationTouchpointIsValid, configurationThinstance ->
    configurationRawSiteKey.isEmpty() &&
            !configurationTouchpointIsValid &&
            (configurationThinstance == null || configurationThinstance.value.toString().isEmpty())
}

// Host of the normalized touchpoint
val configurationTouchpointHost = createSafeSelector(configurationTouchpointWithAndroidScheme)
{ touchpoint ->
    touchpoint?.host ?: ""
}

/**
 * Unlike configurationThinstanceUrl, this selector keeps null when the thinstance or its authority
 * is absent instead of falling back to an empty string.
 */
val configurationThinstanceAuthority = createUnsafeSelector(selectConfigurationThinstance)
{ thinstance -> thinstance?.value?.authority }
