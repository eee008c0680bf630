/*
 * Receives live release data from its flow and stores each value on the presenter, including null.
 * When a value is present, it also sends that release's name and formatted date to the view.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.ReleaseData

import kotlinx.coroutines.flow.FlowCollector

internal class LiveReleaseDataCollector(private val presenter: StateConnectedPreviewPanelPresenter) : FlowCollector<ReleaseData?> {
    override suspend fun emit(value: ReleaseData?) {
        // Stored so that PreviewPanelOpenCollector can show it again when the panel opens.
        presenter.liveReleaseData = value

        value?.let {
            presenter.view?.setLiveInformation(it.name, it.lastModifiedDate.toPreviewPanelDate())
        }
    }
}
