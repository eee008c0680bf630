/*
 * Declares the display side of the preview panel: lifecycle calls tied to an Activity, plus
 * setters that push the SDK mode, monitor link, screen dimensions and release details into the
 * view.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import android.app.Activity
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface PreviewPanelView : UiView {

    fun setMode(sdkMode: SdkMode)

    fun show(activity: Activity)

    fun hide()

    fun destroy()

    fun setMonitorUrl(urlString: String?)

    fun setTid(tid: String?)

    fun setLogStatus(logEnabled: Boolean)

    fun setDisplayHeight(height: Int)
    fun setStatusBarHeight(height: Int)

    fun setVisibleInformation(previewPanelVisibleInformation: PreviewPanelVisibleInformation)

    fun setLiveInformation(liveName: Name?, liveDate: String?)
    /**
     * The launchpad name and date may be null.
     */
    fun setLaunchpadInformation(launchpadName: Name?, launchpadDate: String?)

    /**
     * The activity is nullable, so callers may toggle loading without one.
     */
    fun showLoading(show: Boolean, activity: Activity?)
}
