/*
 * Presenter contract for the SDK configuration view; the view reports site key edits, possibly
 * null, through it.
 */
package com.zalbetia.mxo.internal.designtime.sdkconfig.ui

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface SdkConfigPresenter : UiPresenter<SdkConfigView> {

    fun onSiteKeyChanged(siteKey: SiteKey?)
}
