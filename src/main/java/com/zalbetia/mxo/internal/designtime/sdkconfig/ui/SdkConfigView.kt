/*
 * Declares what the SDK configuration presenter can push to its screen; the three configuration
 * values may be null, the SDK version may not, and displayUpdatedMessage carries no data.
 */
package com.zalbetia.mxo.internal.designtime.sdkconfig.ui

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.ui.mvp.UiView

/**
 * The SDK configuration screen: shows the site key, touchpoint, host and SDK version, and confirms
 * an update.
 */
internal interface SdkConfigView : UiView {

    fun setSiteKey(sitekey: SiteKey?)

    fun setTouchpoint(touchpoint: Touchpoint?)

    fun setThinstance(thinstance: Thinstance?)

    fun setSdkVersion(version: String)

    fun displayUpdatedMessage()
}
