package com.zalbetia.mxo.internal.designtime.sdkconfig.state

import com.zalbetia.mxo.internal.configuration.Configuration
import com.zalbetia.mxo.internal.configuration.SiteKey

/**
 * Actions for all state related to the SDK Configuration.
 */
internal sealed class SdkConfigAction {
    /** Set the current site key, the state can be [null]. */
    public data class SetSiteKey(public val siteKey: SiteKey?) : SdkConfigAction()

    /** Set the current configuration, the state can be [null]. */
    public data class SetCurrentConfiguration(public val config: Configuration?) : SdkConfigAction()

    /** The state is cleared. */
    public object ClearState : SdkConfigAction()
}
