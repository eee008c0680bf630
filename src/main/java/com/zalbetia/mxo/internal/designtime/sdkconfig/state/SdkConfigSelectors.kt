package com.zalbetia.mxo.internal.designtime.sdkconfig.state

import androidx.annotation.VisibleForTesting
import com.zalbetia.mxo.internal.configuration.ApiKey
import com.zalbetia.mxo.internal.configuration.Configuration
import com.zalbetia.mxo.internal.configuration.Mode
import com.zalbetia.mxo.internal.configuration.SharedSecret
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.UserId
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Contains a [Selector] associated with the [SdkConfigState].
 */
private val root: Selector<ThunderheadState, SdkConfigState?> = Selector { state ->
    state?.getSdkConfigState()
}

/**
 * Contains a [Selector] associated with the current [SiteKey].
 */
@VisibleForTesting
internal val selectSdkConfigSiteKey: Selector<ThunderheadState, SiteKey?> = createUnsafeSelector(root) { state ->
    state?.siteKey
}

/**
 * Contains a [Selector] associated with the current [Touchpoint].
 */
@VisibleForTesting
internal val selectSdkConfigTouchpoint: Selector<ThunderheadState, Touchpoint?> = createUnsafeSelector(root) { state ->
    state?.touchpoint
}

/**
 * Contains a [Selector] associated with the current [ApiKey].
 */
@VisibleForTesting
internal val selectSdkConfigApiKey: Selector<ThunderheadState, ApiKey?> = createUnsafeSelector(root) { state ->
    state?.apiKey
}

/**
 * Contains a [Selector] associated with the current [SharedSecret].
 */
@VisibleForTesting
internal val selectSdkConfigSharedSecret: Selector<ThunderheadState, SharedSecret?> = createUnsafeSelector(root) { state ->
    state?.sharedSecret
}

/**
 * Contains a [Selector] associated with the current [UserId].
 */
@VisibleForTesting
internal val selectSdkConfigUserId: Selector<ThunderheadState, UserId?> = createUnsafeSelector(root) { state ->
    state?.userId
}

/**
 * Contains a [Selector] associated with the current [Thinstance].
 */
@VisibleForTesting
internal val selectSdkConfigThinstance: Selector<ThunderheadState, Thinstance?> = createUnsafeSelector(root) { state ->
    state?.thinstance
}

/**
 * Contains a [Selector] associated with the current validity of the SiteKey.
 */
@VisibleForTesting
internal val isSdkConfigSitekeyValid: Selector<ThunderheadState, Boolean> = createSafeSelector(selectSdkConfigSiteKey) { siteKey ->
    !siteKey?.value.isNullOrEmpty()
}

/**
 * Contains a [Selector] building an admin mode [Configuration] from the current SDK config state.
 */
internal val sdkConfigDirtyChanges: Selector<ThunderheadState, Configuration> = createSafeSelector(root) { state ->
    Configuration(
        siteKey = state?.siteKey,
        touchpoint = state?.touchpoint,
        thinstance = state?.thinstance,
        mode = Mode.ADMIN
    )
}
