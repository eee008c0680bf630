/*
 * On attach it maps every store state through loadingShow, drops repeats and passes each change to
 * the view's showLoading; a value arriving while view is null is skipped.
 */
package com.zalbetia.mxo.internal.designtime.ui

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.ui.loading.loadingShow
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.loading.LoadingUiPresenter
import com.zalbetia.mxo.internal.ui.components.loading.LoadingUiView
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Shows the loading component while any loading record is queued in the state, hides it otherwise.
 */
internal class DesignTimeUiLoadingPresenter(
    private val store: FlowStore<ThunderheadState>,
    dispatchers: CoroutineDispatchers,
    logger: Logger
) : UiPresenterBase<LoadingUiView>(dispatchers, logger), LoadingUiPresenter {

    override fun attach(theView: LoadingUiView) {
        super.attach(theView)

        presenterScope.launch {
            // Example: values true, true, false call showLoading(true) and then
            // showLoading(false); the collection lasts as long as presenterScope.
            store.sharedFlow
                .map { loadingShow(it) }
                .distinctUntilChanged()
                .collect { view?.showLoading(it) }
        }
    }
}
