/*
 * Fragment base that ties a presenter's life to the resumed state. A new presenter is built on
 * every onResume and handed to onPresenterCreated, then detached and dropped on onPause. A
 * back-navigation callback asks the current presenter to reattach. Failures in these steps are
 * logged, not thrown.
 */
package com.zalbetia.mxo.internal.ui.mvp

import com.zalbetia.mxo.internal.ui.binding.BindingScopeFragment
import com.zalbetia.mxo.internal.ui.binding.ViewBinding
import com.zalbetia.mxo.internal.ui.components.navigation.UIComponentNavigationEventReceiver
import com.zalbetia.mxo.internal.ui.getLogger

internal abstract class UiViewBaseScopeFragment<V : UiView, T : UiPresenter<V>, B : ViewBinding> :
    BindingScopeFragment<B>(), UIComponentNavigationEventReceiver {
    private var _presenter: T? = null

    override fun onResume() {
        super.onResume()

        runCatching {
            // If createPresenter returns null, onPresenterCreated is skipped and presenter stays
            // null.
            _presenter = createPresenter()
            _presenter?.let { presenter: T -> onPresenterCreated(presenter) }
        }.onFailure { error -> getLogger(this).error(error) }
    }

    override fun onPause() {
        super.onPause()

        // Clearing the field after detach means presenter reads null until the next onResume.
        runCatching { _presenter?.detach(); _presenter = null }
            .onFailure { error -> getLogger(this).error(error) }
    }

    /**
     * Between onPause and onResume the presenter is null, so this does nothing.
     */
    override fun onNavigateBackCompleted() {
        _presenter?.reattach()
    }

    protected open fun onPresenterCreated(presenter: T) {
    }

    protected abstract fun createPresenter(): T?

    val presenter: T?
        get() = _presenter
}
