package com.zalbetia.mxo.internal.designtime.sdkconfig.ui

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface SdkConfigPresenter : UiPresenter<SdkConfigView> {

    /**
     * Takes a non-null SiteKey, so a cleared site key cannot be reported through this call.
     */
    fun onSiteKeyChanged(siteKey: SiteKey)
}
