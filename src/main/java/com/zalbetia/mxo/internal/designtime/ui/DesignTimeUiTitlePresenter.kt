/*
 * Keeps an attached title view in step with the store. Once a view is attached, each state emitted
 * on the store's shared flow is mapped to a title resource id. States that give no id are dropped.
 * An id reaches the view only when it differs from the last one sent, so repeated states don't
 * reset the title.
 */
package com.zalbetia.mxo.internal.designtime.ui

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.ui.title.selectCurrentTitleResId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.title.TitleUiPresenter
import com.zalbetia.mxo.internal.ui.components.title.TitleUiView
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

internal class DesignTimeUiTitlePresenter(
    private val store: FlowStore<ThunderheadState>,
    dispatchers: CoroutineDispatchers,
    logger: Logger
) : UiPresenterBase<TitleUiView>(dispatchers, logger), TitleUiPresenter {

    override fun attach(theView: TitleUiView) {
        super.attach(theView)

        presenterScope.launch {
            // The collector runs as a child coroutine within presenterScope, so it is cancelled
            // along with that scope.
            launch {
                store.sharedFlow
                    .mapNotNull { selectCurrentTitleResId(it) }
                    .distinctUntilChanged()
                    .collect {
                        // The view is read on each emission, so a null view at that moment simply
                        // skips the id.
                        view?.setTitleById(it)
                    }
            }
        }
    }
}
