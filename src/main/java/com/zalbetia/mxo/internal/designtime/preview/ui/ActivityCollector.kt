/*
 * Stores each emitted activity, null included, on the presenter, where other collectors read it
 * later.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import android.app.Activity

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityCollector(
    private val presenter: StateConnectedPreviewPanelPresenter,
) : FlowCollector<Activity?> {
    override suspend fun emit(value: Activity?) {
        presenter.activity = value
    }
}
