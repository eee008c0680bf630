/*
 * Shows or hides the preview panel from a boolean open signal. On true, it shows the view on the
 * presenter's activity and reapplies the presenter's stored values, filling in defaults for
 * missing ones. On false, it hides the view.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.SdkMode

import kotlinx.coroutines.flow.FlowCollector

internal class PreviewPanelOpenCollector(private val presenter: StateConnectedPreviewPanelPresenter) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // If either the activity or the view is null, an open signal does nothing and is not
            // retried later.
            presenter.activity?.let { activity ->
                presenter.view?.apply {
                    show(activity)
                    // A null tid is sent as an empty string, and a null visible information
                    // becomes a default PreviewPanelVisibleInformation.
                    setTid(presenter.tid ?: "")
                    setMonitorUrl(presenter.monitorUrl)
                    setVisibleInformation(presenter.panelVisibleInformation ?: PreviewPanelVisibleInformation())
                    setMode(presenter.sdkMode ?: SdkMode.DESIGN_TIME_OFF)
                    setLogStatus(presenter.logEnabled)

                    // Live and launchpad details are set only when stored; otherwise no call is
                    // made for them.
                    presenter.liveReleaseData?.let {
                        setLiveInformation(it.name, it.lastModifiedDate.toPreviewPanelDate())
                    }

                    presenter.launchpadData?.let {
                        setLaunchpadInformation(it.name, it.lastModifiedDate.toPreviewPanelDate())
                    }
                }
            }
        } else {
            presenter.view?.hide()
        }
    }
}
