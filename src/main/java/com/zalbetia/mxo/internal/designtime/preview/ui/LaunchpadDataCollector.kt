/*
 * Stores each emitted ReleaseData on the presenter, then shows its name and converted
 * last-modified date on the view when one is attached.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.ReleaseData

import kotlinx.coroutines.flow.FlowCollector

internal class LaunchpadDataCollector(private val presenter: StateConnectedPreviewPanelPresenter) :
    FlowCollector<ReleaseData?> {
    override suspend fun emit(launchpadData: ReleaseData?) {
        presenter.launchpadData = launchpadData
        // A null emission still overwrites the stored value but leaves the view's shown
        // information unchanged.
        launchpadData?.let {
            presenter.view?.setLaunchpadInformation(it.name, it.lastModifiedDate?.toPreviewPanelDate())
        }
    }
}
