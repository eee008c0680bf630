/*
 * View and presenter contracts for the FanScore bar, plus a factory whose presenter reports a
 * failed image load on every start and passes a null type to the click listener.
 */
package com.cysanix.fs.bar.ui.view

import com.cysanix.fs.bar.core.network.model.BarModel

interface IFanScoreBarView {
    fun onLoadImageSuccess(url: String)
    fun onLoadImageError()
    fun setOnBarClickListener(barClickListener: ((BarModel.Type?) -> Unit)?)
}

interface IFanScoreBarPresenter {
    fun onStart()
    fun onStop()
    fun onBarClicked()
    fun setBarClickListener(barClickListener: ((BarModel.Type?) -> Unit)?)
}

/**
 * No bar source is configured in this app, so the view stays empty and a click reports no type.
 */
object FanScoreBarPresenterFactory {
    fun build(view: IFanScoreBarView): IFanScoreBarPresenter = object : IFanScoreBarPresenter {
        // Null until setBarClickListener runs; a click before that does nothing.
        private var listener: ((BarModel.Type?) -> Unit)? = null

        override fun onStart() {
            // Always the error path, so the view never gets an image URL from this presenter.
            view.onLoadImageError()
        }

        override fun onStop() {}

        override fun onBarClicked() {
            listener?.invoke(null)
        }

        override fun setBarClickListener(barClickListener: ((BarModel.Type?) -> Unit)?) {
            listener = barClickListener
        }
    }
}
